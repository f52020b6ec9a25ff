/*
 * Callback for a tap on one of a view's four side drawables, passing which side was tapped.
 */
package com.renvivex.interfaces;

public interface DrawableClickListener {

    public static enum DrawablePosition { TOP, BOTTOM, LEFT, RIGHT };
    public void onClick(DrawablePosition target);

}
