/*
 * Turns ad-network load callbacks into a single success or failure report on a PowerAdRequest. The
 * request's reCalledBack flag is shared by onAdLoaded and onLoadError. Only the first callback to
 * reach the report step is passed on, and later ones are dropped. Loaded ads are copied into
 * MediationAdItem objects, which are kept only if isMediationItemValid accepts them.
 */
package com.mimeren.ads.mediation.request;

import android.util.Log;

import com.mimeren.ads.mediation.ad.MediationAdItem;
import com.mobpower.api.Ad;
import com.mobpower.api.AdError;
import com.mobpower.api.AdListener;

import java.util.ArrayList;
import java.util.List;

class PowerAdRequestListener implements AdListener {
    final PowerAdRequest adRequest;

    PowerAdRequestListener(PowerAdRequest adRequest) {
        this.adRequest = adRequest;
    }

    @Override
    public void onAdfilled() {

    }

    @Override
    public void onAdClickStart(final Ad ad) {

    }

    @Override
    public void onAdClickEnd(Ad ad) {

    }

    @Override
    public void onAdClicked(final Ad ad) {

    }

    @Override
    public void onAdLoaded(final List<Ad> list) {
        // A null or empty list reports nothing and leaves reCalledBack unset, so a later load or
        // error can still report.
        if (list != null && list.size() > 0) {
            if (!adRequest.reCalledBack) {
                // The flag is set before the items are built, so later callbacks are ignored even
                // if every item here turns out invalid.
                adRequest.reCalledBack = true;
                List<MediationAdItem> items = new ArrayList<>();
                for (Ad ad : list) {
                    MediationAdItem adItem = new MediationAdItem();
                    adItem.setTitle(ad.getTitle());
                    adItem.setAdSource("mobopower");
                    adItem.setBannerUrl(ad.getImageUrl());
                    adItem.setIconUrl(ad.getIconUrl());
                    adItem.setDescription(ad.getBody());
                    adItem.setMobPowerAd(ad);
                    adItem.setCta(ad.getCta());
                    // Every item shares the request's mNativeAds reference.
                    adItem.setNativeAds(adRequest.mNativeAds);
                    Log.d(PowerAdRequest.TAG, "onAdLoaded: ----->>>"+adItem.toString());
                    if (adItem.isMediationItemValid()) {
                        items.add(adItem);
                    } else {
                        Log.d(PowerAdRequest.TAG, "request data empty " + adItem.toString());
                    }
                }
                // If every ad failed validation, the request fails rather than succeeding with an
                // empty list.
                if (items.size() == 0) {
                    adRequest.onFailed("something missed");
                } else {
                    adRequest.onSuccess(items);
                }
            }
        }
    }

    @Override
    public void onLoadError(AdError adError) {
        // An error is reported only if no load has reported first.
        if (!adRequest.reCalledBack) {
            adRequest.reCalledBack = true;
            adRequest.onFailed(adError.getMessage());
        }
    }
}
