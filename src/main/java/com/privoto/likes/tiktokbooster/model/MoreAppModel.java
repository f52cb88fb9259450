/*
 * Holds the name, logo and url strings of one listed app. With no setters and no constructor, the
 * fields get their values only by Gson writing them directly.
 */
package com.privoto.likes.tiktokbooster.model;

/**
 * One app of the more-apps list; Gson fills it from the server's JSON, so the field names are its keys.
 */
public class MoreAppModel {

    private String name;
    private String logo;
    private String url;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }
}
