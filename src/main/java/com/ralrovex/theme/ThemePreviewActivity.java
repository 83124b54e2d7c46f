/*
 * Shows the bundled movie.mp4 as a muted, looping video on a full-screen SurfaceView, with a
 * button whose action depends on whether one of three launcher packages is installed. With a
 * launcher present, the activity finishes and opens the system live wallpaper picker for
 * LiveWallpaperService. Without one, the button sends the user to a store listing. The installed
 * check runs in both onCreate and onResume, so returning with a launcher installed closes the
 * screen and opens the picker. The MediaPlayer exists only between the surface callbacks, and a
 * second link opens LauncherPrivacyActivity.
 */
package com.ralrovex.theme;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import black.romantic.love.blurry.live.wallpaper.R;

import com.ralrovex.livewallpaper.LiveWallpaperService;
import com.ralrovex.screen.InstalledAppChecker;
import com.ralrovex.tint.ProgressOverlay;
import com.ralrovex.tint.WallpaperChooser;
import com.tracking.session.ActivityTracker;

import java.io.IOException;

public class ThemePreviewActivity extends FragmentActivity implements SurfaceHolder.Callback, View.OnClickListener {
    private static final String TAG = ThemePreviewActivity.class.getSimpleName();
    private SurfaceView surfaceView;
    private boolean hasNavBarInset;
    /**
     * Store deep link; onClick replaces its themePkg placeholder with this app's package name.
     */
    private static String marketUrl = "market://details?id=com.phone.launcher.lite&referrer=channel_id%3D3D_wallpaper%26utm_source%3D3D_wallpaper%26utm_medium%3DthemePkg%26utm_campaign%3Ddiy";
    private Button previewBtn;
    /**
     * Refreshed on every onResume; it decides whether the preview button opens the picker or the
     * store.
     */
    private boolean installed;
    /**
     * Height reported by InstalledAppChecker, added to the theme layout's bottom margin when
     * hasNavBarInset is true.
     */
    private int navBarHeight;
    /**
     * Request code that onActivityResult checks before acting.
     */
    private static int chooserRequestCode = 300;
    /**
     * Non-null only between surfaceCreated and surfaceDestroyed.
     */
    private MediaPlayer player;

    /**
     * finish() only schedules the close, so the picker is still launched from this activity right
     * after it.
     */
    private void finishIfInstalled() {
        if (isLauncherInstalled()) {
            finish();
            openWallpaperChooser();
        }
    }

    /**
     * Short-circuits, so the packages are checked in order and checking stops at the first one
     * found.
     */
    private boolean isLauncherInstalled() {
        return InstalledAppChecker.isInstalled(this, "com.phone.launcher.lite")
                || InstalledAppChecker.isInstalled(this, "com.phone.launcher.android")
                || InstalledAppChecker.isInstalled(this, "com.cma.launcher.lite");
    }

