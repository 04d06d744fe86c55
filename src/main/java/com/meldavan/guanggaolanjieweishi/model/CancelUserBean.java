package com.meldavan.guanggaolanjieweishi.model;

/**
 * Mobile number and apply time of a cancel request, both kept as raw strings.
 */
public class CancelUserBean {

    public  String mobile;

    public  String applyTime;

    public String getApplyTime() {
        return applyTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
