/*
 * A TextView acting as a toggle button. A private selected flag, set through setSelected, drives
 * updateSelected, which swaps the left icon, text color and background between an on look and an
 * off look. Constructors call updateSelected, so a new view starts in the off look.
 */
package com.renmeria.thediscipleshipapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renmeria.thediscipleshipapp.R;

public class RoundedBorderButtonView extends TextView {

    /**
     * Kept apart from View's own selection state: setSelected below does not call the superclass,
     * so View.isSelected is not changed by it.
     */
    private boolean selected = false;

    public RoundedBorderButtonView(Context context) {
        super(context);
        updateSelected();
    }

    public RoundedBorderButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateSelected();
    }

    public RoundedBorderButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateSelected();
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        updateSelected();
    }

    private void updateSelected() {
        if (selected) {
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.settings_selected_button_img, 0, 0, 0);
            setTextColor(getResources().getColor(android.R.color.white));
            setBackground(getResources().getDrawable(R.drawable.button_on));
        } else {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            setTextColor(getResources().getColor(R.color.ac_blue));
            setBackground(getResources().getDrawable(R.drawable.button_off));
        }
    }
}
