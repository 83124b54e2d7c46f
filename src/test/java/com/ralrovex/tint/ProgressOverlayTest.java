/*
 * Checks that ProgressOverlay, built on an activity whose window has translucent status and
 * navigation flags, puts its status-bar tint view hidden under the decor view, and adds one more
 * decor child when hardwareKeysProp is "0" than when it is "1".
 */
package com.ralrovex.tint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressOverlayTest {

    @After
    public void clearHardwareKeys() {
        // The value is static, so it is reset after each test to keep it from reaching later ones.
        ProgressOverlay.hardwareKeysProp = null;
    }

    private static int tintViewsAdded(String hardwareKeys) {
        // It is set before the overlay is built, since the expected child counts depend on it.
        ProgressOverlay.hardwareKeysProp = hardwareKeys;
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int before = decor.getChildCount();
        ProgressOverlay overlay = new ProgressOverlay(activity);
        assertSame(decor, overlay.statusBarTintView.getParent());
        assertEquals(View.GONE, overlay.statusBarTintView.getVisibility());
        return decor.getChildCount() - before;
    }

    @Test
    public void tintsTheNavigationBarOnlyWhereOneIsShown() {
        assertEquals(2, tintViewsAdded("0"));
        assertEquals(1, tintViewsAdded("1"));
    }
}
