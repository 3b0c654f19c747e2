package com.renmeria.thediscipleshipapp.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An ImageView that loads its picture from a SmartImage in the background and shows it once it
 * arrives.
 */
public class SmartImageView extends ImageView {

    private static final ExecutorService loader = Executors.newFixedThreadPool(2);

    /**
     * The image last asked for. A recycled row can be asked for another image before the first
     * arrives, and only the last one is shown.
     */
    private SmartImage currentImage;

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageUrl(String url) {
        final SmartImage image = new WebImage(url);
        currentImage = image;
        setImageDrawable(null);
        final Context context = getContext().getApplicationContext();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        loader.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = image.getBitmap(context);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null && image == currentImage) {
                            setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }
}
