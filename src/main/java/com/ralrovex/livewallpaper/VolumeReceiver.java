package com.ralrovex.livewallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Changes the engine's video volume on broadcasts matching the engine's filter.
 */
final class VolumeReceiver extends BroadcastReceiver {

    final WallpaperEngine engine;

    VolumeReceiver(WallpaperEngine engine) {
        this.engine = engine;
    }

    /**
     * A missing extra reads as -1 and is ignored, as is any broadcast while the surface is gone.
     */
    public final void onReceive(Context context, Intent intent) {
        if (this.engine.player == null) {
            return;
        }
        // Action 110 mutes the wallpaper video, 111 restores full volume.
        switch (intent.getIntExtra("action", -1)) {
            case 110:
                this.engine.player.setVolume(0.0f, 0.0f);
                return;
            case 111:
                this.engine.player.setVolume(1.0f, 1.0f);
                return;
            default:
                return;
        }
    }

}
