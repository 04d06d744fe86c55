/*
 * Keeps a static registry of open activities keyed by class, so it holds at most one activity per
 * class. finishAll finishes each one still running and then empties the registry.
 */
package app.activities;

import android.app.Activity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 堆栈管理，使用HashMap<>保存所有打开过但未销毁的Activity
 */
public class ActivityStack {

    public static HashMap<Class<?>, Activity> activities = new LinkedHashMap<>();


    /**
     * 结束所有尚未结束的Activity并清空记录
     */
    public static void finishAll() {
        if (null != activities && activities.size() > 0) {
            // A LinkedHashMap iterates in insertion order, so activities are finished in the order
            // they were first added.
            for (Map.Entry<Class<?>, Activity> classActivityEntry : activities.entrySet()) {
                if (!classActivityEntry.getValue().isFinishing()) {
                    classActivityEntry.getValue().finish();
                }
            }
        }
        activities.clear();
    }

}
