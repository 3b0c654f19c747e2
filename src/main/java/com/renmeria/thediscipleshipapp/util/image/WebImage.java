package com.renmeria.thediscipleshipapp.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * An image downloaded from a URL. getBitmap blocks, so it must run off the main thread.
 */
public class WebImage implements SmartImage {

    private final String url;

    public WebImage(String url) {
        this.url = url;
    }

    /**
     * Returns null when the download fails or the data is not an image.
     */
    @Override
    public Bitmap getBitmap(Context context) {
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            InputStream input = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(input);
            } finally {
                input.close();
            }
        } catch (Exception e) {
            Log.e(WebImage.class.getName(), "cannot load " + url, e);
            return null;
        }
    }
}
