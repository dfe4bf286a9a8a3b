// Stand-in for the Pangolin novel SDK: no novels are served. attach reports success through the
// config's listener on the main thread, and the novel fragment is a plain placeholder.
package com.bytedance.novel.pangolin;

import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class NovelSDK {
    private static INovelImageLoader imageLoader;

    public static void attach(PangolinDocker docker, Application application) {
        NovelConfig.InitListener listener = docker.config.initListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitResult(true));
        }
    }

    public static void registerNovelImageLoader(INovelImageLoader loader) {
        imageLoader = loader;
    }

    public static Fragment getNovelFragment() {
        return new Placeholder();
    }

    public static class Placeholder extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setBackgroundColor(Color.rgb(255, 224, 178));
            view.setGravity(Gravity.CENTER);
            view.setTextSize(24);
            view.setText("Novels");
            return view;
        }
    }
}
