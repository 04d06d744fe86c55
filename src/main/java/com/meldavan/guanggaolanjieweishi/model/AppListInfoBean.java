package com.meldavan.guanggaolanjieweishi.model;

import android.graphics.drawable.Drawable;

/**
 * One row of an app list. It is not Serializable because it holds a Drawable.
 */
public class AppListInfoBean {



    public String appName;
    public Drawable drawable;
    public int isOpen;
    public String packname;
    public int skipNum;

    /**
     * packname is the fourth argument and skipNum the fifth; swapping two Strings would still
     * compile.
     */
    public AppListInfoBean(String appName, Drawable drawable, int isOpen, String packname,int skipNum) {
        this.appName = appName;
        this.drawable = drawable;
        this.isOpen = isOpen;
        this.skipNum=skipNum;
        this.packname=packname;
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public String getPackname() {
        return packname;
    }

    public int getSkipNum() {
        return skipNum;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setPackname(String packname) {
        this.packname = packname;
    }

    public void setSkipNum(int skipNum) {
        this.skipNum = skipNum;
    }
}
