package com.ralrovex.tint;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * The system bar sizes of the activity's current configuration, read from the system's own
 * resources.
 */
final class BarConfig {
    // True if the device shows an on-screen navigation bar.
    final boolean hasNavBar;
    final int statusBarHeight;
    final int navBarHeight;
    final int navBarWidth;
    private final boolean inPortrait;
    private final float smallestWidthDp;

    BarConfig(Activity activity, boolean statusBarTranslucent, boolean navBarTranslucent) {
        Resources res = activity.getResources();
        Configuration conf = res.getConfiguration();
        // Orientation is read once and the fields are final, so a rotation needs a new BarConfig.
        inPortrait = conf.orientation == Configuration.ORIENTATION_PORTRAIT;
        smallestWidthDp = conf.smallestScreenWidthDp;
        statusBarHeight = getDimension(res, "status_bar_height");
        // Landscape has its own height resource. Off the bottom, the bar's size is navBarWidth
        // instead.
        navBarHeight = getDimension(res, inPortrait ? "navigation_bar_height" : "navigation_bar_height_landscape");
        navBarWidth = getDimension(res, "navigation_bar_width");
        // "1" means hardware keys and no navigation bar, "0" forces one.
        if ("1".equals(ProgressOverlay.hardwareKeysProp)) {
            hasNavBar = false;
        } else if ("0".equals(ProgressOverlay.hardwareKeysProp)) {
            hasNavBar = true;
        } else {
            // Looked up by name. getIdentifier returns 0 when the resource is absent, which counts
            // as no bar.
            int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
            hasNavBar = id > 0 && res.getBoolean(id);
        }
    }

    /**
     * A 0 size stands for a dimension the system doesn't define.
     */
    private static int getDimension(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * Large screens (smallest width 600dp and up) keep the bar at the bottom when turned.
     */
    boolean isNavBarAtBottom() {
        // Portrait always counts as bottom. A phone under 600dp turned to landscape does not, but
        // a 600dp screen does.
        return smallestWidthDp >= 600 || inPortrait;
    }
}
