package com.meldavan.guanggaolanjieweishi.model;

import java.io.Serializable;

/**
 * Serializable, so every field must stay serializable.
 */
public class AppGuizeInfoBean  implements Serializable {




    public String appname;
    public String packname;
    public int num;

    /**
     * The package name comes first here, before appname, unlike the field order.
     */
    public AppGuizeInfoBean(String packname,String appname, int num) {
        this.packname = packname;
        this.appname = appname;
        this.num = num;
    }

    public String getAppname() {
        return appname;
    }

    public int getNum() {
        return num;
    }

    public String getPackname() {
        return packname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPackname(String packname) {
        this.packname = packname;
    }
}
