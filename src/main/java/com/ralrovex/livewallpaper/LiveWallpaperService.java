/*
 * Wallpaper service that answers each engine request with a new WallpaperEngine bound to this
 * service.
 */
package com.ralrovex.livewallpaper;

import android.service.wallpaper.WallpaperService;

public class LiveWallpaperService extends WallpaperService {

    public Engine onCreateEngine() {
        return new WallpaperEngine(this);
    }

}