    private void openWallpaperChooser() {
        // Passes true for the service component before any picker is launched; onActivityResult
        // passes false when request 300 ends without RESULT_OK.
        WallpaperChooser.setComponentEnabled(this, new ComponentName(getPackageName(), LiveWallpaperService.class.getCanonicalName()), true);
        try {
            ComponentName componentName = new ComponentName(getPackageName(), LiveWallpaperService.class.getCanonicalName());
            // First choice is the picker preselected on this service. If no activity handles it,
            // the code falls back to the general live wallpaper list, then to a device-specific
            // change-wallpaper action. If all three are missing, nothing opens.
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentName);
            startActivity(intent);
        } catch (ActivityNotFoundException noLiveWallpaperChange) {
            try {
                startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
            } catch (ActivityNotFoundException noChooser) {
                try {
                    Intent nookIntent = new Intent();
                    nookIntent.setAction("com.bn.nook.CHANGE_WALLPAPER");
                    startActivity(nookIntent);
                } catch (ActivityNotFoundException noNookAction) {
                }
            }
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK for this request re-applies with the flag set to false.
        if (requestCode == chooserRequestCode) {
            if (resultCode == RESULT_OK) {
                finish();
            } else {
                WallpaperChooser.setComponentEnabled(this, new ComponentName(getPackageName(), LiveWallpaperService.class.getCanonicalName()), false);
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_preview:
                if (installed) {
                    openWallpaperChooser();
                    return;
                }
                // marketUrl is static, so the first replacement lasts for the whole process; later
                // clicks find no placeholder left to replace.
                marketUrl = marketUrl.replace("themePkg", getPackageName());
                // Only resolution is tested, so the probe URI needs no real app id.
                Intent probe = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="));
                probe.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
                boolean storeResolves = false;
                // The flag is set only if the store package itself answers the explicit component.
                for (ResolveInfo resolveInfo : getPackageManager().queryIntentActivities(probe, 0)) {
                    if (resolveInfo.activityInfo.packageName.equals("com.android.vending")) {
                        storeResolves = true;
                        break;
                    }
                }
                if (storeResolves) {
                    // Opens the listing directly in the store app, in a new task.
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
                    storeIntent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
                    storeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(storeIntent);
                    return;
                }
                // Without the store app, the market URI goes to any handler; if none exists,
                // nothing opens.
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException noMarketHandler) {
                }
                return;
            case R.id.btn_privacy_policy:
                Intent privacyIntent = new Intent();
                privacyIntent.setClass(this, LauncherPrivacyActivity.class);
                // This address goes through the url extra, which LauncherPrivacyActivity prefers
                // over its default.
                privacyIntent.putExtra("url", "http://api.example/client/v2/theme/privacy.html");
                startActivity(privacyIntent);
                return;
            default:
                return;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // May finish and open the picker at once; the rest of onCreate still runs, because
        // finish() does not return from this method.
        finishIfInstalled();

        // It must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getWindow();
        // Lays the content under translucent status and navigation bars and hides the status bar.
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The inset is applied only on API 19 and up, and only when a navigation bar height is
        // reported.
        this.hasNavBarInset = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && InstalledAppChecker.getNavBarHeight(this) > 0;
        // Stored on every API level, but used only when hasNavBarInset is true.
        this.navBarHeight = InstalledAppChecker.getNavBarHeight(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Enable the system bar overlay and show its view without a background.
            ProgressOverlay overlay = new ProgressOverlay(this);
            overlay.statusBarTintEnabled = true;
            if (overlay.statusBarTranslucent) {
                overlay.statusBarTintView.setVisibility(View.VISIBLE);
            }
            if (overlay.statusBarTranslucent) {
                overlay.statusBarTintView.setBackgroundResource(0);
            }
        }

        setContentView(R.layout.theme_preview_activity);

        if (this.hasNavBarInset) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.theme_layout).getLayoutParams();
            // Adds the navigation bar height to the bottom margin, e.g. 0 + 24 gives 24.
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin + this.navBarHeight);
            // Setting the params back triggers a new layout pass, so the changed margin takes
            // effect.
            findViewById(R.id.theme_layout).setLayoutParams(layoutParams);
        }

        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        // Requests push buffers for video output; newer platform versions ignore this call and set
        // the type automatically.
        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // This activity's surface callbacks create and release the MediaPlayer.
        surfaceView.getHolder().addCallback(this);

        previewBtn = (Button) findViewById(R.id.btn_preview);
        previewBtn.setOnClickListener(this);
        TextView privacyPolicy = (TextView) findViewById(R.id.btn_privacy_policy);
        // The HTML underline makes the text look like a link.
        privacyPolicy.setText(Html.fromHtml("<u>Privacy Policy</u>"));
        privacyPolicy.setOnClickListener(this);
    }

    protected void onPause() {
        super.onPause();
        // Paired with activityResumed in onResume.
        ActivityTracker.activityPaused(this);
    }

    protected void onResume() {
        super.onResume();
        ActivityTracker.activityResumed(this);
        // For example, after the user installs a launcher from the store and comes back, the label
        // reads Preview, and finishIfInstalled then closes the screen.
        this.installed = isLauncherInstalled();
        if (this.installed) {
            this.previewBtn.setText("Preview");
        } else {
            this.previewBtn.setText("Install");
        }
        finishIfInstalled();
    }

    /**
     * Format and size changes need no work here; the player stays attached to the surface it was
     * given.
     */
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Same setup as the wallpaper engine: movie.mp4 from assets, muted and looping.
        player = new MediaPlayer();
        player.setSurface(surfaceHolder.getSurface());
        try {
            AssetFileDescriptor openFd = getApplicationContext().getAssets().openFd("movie.mp4");
            player.setDataSource(openFd.getFileDescriptor(), openFd.getStartOffset(), openFd.getLength());
            // Safe to close once setDataSource returns, because the player already holds the data
            // source.
            openFd.close();
            player.setLooping(true);
            player.setVolume(0.0f, 0.0f);
            player.prepare();
            player.start();
        } catch (IOException e) {
            // An IOException is only printed, which leaves the player set but not started.
            e.printStackTrace();
        }
    }

    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        player.release();
        // Cleared so that the next surfaceCreated builds a fresh player.
        player = null;
    }
}
