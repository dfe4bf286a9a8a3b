// Stand-in for the short-video SDK's entry DPSdk: no videos are served. init hands over to the plug-in
// loader DPSdkPlugin (app code); the live service keeps its listener and tells it the live part's init
// result; the widget factory's draw widget shows a plain "Video feed" placeholder.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.plugin.DPSdkPlugin;

public final class DPSdk {
    private static final LiveService LIVE = new LiveService();
    private static final WidgetFactory FACTORY = new WidgetFactory();

    public static void init(Context context, String configName, DPSdkConfig config) {
        DPSdkPlugin.INSTANCE.initDp(context, configName, config);
    }

    public static boolean isInitSuccess() {
        return DPSdkPlugin.INSTANCE.isInitSuccess();
    }

    public static LiveService liveService() {
        return LIVE;
    }

    public static WidgetFactory factory() {
        return FACTORY;
    }

    public static class LiveService {
        private ILiveListener listener;

        public void registerLiveListener(ILiveListener listener) {
            this.listener = listener;
            listener.onLiveInitResult(isInitSuccess());
        }
    }

    public static class WidgetFactory {
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            Fragment feed = new VideoFeed();
            return new IDPWidget() {
                @Override
                public Fragment getFragment() {
                    return feed;
                }

                @Override
                public boolean canBackPress() {
                    return true;
                }
            };
        }
    }

    public static class VideoFeed extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setBackgroundColor(Color.rgb(144, 202, 249));
            view.setGravity(Gravity.CENTER);
            view.setTextSize(24);
            view.setText("Video feed");
            return view;
        }
    }
}
