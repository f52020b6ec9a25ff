package com.renvivex.models;

/**
 * A numbered route of interest with its page and image.
 */
public class Interests {

    private String name;
    private String url;
    private int number;
    private String image;

    public Interests(String name, String url, int number, String image) {
        this.name = name;
        this.url = url;
        this.number = number;
        this.image = image;
    }
}
