package com.mobpower.api;

import android.content.Context;

/**
 * Stand-in for the MobPower ad SDK, which no registry serves. No ad network can be reached from
 * here, so every load reports a load error to the listener.
 */
public class NativeAds {

    private final String placementId;
    private AdListener listener;

    public NativeAds(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void load() {
        listener.onLoadError(new AdError("no ad network for placement " + placementId));
    }
}
