package com.meldavan.guanggaolanjieweishi.model;

public class LoginBean {
    public String accountId;
    public String token;

    public String getAccountId() {
        return accountId;
    }

    public String getToken() {
        return token;
    }
}
