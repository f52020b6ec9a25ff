package com.renvivex.models;

/**
 * A marker on the campus map grid: its zero-based column x, row y and the 3D page it opens.
 */
public class MarkerMap {

    private int x;
    private int y;
    private String isometric;

    public MarkerMap(int x, int y, String isometric) {
        this.x = x;
        this.y = y;
        this.isometric = isometric;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public String getIsometric() {
        return isometric;
    }
}
