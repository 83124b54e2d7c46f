package com.mimeren.ads.mediation.request;

import android.content.Context;

import com.mimeren.ads.mediation.ad.MediationAdItem;
import com.mobpower.api.NativeAds;

import java.util.List;

/**
 * Loads native ads for one placement and hands the single outcome to the caller's callback.
 */
public class PowerAdRequest {
    static final String TAG = PowerAdRequest.class.getSimpleName();

    private final Context context;
    private final String placementId;
    private final PowerAdRequestCallback callback;
    /**
     * Set once an outcome has been forwarded; later SDK callbacks are dropped.
     */
    boolean reCalledBack;
    NativeAds mNativeAds;

    public PowerAdRequest(Context context, String placementId, PowerAdRequestCallback callback) {
        this.context = context;
        this.placementId = placementId;
        this.callback = callback;
    }

    public void load() {
        mNativeAds = new NativeAds(context, placementId);
        // The listener is set before load(), so an outcome delivered during load() still reaches
        // this request.
        mNativeAds.setListener(new PowerAdRequestListener(this));
        mNativeAds.load();
    }

    /**
     * This method does not check reCalledBack.
     */
    void onSuccess(List<MediationAdItem> items) {
        callback.onSuccess(items);
    }

    void onFailed(String message) {
        callback.onFailed(message);
    }
}
