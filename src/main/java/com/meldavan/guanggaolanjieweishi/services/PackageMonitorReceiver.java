package com.meldavan.guanggaolanjieweishi.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meldavan.guanggaolanjieweishi.model.AdAppInfoBean;

import app.prefs.AppPrefs;

import java.util.Map;

public class PackageMonitorReceiver extends BroadcastReceiver {
    public Gson gson = new Gson();
    public Map<String,AdAppInfoBean> adAppMap;
    @Override
    public void onReceive(Context context, Intent intent) {
        // The map is reloaded on every broadcast; the service stores it when it first scans the
        // apps. Before that, an empty stored string makes Gson return null and nothing changes.
        String data = AppPrefs.getInstance().preferences.getString("CESHI_MAP", "");
        if (data != null) {
            adAppMap = gson.fromJson(data, new TypeToken<Map<String,AdAppInfoBean>>(){}.getType());
        }
        // The data URI is package:com.x; the map is keyed by the bare package name.
        String changePackageName = intent.getData().getSchemeSpecificPart();
        Log.e( "asd","onReceive: "+changePackageName);
        // An app update sends REMOVED and then ADDED, so its entry goes back to default values.
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) { //install a new app
            if(adAppMap!=null){
                AdAppInfoBean bean = adAppMap.get(changePackageName);
                if(bean==null){
                    // New entries get default values: not a system app, isOpen 0, skipNum 0.
                    AdAppInfoBean newBean=new AdAppInfoBean();
                    newBean.isSystem=false;
                    adAppMap.put(changePackageName,newBean);
                    AppPrefs.getInstance().preferences.edit().putString("CESHI_MAP",gson.toJson(adAppMap)).apply();
                }
            }


        } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) { //uninstall an app
            // Removing a key that is not there still rewrites the stored map.
            if(adAppMap!=null){
                adAppMap.remove(changePackageName);
                AppPrefs.getInstance().preferences.edit().putString("CESHI_MAP",gson.toJson(adAppMap)).apply();
            }
        }
        // The running service saves its own copy over CESHI_MAP on every skip: it takes this map.
        if (adAppMap != null && MyAccessibilityService.adSkipService != null) {
            MyAccessibilityService.adSkipService.appSkipStats = adAppMap;
        }
    }



}
