/*
 * Resolves the launcher activity and the wallpaper service through the package manager, the way
 * the manifest declares them, rather than naming the classes, so a manifest entry that points
 * elsewhere fails here.
 */
package com.ralrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;

import com.ralrovex.theme.ThemePreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Starts the app as Android does from its manifest: the launcher activity, then the wallpaper
 * service that the wallpaper picker binds.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsLauncherActivityAndWallpaperService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's application class must be the one Robolectric created.
        assertTrue(app instanceof Tblackromanticloveblurrylivewallpaper);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(ThemePreviewActivity.class, launch).setup().get();
        // The launch intent must resolve to ThemePreviewActivity, not just any activity that
        // starts.
        assertEquals(ThemePreviewActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(activity.getWindow().getDecorView().isShown());

        // Looks the service up by WallpaperService.SERVICE_INTERFACE within this package only; a
        // null result fails on the next line.
        ResolveInfo wallpaper = app.getPackageManager().resolveService(
                new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.getPackageName()), 0);
        Class<?> serviceClass = Class.forName(wallpaper.serviceInfo.name);
        ServiceController<?> service = Robolectric.buildService(serviceClass.asSubclass(WallpaperService.class)).create();
        // create() runs onCreate; onCreateEngine must then return an engine.
        assertNotNull(((WallpaperService) service.get()).onCreateEngine());
    }
}
