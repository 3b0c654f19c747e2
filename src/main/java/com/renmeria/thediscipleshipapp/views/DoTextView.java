/*
 * A TextView whose constructors all call setup, giving 40-pixel padding on every side, 15sp text
 * and black text, overriding any matching XML attributes.
 */
package com.renmeria.thediscipleshipapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DoTextView extends TextView {

    public DoTextView(Context context) {
        super(context);
        setup();
    }

    public DoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public DoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    /**
     * Public, so it can be called later to restore these defaults.
     */
    public void setup() {
        setPadding(40, 40, 40, 40);
        setTextSize(15);
        setTextColor(getResources().getColor(android.R.color.black));
    }
}
