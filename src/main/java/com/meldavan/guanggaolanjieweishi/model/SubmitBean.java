package com.meldavan.guanggaolanjieweishi.model;

/**
 * All codes are kept as strings, so compare them with equals and not as numbers.
 */
public class SubmitBean {



    public  String errorCode;
    public  String payInfo;
    public  String resultCode;
    public  String resultMsg;
    public String getErrorCode() {
        return errorCode;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
