package com.meldavan.guanggaolanjieweishi.model;

/**
 * Value type of the CESHI_MAP JSON map, which is keyed by package.
 */
public class AdAppInfoBean {
    public boolean isSystem=false;//是否为系统app
    public int isOpen=0;
    public int skipNum=0;
    public String adActivity="";
}
