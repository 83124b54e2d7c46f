/*
 * Puts dim tint views behind a translucent status bar and navigation bar of an activity. The
 * constructor works out translucency from theme attributes and window flags. It then asks
 * BarConfig for bar sizes and placement. Each tint view is added to the decor view with a
 * semi-transparent black background, hidden. A static block reads a system property once, when the
 * class loads.
 */
package com.ralrovex.tint;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public final class ProgressOverlay {
    public boolean statusBarTintEnabled;
    public View statusBarTintView;

    // True if the status bar is translucent.
    public boolean statusBarTranslucent;



    // Same as above, but for the navigation bar.
    private boolean navBarTranslucent;
    private final BarConfig config;
    private View navBarTintView;
    // Value of the "qemu.hw.mainkeys" system property, read through reflection.
    static String hardwareKeysProp = null;

    static {
        // Read only on KitKat or later; any failure, such as a missing class or method, leaves the
        // value null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                hardwareKeysProp = (String) m.invoke(null, "qemu.hw.mainkeys");
            }catch (Throwable e) {
                hardwareKeysProp = null;
            }
        }
    }

    /**
     * TargetApi only silences lint warnings; the runtime version check below keeps older releases
     * off the KitKat-only path.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public ProgressOverlay(Activity activity) {
        Window w = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) w.getDecorView();

        // Below KitKat both flags stay false, so no tint views are created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // check theme attrs
            int[] attrs = {android.R.attr.windowTranslucentStatus,
                    android.R.attr.windowTranslucentNavigation};
            // Index 0 and 1 of the TypedArray follow the order of attrs; recycle runs in finally
            // so the array is returned even if a read throws.
            TypedArray a = activity.obtainStyledAttributes(attrs);
            try {
                statusBarTranslucent = a.getBoolean(0, false);
                navBarTranslucent = a.getBoolean(1, false);
            } finally {
                a.recycle();
            }

            // check window flags
            WindowManager.LayoutParams winParams = w.getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // Window flags can only turn translucency on, never back off, so either the theme or
            // the flags is enough.
            if ((winParams.flags & bits) != 0) {
                statusBarTranslucent = true;
            }
            bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            if ((winParams.flags & bits) != 0) {
                navBarTranslucent = true;
            }
        }
        // BarConfig receives the flags before navBarTranslucent is cleared below, so it still sees
        // the requested translucency.
        config = new BarConfig(activity, statusBarTranslucent, navBarTranslucent);

        // With no navigation bar there is nothing to tint there, so that flag is dropped and no
        // navigation tint view is created.
        if (!config.hasNavBar) {
            navBarTranslucent = false;
        }

        if (statusBarTranslucent) {
            statusBarTintView = new View(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, config.statusBarHeight);
            params.gravity = Gravity.TOP;
            // When the navigation bar sits at the side, the status tint stops short of it by the
            // bar's width.
            if (navBarTranslucent && !config.isNavBarAtBottom()) {
                params.rightMargin = config.navBarWidth;
            }
            statusBarTintView.setLayoutParams(params);
            statusBarTintView.setBackgroundColor(0x99000000);
            // Both tint views are added hidden, on top of the decor view's existing children.
            statusBarTintView.setVisibility(View.GONE);
            decorViewGroup.addView(statusBarTintView);
        }

        if (navBarTranslucent) {
            navBarTintView = new View(activity);
            FrameLayout.LayoutParams params;
            // A bottom bar gets a full-width strip navBarHeight tall; a side bar gets a
            // full-height strip navBarWidth wide on the right.
            if (config.isNavBarAtBottom()) {
                params = new FrameLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, config.navBarHeight);
                params.gravity = Gravity.BOTTOM;
            } else {
                params = new FrameLayout.LayoutParams(
                        config.navBarWidth, LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.RIGHT;
            }
            navBarTintView.setLayoutParams(params);
            navBarTintView.setBackgroundColor(0x99000000);
            navBarTintView.setVisibility(View.GONE);
            decorViewGroup.addView(navBarTintView);
        }
    }
}
