package com.mobpower.api;

/**
 * Stand-in for the MobPower ad SDK, which no registry serves: one loaded native ad.
 */
public class Ad {

    private final String title;
    private final String imageUrl;
    private final String iconUrl;
    private final String body;
    private final String cta;

    public Ad(String title, String imageUrl, String iconUrl, String body, String cta) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.iconUrl = iconUrl;
        this.body = body;
        this.cta = cta;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getBody() {
        return body;
    }

    public String getCta() {
        return cta;
    }
}
