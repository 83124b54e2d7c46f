package com.mimeren.ads.mediation.request;

import com.mimeren.ads.mediation.ad.MediationAdItem;

import java.util.List;

/**
 * Receives the one outcome of a PowerAdRequest.
 */
public interface PowerAdRequestCallback {

    void onSuccess(List<MediationAdItem> items);

    /**
     * Carries the error text, such as the SDK's "no fill".
     */
    void onFailed(String message);
}
