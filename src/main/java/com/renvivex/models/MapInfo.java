/*
 * Groups a map position (x, y), the marker icon name and the marker list that go with one campus
 * map.
 */
package com.renvivex.models;

import java.util.ArrayList;

public class MapInfo {

    private int x;
    private int y;
    private String markerIcon;

    /**
     * Kept by reference from the constructor or setter, so later changes to the caller's list show
     * up here; it may be null if null was passed.
     */
    private ArrayList<MarkerMap> markers;

    public MapInfo(int x, int y, String markerIcon, ArrayList<MarkerMap> markers) {
        this.x = x;
        this.y = y;
        this.markerIcon = markerIcon;
        this.markers = markers;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public String getMarkerIcon() {
        return markerIcon;
    }

    public void setMarkerIcon(String markerIcon) {
        this.markerIcon = markerIcon;
    }

    public ArrayList<MarkerMap> getMarkers() {
        return markers;
    }

    public void setMarkers(ArrayList<MarkerMap> markers) {
        this.markers = markers;
    }
}
