/*
 * A TextView used as a story list entry that toggles between two looks. setSelected stores the
 * flag and calls updateSelected, which sets a right-hand icon, 30-pixel icon padding, the text
 * color and the background. The unselected look shows a disclosure arrow on black text, and the
 * constructors apply that look.
 */
package com.renmeria.thediscipleshipapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renmeria.thediscipleshipapp.R;

public class StoryButtonView extends TextView {

    private boolean selected = false;

    public StoryButtonView(Context context) {
        super(context);
        updateSelected();
    }

    public StoryButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateSelected();
    }

    public StoryButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateSelected();
    }

    /**
     * Overrides View.setSelected without calling it, so the view's built-in selected state is left
     * unchanged; there is no getter for this flag.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        updateSelected();
    }

    private void updateSelected() {
        if (selected) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.settings_selected_button_img, 0);
            setCompoundDrawablePadding(30);
            setTextColor(getResources().getColor(android.R.color.white));
            setBackground(getResources().getDrawable(R.drawable.button_story_on));
        } else {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.disclosure_arrow, 0);
            setCompoundDrawablePadding(30);
            setTextColor(getResources().getColor(android.R.color.black));
            setBackground(getResources().getDrawable(R.drawable.button_story_off));
        }
    }
}
