/*
 * Drives a WallpaperEngine by hand through onCreate and onSurfaceCreated, then checks its
 * MediaPlayer over the surface's life and its response to volume broadcasts.
 */
package com.ralrovex.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class WallpaperEngineTest {

    private LiveWallpaperService service;
    private WallpaperEngine engine;
    private SurfaceHolder holder;

    @Before
    public void createEngine() {
        // Every data source reports a 1000 ms length and no preparation delay, so the shadow
        // player can prepare and start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        service = Robolectric.setupService(LiveWallpaperService.class);
        engine = (WallpaperEngine) service.onCreateEngine();
        holder = new SurfaceView(service).getHolder();
        // Calls come in the order an engine receives them: create, then surface created.
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
    }

    @Test
    public void playsVideoMutedAndLoopingForTheSurfaceLifetime() {
        MediaPlayer player = engine.player;
        assertEquals(State.STARTED, shadowOf(player).getState());
        assertTrue(player.isLooping());
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);

        engine.onVisibilityChanged(false);
        assertEquals(State.PAUSED, shadowOf(player).getState());
        engine.onVisibilityChanged(true);
        assertEquals(State.STARTED, shadowOf(player).getState());

        engine.onSurfaceDestroyed(holder);
        assertEquals(State.END, shadowOf(player).getState());
        // Release puts the player in END, and the field must be nulled too.
        assertNull(engine.player);

        engine.onDestroy();
        // onDestroy must unregister every receiver the engine registered on the application.
        assertTrue(shadowOf(service.getApplication()).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void volumeBroadcastMutesOrRestoresSound() {
        MediaPlayer player = engine.player;
        send(111);
        assertEquals(1f, shadowOf(player).getLeftVolume(), 0f);
        // Action 42 matches neither code, so the volume stays at the 1 set by 111.
        send(42);
        assertEquals(1f, shadowOf(player).getLeftVolume(), 0f);
        send(110);
        assertEquals(0f, shadowOf(player).getRightVolume(), 0f);
    }

    private void send(int action) {
        service.sendBroadcast(new Intent("com.ralrovex.livewallpaper").putExtra("action", action));
        // Broadcasts are delivered on the main looper, so it is idled before asserting.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
