/*
 * Callback for a click on a search icon.
 */
package com.renvivex.interfaces;

public interface OnSearchSelectedListener {
    public void onSearchIconClicked();
}
