/*
 * Application subclass that, when created, stores itself in a static field and sets a fixed theme
 * name; its constructor also builds a default window layout parameter object.
 */
package com.ralrovex;

import android.app.Application;
import android.view.WindowManager;

public class Tblackromanticloveblurrylivewallpaper extends Application {

    private WindowManager.LayoutParams windowParams;

    private static Tblackromanticloveblurrylivewallpaper instance;

    private String themeName;

    public Tblackromanticloveblurrylivewallpaper() {
        super();
        windowParams = new WindowManager.LayoutParams();
    }

    public void onCreate() {
        super.onCreate();
        instance = this;
        themeName = "romantic love";
    }
}
