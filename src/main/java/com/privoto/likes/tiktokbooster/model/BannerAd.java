/*
 * Holds the two strings of one banner; they are read-only to the app, since the class has only
 * getters and no setters or constructor.
 */
package com.privoto.likes.tiktokbooster.model;

/**
 * One banner of the home pager; Gson fills it from the server's JSON, so the field names are its keys.
 */
public class BannerAd {

    private String banner;
    private String url;

    public String getBanner() {
        return banner;
    }

    public String getUrl() {
        return url;
    }
}
