/*
 * Declares one method that produces a Bitmap from a given Context.
 */
package com.renmeria.thediscipleshipapp.util.image;

import android.content.Context;
import android.graphics.Bitmap;

public interface SmartImage{
    public Bitmap getBitmap(Context context);
}
