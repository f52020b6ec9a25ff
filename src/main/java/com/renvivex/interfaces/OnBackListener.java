/*
 * Callback for a back press that carries a consume flag.
 */
package com.renvivex.interfaces;

public interface OnBackListener {
    void onBackPressed(boolean consume);
}
