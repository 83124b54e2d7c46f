/*
 * Turns one app component on or off through the package manager, forcing an explicit enabled or
 * disabled state rather than the manifest default.
 */
package com.ralrovex.tint;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public final class WallpaperChooser {
    public static void setComponentEnabled(final Context context,
                                           final ComponentName componentName, final boolean enabled) {

        PackageManager pm = context.getPackageManager();
        // DONT_KILL_APP keeps the owning app's process from being killed while the change is
        // applied.
        pm.setComponentEnabledSetting(componentName,
                enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                        : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }
}
