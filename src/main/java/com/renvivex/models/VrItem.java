package com.renvivex.models;

/**
 * One row of the VR list: an icon and a description.
 */
public class VrItem {

    private String icon;
    private String description;

    public VrItem(String icon, String description) {
        this.icon = icon;
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }
}
