/*
 * A plain View drawn as a thin separator: each constructor calls setup, which sets padding, a
 * fixed size and the separator drawable as background.
 */
package com.renmeria.thediscipleshipapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.renmeria.thediscipleshipapp.R;

public class VerticalSeparatorView extends View {

    public VerticalSeparatorView(Context context) {
        super(context);
        setup();
    }

    public VerticalSeparatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public VerticalSeparatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    public void setup() {
        setPadding(40, 40, 40, 40);
        // Fixes the size at 3 pixels wide by 60 tall; any layout params set afterwards replace
        // these.
        setLayoutParams(new ViewGroup.LayoutParams(3, 60));
        setBackground(getResources().getDrawable(R.drawable.separator));
    }
}
