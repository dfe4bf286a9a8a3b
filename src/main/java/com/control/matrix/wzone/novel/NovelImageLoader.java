/*
 * Every call starts its own thread and downloads the image again, and nothing is cached or shared
 * between calls.
 */
package com.control.matrix.wzone.novel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bytedance.novel.pangolin.INovelImageLoader;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 小说SDK的图片加载：在子线程下载并解码，回到主线程设置到 ImageView。
 */
public class NovelImageLoader implements INovelImageLoader {

    @Override
    public void loadImage(String url, ImageView imageView) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    Bitmap bitmap;
                    // try-with-resources closes the stream before finally disconnects, even when
                    // decoding throws.
                    try (InputStream in = connection.getInputStream()) {
                        // decodeStream returns null for data it cannot decode, and that null is
                        // posted, which clears the view's image.
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        connection.disconnect();
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    // Any failure, including an HTTP error status that makes getInputStream throw,
                    // is only logged and leaves the view unchanged.
                    Log.e("NovelImageLoader", "load " + url, e);
                }
            }
        }).start();
    }
}
