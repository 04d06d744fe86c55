package com.meldavan.guanggaolanjieweishi.model;

/**
 * Cancel record. Keep the field names as spelled, e.g. canncelTime. consumeDays is 0 when never
 * set.
 */
public class CancleInfoBean {

    public String applyTime;
    public String canncelTime;
    public String mobile;
    public int consumeDays;
    public String status;
    public String getApplyTime() {
        return applyTime;
    }

    public String getCanncelTime() {
        return canncelTime;
    }

    public int getConsumeDays() {
        return consumeDays;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStatus() {
        return status;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setCanncelTime(String canncelTime) {
        this.canncelTime = canncelTime;
    }

    public void setConsumeDays(int consumeDays) {
        this.consumeDays = consumeDays;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
