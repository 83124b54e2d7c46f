/*
 * Holds one native ad's display text and image URLs along with the SDK objects it came from; every
 * field starts null and changes only through its setter. isMediationItemValid is the one method
 * that weighs fields together, and description, cta and adSource play no part in it. toString
 * prints the six text fields but not the two SDK objects.
 */
package com.mimeren.ads.mediation.ad;

import android.text.TextUtils;

import com.mobpower.api.Ad;
import com.mobpower.api.NativeAds;

/**
 * One native ad as the mediation layer shows it, whatever network it came from.
 */
public class MediationAdItem {

    private String title;
    private String adSource;
    private String bannerUrl;
    private String iconUrl;
    private String description;
    private String cta;
    /**
     * Not checked by isMediationItemValid, so an item can pass with no SDK ad attached.
     */
    private Ad mobPowerAd;
    private NativeAds nativeAds;

    /**
     * Valid when there is a title and at least one image (icon or banner) to show.
     */
    public boolean isMediationItemValid() {
        // TextUtils.isEmpty treats null and "" alike: title "Rose" with iconUrl null and bannerUrl
        // "" fails, while setting iconUrl to any non-empty text makes it pass.
        return !TextUtils.isEmpty(title) && (!TextUtils.isEmpty(iconUrl) || !TextUtils.isEmpty(bannerUrl));
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdSource() {
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCta() {
        return cta;
    }

    public void setCta(String cta) {
        this.cta = cta;
    }

    public Ad getMobPowerAd() {
        return mobPowerAd;
    }

    public void setMobPowerAd(Ad mobPowerAd) {
        this.mobPowerAd = mobPowerAd;
    }

    public NativeAds getNativeAds() {
        return nativeAds;
    }

    public void setNativeAds(NativeAds nativeAds) {
        this.nativeAds = nativeAds;
    }

    @Override
    public String toString() {
        return "MediationAdItem{title='" + title + "', adSource='" + adSource + "', bannerUrl='" + bannerUrl
                + "', iconUrl='" + iconUrl + "', description='" + description + "', cta='" + cta + "'}";
    }
}
