/*
 * Static helpers used across the app. They cover text checks, overlay-permission and
 * running-service checks, AES encryption, lookups of a vendor's floating-window mode, OAID
 * retrieval, highlighted spannable text, dp-to-pixel conversion, status-bar icon colour, package
 * lookup and rethrowing of errors. canDrawOverlay combines isServiceRunning with either the
 * platform overlay check or getIqooFloatMode, which falls back to getVivoFloatMode. The methods
 * share no state, apart from the OAID values cached on OaidClient.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import app.common.CustomClickSpan;
import app.common.GradientSpan;
import app.common.HighlightInfo;
import app.common.ToastRunnable;

import device.oaid.IdObserver;
import device.oaid.OaidClient;

import rx.exceptions.CompositeException;
import rx.exceptions.OnCompletedFailedException;
import rx.exceptions.OnErrorFailedException;
import rx.exceptions.OnErrorNotImplementedException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AppUtils {

    public static boolean enabled;
    public static boolean initialized;

    public static boolean isEmptyText(String str) {
        // The literal text "null" also counts as empty, so strings built from a null value are
        // caught too.
        return str == null || str.length() == 0 || "null".equals(str);
    }

    public static boolean isMobileNumber(String mobileStr) {
        // Only the length and the first character are checked. mobileStr must not be null.
        return mobileStr.length() == 11 && mobileStr.substring(0, 1).equals("1");
    }

    public static Toast toast;

    public static void showToast(String text) {
        // The ToastRunnable is posted to the main looper, so this can be called from any thread.
        new Handler(Looper.getMainLooper()).post(new ToastRunnable(text));
    }

    public static boolean canDrawOverlay(Context context)
    {
        String manufacturer = Build.MANUFACTURER;
        // A missing or empty manufacturer string always gives false.
        if (manufacturer == null || manufacturer.length() <= 0) {
            return false;
        }

        // On the one vendor named here, overlay permission is read from its own provider, and mode
        // 0 counts as allowed. Other devices use Settings.canDrawOverlays. Both paths also require
        // a service of this app to be running.
        if (!"vivo".equals(manufacturer.toLowerCase())) {
            if(isServiceRunning(context) && Settings.canDrawOverlays(context))
                return true;

        }else {
            if(isServiceRunning(context) && AppUtils.getIqooFloatMode(context) == 0)
                return true;
        }
        return false;
    }
    public static boolean isServiceRunning(Context context){
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // The list is capped at 100 services. Since API 26 the platform returns only the caller's
        // own services here.
        List<ActivityManager.RunningServiceInfo> infos = manager.getRunningServices(100);
        String cPackage = context.getPackageName();
        if (infos.size() < 0) {
            return false;
        }
        for(int i = 0; i < infos.size(); i++){
            String className = infos.get(i).service.getClassName();
            // This is a substring match, so any running service whose class name contains this
            // app's package name counts.
            if (className.contains(cPackage)) {
                return true;
            }
        }
        return false;
    }


    public static String aesEncrypt(String content, String secret) {
        try {
            SecretKeySpec key = new SecretKeySpec(secret.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The secret's UTF-8 bytes must be 16, 24 or 32 long, or init fails. The IV is a
            // block-sized array of zero bytes. Any failure is wrapped in a RuntimeException.
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(new byte[cipher.getBlockSize()]));
            return Base64.encodeToString(cipher.doFinal(content.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException("AES加密异常", e);
        }
    }

    public static int getIqooFloatMode(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }

        String packageName = context.getPackageName();
        Uri uri = Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp");
        String selection = "pkgname = ?";
        String[] selectionArgs = new String[]{packageName};
        // Looks up this app's row by package name. A missing provider gives a null cursor, and a
        // missing row gives an empty one.
        Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);

        if (cursor == null) {
            // Both cases fall back to the second vendor provider.
            return getVivoFloatMode(context);
        }

        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex("currentlmode"));

            cursor.close();
            return status;
        } else {
            cursor.close();
            return getVivoFloatMode(context);
        }
    }
    public static int getVivoFloatMode(Context context) {
        String packageName = context.getPackageName();
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/float_window_apps");
        String selection = "pkgname = ?";
        String[] selectionArgs = new String[]{packageName};

        Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
        if (cursor != null) {

            if (cursor.moveToFirst()) {

                int status = cursor.getInt(cursor.getColumnIndex("currentmode"));
                cursor.close();
                return status;
            }

            cursor.close();
        }
        // With no provider or no row, 1 is returned. canDrawOverlay treats that as not allowed.
        return 1;
    }

    public static String getOaid(Context context) {

        OaidClient helper = OaidClient.getInstance(context);
        // A cached OAID is returned at once. Otherwise the id is queried, and a change observer is
        // registered only on the first call, guarded by the null check. The method then returns
        // whatever OaidClient.oaid holds, which may still be null. Unsupported devices get null.
        if(helper.isSupported()){
            String oaid = OaidClient.oaid;
            if(oaid != null) {
                return oaid;
            }

            helper.queryId(0, null);
            // 首次查询后注册OAID变化监听
            if (OaidClient.oaidObserver == null) {
                OaidClient.oaidObserver = new IdObserver(OaidClient.instance, 0, null);
                OaidClient.context.getContentResolver().registerContentObserver(
                        Uri.parse(OaidClient.OAID_URI), true, OaidClient.oaidObserver);
            }
            return OaidClient.oaid;
        }

        return null;

    }


    public static SpannableStringBuilder buildHighlightText(Context context, String allText, List<HighlightInfo> highlightInfos) {
        // Returns null, not plain text, when the context, the text or the highlight list is
        // missing or empty.
        if (context == null || isEmptyText(allText) || highlightInfos == null || highlightInfos.size() == 0) {
            return null;
        }

        SpannableStringBuilder sp = new SpannableStringBuilder(allText);
        int end = 0;
        for (int i = 0; i < highlightInfos.size(); i++) {
            HighlightInfo info = highlightInfos.get(i);
            if (info == null || isEmptyText(info.text)) {
                continue;
            }
            int index;
            // 查找最后一次出现的位置，否则从上一段结束处向后查找
            if (info.matchLast) {
                index = allText.lastIndexOf(info.text);
            } else {
                index = allText.indexOf(info.text, end);
            }
            if (index < 0) {
                continue;
            }
            end = index + info.text.length();
            // The size span does not depend on colour. A colour of 0 applies no gradient, click or
            // colour span, even when a click listener is set.
            if (info.textSize > 0) {
                sp.setSpan(new AbsoluteSizeSpan(info.textSize), index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (info.color != 0) {
                if (info.gradientLength > 0 && info.gradientColor != 0) {
                    // When a gradient is set, the click or foreground span is still added over the
                    // same range.
                    sp.setSpan(new GradientSpan(info.color, info.gradientColor, info.gradientLength), index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (info.clickListener != null) {
                    sp.setSpan(new CustomClickSpan(info), index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    sp.setSpan(new ForegroundColorSpan(info.color), index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return sp;
    }


    public static int dpToPx(int dp, Context context){
       float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dp at
        // density 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) (dp * density + 0.5);
    }
    public static int dpToPxFloat(Context context, float dp){
        if (context == null) {
            // A null context gives 0 instead of throwing.
            return 0;
        }
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static void rethrowFatal(Throwable e) {
        // Only these fatal types are rethrown. Anything else returns normally so the caller can
        // handle it.
        if (e instanceof OnErrorNotImplementedException) {
            throw ((OnErrorNotImplementedException) e);
        } else if (e instanceof OnErrorFailedException) {
            throw ((OnErrorFailedException) e);
        } else if (e instanceof OnCompletedFailedException) {
            throw ((OnCompletedFailedException) e);
        } else if (e instanceof VirtualMachineError) {
            throw ((VirtualMachineError) e);
        } else if (e instanceof ThreadDeath) {
            throw ((ThreadDeath) e);
        } else if (e instanceof LinkageError) {
            throw ((LinkageError) e);
        }
    }

    public static boolean setStatusBarDarkMode(Activity activity, int brand, boolean isDarkMode){
        boolean closeFlag = false;
        // brand 0 and brand 1 set vendor-specific window flags through reflection, and any other
        // value uses the platform flag. The result is true when the flag was applied and false
        // when reflection failed or there was no decor view.
        switch(brand){
            case 0:
                try {

                    Class windowClass = activity.getWindow().getClass();

                    Class layoutParamsClazz  = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    int darkModeFlag = layoutParamsClazz.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClazz);

                    Method setExtraFlagsMethod = windowClass.getDeclaredMethod("setExtraFlags", int.class, int.class);
                    setExtraFlagsMethod.setAccessible(true);
                    if(isDarkMode){
                        setExtraFlagsMethod.invoke(activity.getWindow(), darkModeFlag, darkModeFlag);
                    }else {
                        // A value of 0 under the flag mask clears the dark-mode bit.
                        setExtraFlagsMethod.invoke(activity.getWindow(), 0, darkModeFlag);
                    }
                    closeFlag = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return closeFlag;

            case 1:

                try {

                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();

                    Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");

                    Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    darkFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    int bit = darkFlag.getInt(null);

                    int value = meizuFlags.getInt(lp);
                    if(isDarkMode){
                        // Sets or clears only the vendor bit in the flags field. The attributes
                        // are written back so the window picks up the change.
                        value |= bit;
                    }else{
                        value &= ~bit;
                    }

                    meizuFlags.setInt(lp, value);
                    activity.getWindow().setAttributes(lp);
                    closeFlag = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return closeFlag;

            default:
                View decorView = activity.getWindow().getDecorView();
                if (decorView != null) {
                    int vis = decorView.getSystemUiVisibility();
                    if(isDarkMode){
                        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives dark icons, so isDarkMode true
                        // sets it.
                        vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    } else {
                        vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    }
                     // The visibility is written only when it actually changed.
                     if(decorView.getSystemUiVisibility() != vis){
                         decorView.setSystemUiVisibility(vis);
                     }

                     closeFlag = true;
                }

                return closeFlag;
        }
    }
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        } else {
            try {
                // GET_UNINSTALLED_PACKAGES also finds apps that were uninstalled but kept their
                // data. An unknown name throws NameNotFoundException, which gives false.
                context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

    }

    public static void rethrowAll(List<? extends Throwable> errors) {
        // A null or empty list is a no-op. Two or more errors are thrown together as one
        // CompositeException.
        if (errors == null || errors.isEmpty()) {
            return;
        }
        if (errors.size() != 1) {
            throw new CompositeException(errors);
        }
        Throwable error = errors.get(0);
        // A single unchecked error is rethrown as it is, and a checked one is wrapped in a
        // RuntimeException.
        if (error instanceof RuntimeException) {
            throw (RuntimeException) error;
        } else if (error instanceof Error) {
            throw (Error) error;
        } else {
            throw new RuntimeException(error);
        }
    }
}
