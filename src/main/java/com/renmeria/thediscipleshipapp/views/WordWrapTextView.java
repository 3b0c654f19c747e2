package com.renmeria.thediscipleshipapp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.StringTokenizer;

public class WordWrapTextView extends AppCompatTextView {

    private boolean isWrapped = false;
    private int lastWrappedWidth = 0;
    // The caller's text, which every wrap starts from.
    private CharSequence unwrappedText;

    public WordWrapTextView(Context context) {
        super(context);
    }

    public WordWrapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordWrapTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // New text from a caller is wrapped again on the next draw.
        unwrappedText = text;
        isWrapped = false;
        super.setText(text, type);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This runs before every draw, since the width is only known once the view is laid out.
        setWrappedText();
        super.onDraw(canvas);
    }

    public void setWrappedText()
    {
        Paint paint = getPaint();
        // Splits on spaces only, so existing newlines and tabs stay inside words.
        StringTokenizer st = new StringTokenizer(unwrappedText.toString()," ");
        String line = "";
        String newText = "";
        while(st.hasMoreTokens()){
            String word = st.nextToken();
            Float newWidth = paint.measureText(line+" "+word);
            // The line starts empty, so the text always begins with a space or a newline. For
            // example, "a b" that fits becomes " a b". A word wider than the box still gets a line
            // of its own.
            if(newWidth <= getWidth()-getPaddingRight()-getPaddingLeft()) {
                line = line+" "+word;
                newText = newText+" "+word;
            } else {
                line = word;
                newText = newText+"\n"+word;
            }
        }
        System.out.print("NEWTEXT:"+newText+" mw:"+getWidth()+" p:"+paint.measureText(newText));
        // The wrapped text is applied on the first draw, and again once the text or the width
        // has changed
        if(!isWrapped || lastWrappedWidth != getWidth()) {
            CharSequence text = unwrappedText;
            super.setText(newText);
            // setText schedules another draw, and these keep that draw from wrapping again.
            unwrappedText = text;
            isWrapped = true;
            lastWrappedWidth = getWidth();
        }
    }
}
