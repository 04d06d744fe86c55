package com.meldavan.guanggaolanjieweishi;

import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.accessibility.AccessibilityNodeInfo;

import com.meldavan.guanggaolanjieweishi.services.MyAccessibilityService;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAccessibilityNodeInfo;
import org.robolectric.shadows.ShadowAccessibilityService;

import java.util.ArrayList;
import java.util.List;

import app.activities.ActivityStack;
import app.prefs.AppPrefs;
import app.util.AppUtils;
import device.oaid.OaidClient;

/**
 * Test-side stand-in for the parts of the Android host that Robolectric lacks (registered for all
 * tests in robolectric.properties), and the steps the host takes: connecting the accessibility
 * service and handing it other apps' windows as node trees.
 */
public final class TestHost {

    /** The service info the system keeps for a connected accessibility service. */
    @Implements(AccessibilityService.class)
    public static class ShadowHostService extends ShadowAccessibilityService {
        private AccessibilityServiceInfo info = new AccessibilityServiceInfo();

        @Implementation
        protected AccessibilityServiceInfo getServiceInfo() {
            return info;
        }

        @Implementation
        protected void setServiceInfo(AccessibilityServiceInfo serviceInfo) {
            info = serviceInfo;
        }
    }

    /** The system's node search: text (or description) containing the query, or an equal view id. */
    @Implements(AccessibilityNodeInfo.class)
    public static class ShadowHostNode extends ShadowAccessibilityNodeInfo {
        @RealObject
        private AccessibilityNodeInfo node;

        @Implementation
        protected List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text) {
            List<AccessibilityNodeInfo> found = new ArrayList<>();
            collect(node, found, text, null);
            return found;
        }

        @Implementation
        protected List<AccessibilityNodeInfo> findAccessibilityNodeInfosByViewId(String viewId) {
            List<AccessibilityNodeInfo> found = new ArrayList<>();
            collect(node, found, null, viewId);
            return found;
        }

        private static void collect(AccessibilityNodeInfo n, List<AccessibilityNodeInfo> found, String text, String viewId) {
            boolean match = text != null
                    ? contains(n.getText(), text) || contains(n.getContentDescription(), text)
                    : viewId.equals(n.getViewIdResourceName());
            if (match) {
                found.add(n);
            }
            for (int i = 0; i < n.getChildCount(); i++) {
                AccessibilityNodeInfo child = n.getChild(i);
                if (child != null) {
                    collect(child, found, text, viewId);
                }
            }
        }

        private static boolean contains(CharSequence value, String text) {
            return value != null && value.toString().toLowerCase().contains(text.toLowerCase());
        }
    }

    private TestHost() {
    }

    /** Clears what the app keeps in statics, as a new process would start. */
    public static void reset() throws Exception {
        java.lang.reflect.Field prefs = AppPrefs.class.getDeclaredField("instance");
        prefs.setAccessible(true);
        prefs.set(null, null);
        MyAccessibilityService.adSkipService = null;
        ActivityStack.activities.clear();
        AppUtils.toast = null;
        OaidClient.instance = null;
        OaidClient.context = null;
        OaidClient.oaid = null;
        OaidClient.oaidObserver = null;
    }

    /** Android binds the service: created, then connected. */
    public static MyAccessibilityService connectService() {
        MyAccessibilityService service = Robolectric.setupService(MyAccessibilityService.class);
        service.onServiceConnected();
        return service;
    }

    /** Shows a node tree as the active window of another app. */
    public static void showWindow(MyAccessibilityService service, AccessibilityNodeInfo root) {
        shadowOf(service).setRootInActiveWindow(root);
    }

    public static AccessibilityNodeInfo node(String pkg, String className, String text, String viewId, Rect bounds, boolean clickable, AccessibilityNodeInfo... children) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setPackageName(pkg);
        node.setClassName(className);
        node.setText(text);
        node.setViewIdResourceName(viewId);
        node.setBoundsInScreen(bounds);
        node.setClickable(clickable);
        for (AccessibilityNodeInfo child : children) {
            shadowOf(node).addChild(child);
        }
        return node;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
