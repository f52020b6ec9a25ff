/*
 * Autocomplete text field that reports each key event to an OnBackListener before the input method
 * sees it. A caller registers the listener through setListener; until then onKeyPreIme reports
 * nothing. The field never consumes keys, so normal key handling continues after each report.
 */
package com.renvivex.views;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.renvivex.interfaces.OnBackListener;

public class AutoCompleteSearchEditText extends AppCompatAutoCompleteTextView {
    private Context context;
    private OnBackListener listener;

    public AutoCompleteSearchEditText(Context context) {
        super(context);
        this.context = context;
    }

    public AutoCompleteSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AutoCompleteSearchEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The listener is told about every key that reaches the view before the IME. The flag is
        // true only for Back.
        if(listener != null)
            listener.onBackPressed(keyCode == KeyEvent.KEYCODE_BACK);
        // Returning false leaves every key, Back included, unconsumed, so the input method and the
        // view still act on it.
        return false;
    }

    /**
     * Passing null stops the reports, since onKeyPreIme skips a null listener.
     */
    public void setListener(OnBackListener listener) {
        this.listener = listener;
    }
}
