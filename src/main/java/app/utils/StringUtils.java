package app.utils;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.util.Log;
import android.view.accessibility.AccessibilityNodeInfo;

import app.adskip.AdSkipAccessibilityService;

public class StringUtils {

    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Logs the clicked node's class, view id, text and screen bounds with the current package.
     */
    public static void logNodeClick(AccessibilityNodeInfo node, StringBuilder builder, String prefix, AdSkipAccessibilityService owner) {
        Rect bounds = new Rect();
        node.getBoundsInScreen(bounds);
        builder.append(prefix).append("click: ").append(owner.currentPackage)
                .append(" class=").append(node.getClassName())
                .append(" id=").append(node.getViewIdResourceName())
                .append(" text=").append(node.getText())
                .append(" bounds=").append(bounds.toShortString());
        Log.e("MyAccessibilityService", builder.toString());
    }
}
