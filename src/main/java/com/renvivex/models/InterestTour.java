package com.renvivex.models;

/**
 * A tour route of a campus, shown as a card that opens its URL.
 */
public class InterestTour {

    private String id;
    private String name;
    private String url;
    private String image;

    public InterestTour(String id, String name, String url, String image) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }
}
