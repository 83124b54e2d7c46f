/*
 * Runs Robolectric checks on CustomProgressBar, inflated from its layout, for the message it shows
 * and how it bounds progress, and on ThemeModel and ThemeInfoModel, each read from a hand-written
 * parcel through its CREATOR and required to write back the same bytes.
 */
package com.ralrovex.theme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;

import black.romantic.love.blurry.live.wallpaper.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeWidgetsTest {

    @Test
    public void progressControlShowsMessageAndBoundedProgress() {
        // With a null parent the layout root itself is returned, so the cast needs
        // CustomProgressBar as the root of custom_progress.
        CustomProgressBar bar = (CustomProgressBar) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.custom_progress, null);
        ProgressBar progress = bar.findViewById(R.id.progress_bar);
        bar.setMessage("Loading");
        assertEquals("Loading", ((TextView) bar.findViewById(R.id.custom_progress_message)).getText().toString());

        bar.setMax(0);
        bar.setProgress(150);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, progress.getProgress());

        bar.setProgress(50);
        // The expected 30 after -30 means the later value wins and its sign is dropped, while 150
        // under max 0 was capped at 100.
        bar.setProgress(-30);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30, progress.getProgress());
    }

    /** Reads the parcel through the creator, writes the model again and returns both byte runs. */
    private static byte[][] roundTrip(Parcel written, Parcelable.Creator<?> creator) {
        byte[] in = written.marshall();
        // Writing leaves the position at the end of the data, so it is rewound for the creator to
        // read from the start.
        written.setDataPosition(0);
        Parcel out = Parcel.obtain();
        ((Parcelable) creator.createFromParcel(written)).writeToParcel(out, 0);
        // The two runs match only if writeToParcel writes the same values in the same order the
        // creator reads them.
        return new byte[][] {in, out.marshall()};
    }

    @Test
    public void themeModelsComeBackFromAParcel() {
        Parcel theme = Parcel.obtain();
        for (String value : Arrays.asList("7", "Rose", "http://img/1.png", "Blurry hearts", "Ann")) {
            theme.writeString(value);
        }
        theme.writeInt(42);
        byte[][] themeBytes = roundTrip(theme, ThemeModel.CREATOR);
        assertArrayEquals(themeBytes[0], themeBytes[1]);

        Parcel preview = Parcel.obtain();
        Parcel info = Parcel.obtain();
        info.writeInt(2);
        for (String url : Arrays.asList("http://img/a.png", "http://img/b.png")) {
            // The one preview parcel is reused: rewinding before each write replaces the last URL,
            // and rewinding after it lets the creator read the new one.
            preview.setDataPosition(0);
            preview.writeString(url);
            preview.setDataPosition(0);
            info.writeInt(1);
            ThemeInfoModel.Preview.CREATOR.createFromParcel(preview).writeToParcel(info, 0);
        }
        byte[][] infoBytes = roundTrip(info, ThemeInfoModel.CREATOR);
        assertArrayEquals(infoBytes[0], infoBytes[1]);
    }
}
