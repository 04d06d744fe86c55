package com.meldavan.guanggaolanjieweishi.services;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.view.accessibility.AccessibilityEvent;

import app.adskip.AdSkipAccessibilityService;

/**
 * The accessibility service Android binds. It hands its events to AdSkipAccessibilityService,
 * which the screens reach through adSkipService while the service is connected.
 */
public class MyAccessibilityService extends AccessibilityService {

    public static AdSkipAccessibilityService adSkipService;

    public PackageMonitorReceiver packageMonitor;

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        AdSkipAccessibilityService skipService = new AdSkipAccessibilityService(this);
        skipService.initService();
        adSkipService = skipService;
        // Installs and removals are only delivered to a receiver registered at run time.
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        packageMonitor = new PackageMonitorReceiver();
        registerReceiver(packageMonitor, filter);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (adSkipService != null) {
            adSkipService.onAccessibilityEvent(event);
        }
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (adSkipService != null) {
            adSkipService.updateOverlayLayout();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        adSkipService = null;
        if (packageMonitor != null) {
            unregisterReceiver(packageMonitor);
            packageMonitor = null;
        }
        return super.onUnbind(intent);
    }
}
