/*
 * Two device helpers. One asks the package manager whether a package name is known. The other
 * estimates the navigation bar height from the gap between the display's full size and its usable
 * size.
 */
package com.ralrovex.screen;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public final class InstalledAppChecker {
    public static boolean isInstalled(Context context, String packageName) {
        boolean installed = false;
        // Null or empty names return false without any lookup. MATCH_UNINSTALLED_PACKAGES also
        // finds packages that were uninstalled but kept their data.
        if (!TextUtils.isEmpty(packageName)) {
            try {
                context.getPackageManager().getApplicationInfo(packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return installed;
    }

    public static int getNavBarHeight(Context context) {
        // A null context yields 0 instead of throwing.
        if (context == null) {
            return 0;
        }
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int ret = 0;
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        try {
            // getRealMetrics is called through reflection. The result is the full height minus the
            // usable height, e.g. 1920 - 1794 = 126 pixels. If the call throws, 0 is returned.
            Class.forName("android.view.Display")
                    .getMethod("getRealMetrics", DisplayMetrics.class)
                    .invoke(display, metrics);
            ret = metrics.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            // ignore
        }
        return ret;
    }
}
