package com.meldavan.guanggaolanjieweishi.model;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class XResult {
    public boolean success;
    public boolean timeOut;
    public String returnCode;
    public String errorCode;
    public String errorStack;
    public String errorMsg;
    public String result;
    public String err_msg;
    public String err_no;
    public Gson gson = new Gson();

    public boolean isSuccess() {
        return success;
    }

    /**
     * Parses result again on every call. A null result gives null.
     */
    public <T> T convertObj(Class<T> zClass) {

        return gson.fromJson(result, zClass);
    }

    /**
     * type must describe the whole list, e.g. one built with a Gson TypeToken.
     */
    public <T> List<T> converList(Type type) {

        return gson.fromJson(result, type);
    }
}
