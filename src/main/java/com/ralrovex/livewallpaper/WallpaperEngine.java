/*
 * Plays the bundled movie.mp4 asset as a looping, muted live wallpaper video and lets broadcasts
 * change its volume. Engine creation registers a VolumeReceiver for the
 * "com.ralrovex.livewallpaper" action, and engine destruction unregisters it. The MediaPlayer
 * lives only from surface creation to surface destruction. The receiver reads the package-visible
 * player field and treats null as no surface. Visibility changes pause and resume that same
 * player.
 */
package com.ralrovex.livewallpaper;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.IOException;

final class WallpaperEngine extends WallpaperService.Engine {

    final LiveWallpaperService service;
    MediaPlayer player;
    private BroadcastReceiver receiver;

    WallpaperEngine(LiveWallpaperService service) {
        service.super();
        this.service = service;
    }

    public final void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        IntentFilter intentFilter = new IntentFilter("com.ralrovex.livewallpaper");
        this.receiver = new VolumeReceiver(this);
        // Registered on the service context, so onDestroy must unregister this same receiver
        // instance.
        this.service.registerReceiver(this.receiver, intentFilter);
    }

    public final void onDestroy() {
        this.service.unregisterReceiver(this.receiver);
        super.onDestroy();
    }

    public final void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        super.onSurfaceChanged(surfaceHolder, format, width, height);
    }

    public final void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        super.onSurfaceCreated(surfaceHolder);
        this.player = new MediaPlayer();
        this.player.setSurface(surfaceHolder.getSurface());
        try {
            AssetFileDescriptor openFd = service.getApplicationContext().getAssets().openFd("movie.mp4");
            this.player.setDataSource(openFd.getFileDescriptor(), openFd.getStartOffset(), openFd.getLength());
            // The descriptor can be closed once setDataSource returns, because the player has
            // already taken the data source.
            openFd.close();
            this.player.setLooping(true);
            // Starts muted; in the shown code, only a broadcast carrying action 111 raises the
            // volume.
            this.player.setVolume(0.0f, 0.0f);
            this.player.prepare();
            this.player.start();
        } catch (IOException e) {
            // An IOException from opening or preparing is only printed, which leaves the player
            // set but never started.
            e.printStackTrace();
        }
    }

    public final void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        super.onSurfaceDestroyed(surfaceHolder);
        this.player.release();
        // Clearing the field is what tells VolumeReceiver the surface is gone.
        this.player = null;
    }

    /**
     * Assumes the surface exists and the player is set.
     */
    public final void onVisibilityChanged(boolean visible) {
        if (visible) {
            this.player.start();
        } else {
            this.player.pause();
        }
    }

}
