/*
 * Drives PowerAdRequestListener directly to check what reaches the caller's callback: only ads
 * with a title and an image become items, the first forwarded outcome wins, and loads that bring
 * nothing forward no outcome, so a later error still gets through.
 */
package com.mimeren.ads.mediation.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mimeren.ads.mediation.ad.MediationAdItem;
import com.mobpower.api.Ad;
import com.mobpower.api.AdError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PowerAdRequestTest {

    private final List<String> outcomes = new ArrayList<>();
    private final List<MediationAdItem> loaded = new ArrayList<>();
    private final PowerAdRequestCallback callback = new PowerAdRequestCallback() {
        public void onSuccess(List<MediationAdItem> items) {
            outcomes.add("success");
            loaded.addAll(items);
        }

        public void onFailed(String message) {
            outcomes.add(message);
        }
    };

    private PowerAdRequestListener listener() {
        return new PowerAdRequestListener(new PowerAdRequest(RuntimeEnvironment.getApplication(), "home", callback));
    }

    @Test
    public void loadForwardsTheSdkOutcomeOnce() {
        // Under Robolectric the real SDK load must end in exactly one outcome, whose text names
        // the placement "home".
        new PowerAdRequest(RuntimeEnvironment.getApplication(), "home", callback).load();
        assertEquals(1, outcomes.size());
        assertTrue(outcomes.get(0).contains("home"));
    }

    @Test
    public void loadedAdsKeepOnlyValidItems() {
        Ad valid = new Ad("Rose", null, "http://icon", "Body", "Get");
        Ad noImage = new Ad("Rose", "", null, "Body", "Get");
        PowerAdRequestListener listener = listener();
        // Of three ads only valid survives: noImage has no image URL and the third has no title.
        listener.onAdLoaded(Arrays.asList(noImage, valid, new Ad(null, "http://banner", null, null, null)));
        // Both later calls arrive after success, so reCalledBack must drop them.
        listener.onAdLoaded(Collections.singletonList(valid));
        listener.onLoadError(new AdError("late"));
        assertEquals(Collections.singletonList("success"), outcomes);
        assertEquals(1, loaded.size());
        MediationAdItem item = loaded.get(0);
        assertEquals("mobopower", item.getAdSource());
        assertEquals("Rose", item.getTitle());
        assertEquals("Get", item.getCta());
        assertEquals(valid, item.getMobPowerAd());

        // A fresh request whose ads are all invalid fails with this fixed message rather than
        // succeeding with an empty list.
        listener().onAdLoaded(Collections.singletonList(noImage));
        assertEquals("something missed", outcomes.get(1));
    }

    @Test
    public void emptyLoadsLeaveRoomForTheError() {
        PowerAdRequestListener listener = listener();
        // Neither null nor an empty list counts as an outcome, so the request stays open for the
        // error.
        listener.onAdLoaded(null);
        listener.onAdLoaded(Collections.emptyList());
        listener.onLoadError(new AdError("no fill"));
        listener.onLoadError(new AdError("again"));
        assertEquals(Collections.singletonList("no fill"), outcomes);
    }
}
