package com.mobpower.api;

import java.util.List;

/**
 * Stand-in for the MobPower ad SDK, which no registry serves: the callbacks of a native-ads load.
 */
public interface AdListener {

    void onAdfilled();

    void onAdClickStart(Ad ad);

    void onAdClickEnd(Ad ad);

    void onAdClicked(Ad ad);

    void onAdLoaded(List<Ad> list);

    void onLoadError(AdError adError);
}
