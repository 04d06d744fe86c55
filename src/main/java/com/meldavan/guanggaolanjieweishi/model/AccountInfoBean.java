package com.meldavan.guanggaolanjieweishi.model;

/**
 * Account profile as plain strings. Dates and times such as registerTime and vipExpireTime are
 * stored exactly as given and never parsed here, so callers must parse and validate them
 * themselves.
 */
public class AccountInfoBean {

    public String mobile;
    public String inviteCode;
    public String nickname;
    public String headImg;
    public String birthday;
    public String autograph;
    public String sexual;
    public String email;
    public String registerTime;
    public String vipExpireTime;
    public String applyCancelTime;
    public String type;

    public String getApplyCancelTime() {
        return applyCancelTime;
    }

    public String getAutograph() {
        return autograph;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getSexual() {
        return sexual;
    }

    /**
     * Stays 0 until set, so 0 cannot tell "no days left" apart from "never filled in".
     */
    public int vipExpireDays=0;
    public int getVipExpireDays() {
        return vipExpireDays;
    }

    public String getType() {
        return type;
    }

    public String getVipExpireTime() {
        return vipExpireTime;
    }

    public void setApplyCancelTime(String applyCancelTime) {
        this.applyCancelTime = applyCancelTime;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setSexual(String sexual) {
        this.sexual = sexual;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVipExpireDays(int vipExpireDays) {
        this.vipExpireDays = vipExpireDays;
    }

    public void setVipExpireTime(String vipExpireTime) {
        this.vipExpireTime = vipExpireTime;
    }
}
