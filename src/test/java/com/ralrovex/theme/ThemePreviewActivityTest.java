/*
 * Runs ThemePreviewActivity under Robolectric and checks what it does on start and on click: the
 * video preview, the install button's store intent, enabling and choosing the live wallpaper when
 * a launcher package is present, the privacy page, and the system bar layout. Package manager and
 * display state are set through Robolectric shadows before the activity starts, where the activity
 * reads them during setup.
 */
package com.ralrovex.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import black.romantic.love.blurry.live.wallpaper.R;

import com.ralrovex.livewallpaper.LiveWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ThemePreviewActivityTest {

    private static ThemePreviewActivity start() {
        return Robolectric.buildActivity(ThemePreviewActivity.class).setup().get();
    }

    private static void installLauncher() {
        PackageInfo launcher = new PackageInfo();
        // Installing a package by this name is enough for the activity to treat the launcher as
        // present.
        launcher.packageName = "com.phone.launcher.android";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(launcher);
    }

    @Test
    public void previewPlaysVideoAndOffersInstall() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ThemePreviewActivity activity = start();
        // With no launcher package installed the button reads Install.
        assertEquals("Install", ((Button) activity.findViewById(R.id.btn_preview)).getText().toString());

        SurfaceView surfaceView = activity.findViewById(R.id.surfaceView);
        SurfaceHolder holder = surfaceView.getHolder();
        // surfaceCreated is delivered by hand to each callback registered on the fake holder,
        // which is how the activity's player gets started.
        for (SurfaceHolder.Callback callback : shadowOf(surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        MediaPlayer player = ReflectionHelpers.getField(activity, "player");
        assertEquals(State.STARTED, shadowOf(player).getState());
        assertTrue(player.isLooping());
        // A left volume of 0 shows the preview plays muted.
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
        activity.surfaceDestroyed(holder);
        assertEquals(State.END, shadowOf(player).getState());
    }

    @Test
    public void installOpensMarketThroughStoreWhenItResolves() {
        ThemePreviewActivity activity = start();
        // With checkActivities(true) an unresolvable intent cannot be started; the click must
        // neither throw nor record a start.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.btn_preview).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(activity.getApplication()).checkActivities(false);
        activity.findViewById(R.id.btn_preview).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The referrer is URL-encoded inside the market link: %3D is '=' and %26 is '&', so the
        // package name appears as the utm_medium value.
        assertTrue(market.getDataString().contains("utm_medium%3D" + activity.getPackageName() + "%26"));
        // No component: with no store resolving, the link is left for any handler.
        assertNull(market.getComponent());

        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        // Registering a match for this intent is enough for the activity to aim the market link
        // straight at the store class.
        Intent probe = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="))
                .setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(probe, store);
        activity.findViewById(R.id.btn_preview).performClick();
        market = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.vending.AssetBrowserActivity", market.getComponent().getClassName());
        assertTrue(market.getDataString().contains(activity.getPackageName()));
    }

    @Test
    public void launcherInstalledSetsLiveWallpaper() {
        installLauncher();
        ThemePreviewActivity activity = start();
        ComponentName wallpaper = new ComponentName(activity, LiveWallpaperService.class);
        PackageManager pm = activity.getPackageManager();
        // Starting with a launcher present enables the wallpaper service component before asking
        // the system to switch to it.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(wallpaper));
        Intent change = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", change.getAction());
        // The change request names this app's LiveWallpaperService as the component to set.
        assertEquals(wallpaper, change.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
        assertEquals("Preview", ((Button) activity.findViewById(R.id.btn_preview)).getText().toString());

        // Cancelling request 300 disables the service again, so an unchosen wallpaper is not left
        // enabled.
        activity.onActivityResult(300, Activity.RESULT_CANCELED, null);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(wallpaper));
    }

    @Test
    public void privacyLinkOpensPolicyPage() {
        ThemePreviewActivity activity = start();
        activity.findViewById(R.id.btn_privacy_policy).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(LauncherPrivacyActivity.class.getName(), open.getComponent().getClassName());

        LauncherPrivacyActivity privacy = Robolectric.buildActivity(LauncherPrivacyActivity.class, open).setup().get();
        WebView webView = privacy.findViewById(R.id.privacy_webview);
        // The page shown is whatever the url extra carried, and JavaScript is on for it.
        assertEquals(open.getStringExtra("url"), shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        privacy.findViewById(R.id.finish).performClick();
        assertTrue(privacy.isFinishing());

        // Built without an intent extra, the activity falls back to its built-in policy address.
        privacy = Robolectric.buildActivity(LauncherPrivacyActivity.class).setup().get();
        WebView defaultPage = privacy.findViewById(R.id.privacy_webview);
        assertEquals("http://privacy.example/privacy_policy/privacy.policy.html", shadowOf(defaultPage).getLastLoadedUrl());
    }

    @Test
    public void systemBarsTintStatusAndClearNavigationBar() {
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        // The 126 px gap between real and usable display height must come back as the layout's
        // bottom margin.
        display.setRealHeight(ShadowDisplay.getDefaultDisplay().getHeight() + 126);
        ThemePreviewActivity activity = start();
        View themeLayout = activity.findViewById(R.id.theme_layout);
        assertEquals(126, ((FrameLayout.LayoutParams) themeLayout.getLayoutParams()).bottomMargin);

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        boolean tintShown = false;
        for (int i = 0; i < decor.getChildCount(); i++) {
            View child = decor.getChildAt(i);
            // A visible child whose class is exactly View counts as the tint; layouts and other
            // subclasses do not.
            tintShown |= child.getClass() == View.class && child.getVisibility() == View.VISIBLE;
        }
        assertTrue(tintShown);
    }
}
