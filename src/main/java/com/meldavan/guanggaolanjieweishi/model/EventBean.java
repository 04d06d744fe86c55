package com.meldavan.guanggaolanjieweishi.model;

/**
 * Empty marker types. Instances carry no data, so only the class tells them apart.
 */
public class EventBean {
    public static class OutLogin{

    }
    public static class VipBean{

    }
    public static class LoginEnd{
    }
}
