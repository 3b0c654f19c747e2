/*
 * A TextView that styles itself as a bullet item; each constructor calls setup after the
 * superclass has applied any XML attributes, so setup's values win.
 */
package com.renmeria.thediscipleshipapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renmeria.thediscipleshipapp.R;

public class BulletTextView extends TextView {

    public BulletTextView(Context context) {
        super(context);
        setup();
    }

    public BulletTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public BulletTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    public void setup() {
        // Padding is in raw pixels, while setTextSize(15) is in scaled pixels (sp).
        setPadding(40, 20, 20, 20);
        setTextSize(15);
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.bullet, 0, 0, 0);
        setCompoundDrawablePadding(30);
        setTextColor(getResources().getColor(R.color.black_overlay));
    }
}
