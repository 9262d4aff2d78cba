package com.zenlatia.masejati.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import timber.log.Timber;

public class ImageLoaderUtil {

    /**
     * Downloads the image on a background thread and sets it on the main thread. The url is kept
     * as the view's tag, so a recycled row only shows the image asked for last.
     */
    public static void setImage(ImageView view, String url) {
        view.setTag(url);
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                Bitmap bitmap;
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
                view.post(() -> {
                    if (url.equals(view.getTag())) view.setImageBitmap(bitmap);
                });
            } catch (Exception e) {
                Timber.e(e);
            }
        }).start();
    }
}
