package com.meldavan.guanggaolanjieweishi.model;

import android.graphics.Rect;

import app.util.AppUtils;

import java.io.Serializable;

public class WidgetButtonDescribe implements Serializable {
    //适用包名
    public String packageName;
    // 当前APP对应的界面ACTIVITY
    public String activityName;
    //对应的按钮类名
    public String className;
    //按钮标示
    public String idName;
    //按钮描述
    public String describe;
    //按钮文字
    public String text;
    //是否可点击
    public boolean clickable;
    //是否只点击一次
    public boolean onlyClick;
    //关联的规则名字
    public String guizeName;
    //是否开启
    public boolean isOpen;
    public long gid = 0l;

    public long delayTime;//延迟时间

    public boolean twoMinOpen;

    public long twoMinTime;


    /**
     * twoMinOpen, twoMinTime and bonus are left out of this text.
     */
    @Override
    public String toString() {
        return "WidgetButtonDescribe{" +
                "packageName='" + packageName + '\'' +
                ", activityName='" + activityName + '\'' +
                ", className='" + className + '\'' +
                ", idName='" + idName + '\'' +
                ", describe='" + describe + '\'' +
                ", text='" + text + '\'' +
                ", clickable=" + clickable +
                ", onlyClick=" + onlyClick +
                ", guizeName='" + guizeName + '\'' +
                ", isOpen=" + isOpen +
                ", gid=" + gid +
                ", delayTime=" + delayTime +
                '}';
    }

    public Rect bonus;

    /**
     * Strings start empty rather than null. isOpen and twoMinOpen start true, both delays start at
     * 0.
     */
    public WidgetButtonDescribe() {
        packageName = "";
        activityName = "";
        className = "";
        idName = "";
        describe = "";
        text = "";
        clickable = false;
        onlyClick = false;
        guizeName = "";
        isOpen = true;
        delayTime = 0l;
        twoMinOpen = true;
        twoMinTime = 0l;
    }

    /**
     * delayTime and twoMinTime are not copied and stay 0. bonus is the same Rect object as in
     * target, not a copy.
     */
    public WidgetButtonDescribe(WidgetButtonDescribe target) {

        if (target.idName.contains(target.packageName)){
            this.packageName = target.packageName;
        }else if (!AppUtils.isEmptyText(idName)){
            this.packageName = idName.substring(0,idName.indexOf(":"));
        }else {
            this.packageName = target.packageName;
        }
        this.activityName = target.activityName;
        this.className = target.className;
        this.idName = target.idName;
        this.describe = target.describe;
        this.text = target.text;
        this.clickable = target.clickable;
        this.onlyClick = target.onlyClick;
        this.twoMinOpen = target.twoMinOpen;
        this.isOpen = target.isOpen;
        // gid is always 0 at this point, so every copy gets the current time. Two copies made in
        // the same millisecond share a gid.
        if (gid == 0l){
            gid = System.currentTimeMillis();
        }
        this.guizeName = target.guizeName;
        this.bonus = target.bonus;
    }
}
