/*
 * Builds the main screen's bottom navigation bar and its tab fragments. initData reads the
 * videoSwitch preference. When it is "0", the screen waits for the DP SDK to finish initializing,
 * either at once if DPSdk already reports success or later through a successful DPInitEvent on the
 * Bus, and init then builds the draw widget before the tabs. Otherwise the tabs are built right
 * away. Home and me tabs are always present, and video and novel tabs are inserted between them by
 * their preference switches; the draw widget also gets first say over back presses.
 */
package com.control.matrix.wzone;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPPageState;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.control.matrix.wzone.mvp.XActivity;
import com.control.matrix.wzone.novel.NovelServiceImpl;
import com.control.matrix.wzone.router.Router;
import com.control.matrix.wzone.ui.home.HomeFragment;
import com.control.matrix.wzone.ui.notifications.NotificationsFragment;
import com.control.matrix.wzone.utils.SPUtils;
import com.control.matrix.wzone.utils.ShowChaQuanPingUtils;
import com.control.matrix.wzone.video.Bus;
import com.control.matrix.wzone.video.BusEvent;
import com.control.matrix.wzone.video.DPHolder;
import com.control.matrix.wzone.video.DPInitEvent;
import com.control.matrix.wzone.video.IBusListener;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 功能：主viewpager栏
 */
public class TabActivity extends XActivity {
    /**
     * Bottom bar that holds the tab fragments once initViewPager has built it.
     */
    private EasyNavigationBar mTabLayout;
    /**
     * Draw widget whose fragment fills the video tab; it stays null unless init ran, which is why
     * back handling checks for null.
     */
    private IDPWidget mIDPWidget;
    /**
     * Set once init has built the widget and tabs, so whichever of the two init triggers
     * (immediate SDK check or bus event) comes second does nothing.
     */
    private boolean isInited = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTabLayout = findViewById(R.id.tab_easyBar);
        //判断是否打开沉浸式
        if (((String) SPUtils.getSP(TabActivity.this, "videoSwitch", "1")).equals("0")) {
            // The listener is registered before the DPSdk.isInitSuccess check so that an init
            // finishing afterward still reaches init; if both paths fire, isInited stops a second
            // build.
            Bus.getInstance().addListener(mBusListener);
            if (DPSdk.isInitSuccess()) {
                init();
            }
        } else {
            // Without the video tab no widget is needed, so the tabs are built directly.
            initViewPager();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters the bus listener so a later DPInitEvent cannot call init on a destroyed
        // activity.
        Bus.getInstance().removeListener(mBusListener);
    }

    /**
     * Opens this activity from the given activity through Router with an empty extras bundle.
     */
    public static void launch(Activity activity) {
        Router.newIntent(activity)
                .to(TabActivity.class)
                .data(new Bundle())
                .launch();
    }

    @Override
    public Object newP() {
        // No presenter is supplied to XActivity.
        return null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super so it drops the fragment state super just saved under this key: at the
        // top level for the old support library, inside the saved-state registry's bundle for
        // AndroidX. Recreation then will not restore old tab fragments alongside the ones initData
        // builds again.
        String FRAGMENTS_TAG = "android:support:fragments";
        outState.putParcelable(FRAGMENTS_TAG, null);
        Bundle registryState = outState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        if (registryState != null) {
            registryState.remove(FRAGMENTS_TAG);
        }
    }

    @Override
    public void onBackPressed() {
        // When the widget's canBackPress returns false the press is consumed here and the activity
        // is not closed; with no widget, back works as usual.
        if (mIDPWidget != null && !mIDPWidget.canBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    private IBusListener mBusListener = new IBusListener() {
        @Override
        public void onBusEvent(BusEvent event) {
            // Only successful DPInitEvents lead to init; failed init events and other event types
            // are ignored.
            if (event instanceof DPInitEvent) {
                DPInitEvent initEvent = (DPInitEvent) event;
                if (initEvent.isSuccess) {
                    init();
                }
            }
        }
    };

    private void init() {
        // Guards against building the widget and tab bar twice.
        if (isInited) {
            return;
        }
        // The widget must exist before initViewPager, which adds mIDPWidget.getFragment() as the
        // video tab.
        initDrawWidget();
        initViewPager();
        isInited = true;
    }

    /**
     * Collects parallel lists of titles, unselected icons, selected icons and fragments, appending
     * each tab to all four in the same order so index i describes one tab, then hands them to the
     * navigation bar.
     */
    private void initViewPager() {

        //tab标题
        List<String> tabStrings = new ArrayList<>();
        tabStrings.add(getResources().getString(R.string.title_home));
        //tab未选中时图标
        List<Integer> tabNormalIcons = new ArrayList<>();
        tabNormalIcons.add(R.mipmap.ic_home_a);
        //tab选中时图标
        List<Integer> tabSelectIcons = new ArrayList<>();
        tabSelectIcons.add(R.mipmap.ic_home_l);
        //tab子fragment
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());

        //判断是否打开沉浸
        String video_switch = (String) SPUtils.getSP(TabActivity.this, "videoSwitch", "1");
        // Both switches default to "1", so a tab appears only when its preference is stored as
        // "0"; the stored value must be a String for the cast to succeed.
        String book_switch = (String) SPUtils.getSP(TabActivity.this, "bookSwitch", "1");

        if (video_switch.equals("0")) {
            tabStrings.add(getResources().getString(R.string.title_video));
            tabNormalIcons.add(R.mipmap.ic_video_a);
            tabSelectIcons.add(R.mipmap.ic_video_l);
            // Relies on init having built mIDPWidget first; on the direct initViewPager path
            // videoSwitch is not "0", so this branch is skipped there.
            fragments.add(mIDPWidget.getFragment());
        }

        //判断是否打开阅读
        if (book_switch.equals("0")) {
            tabStrings.add(getResources().getString(R.string.title_novel));
            tabNormalIcons.add(R.mipmap.ic_novel_a);
            tabSelectIcons.add(R.mipmap.ic_novel_l);
            // The novel service is initialized with the application before its fragment is
            // requested from the same instance.
            NovelServiceImpl.Companion.getInstance().init(getApplication());
            fragments.add(NovelServiceImpl.Companion.getInstance().getNovelFragment());
        }
        //我的tab
        fragments.add(new NotificationsFragment());
        // Me is always the last tab; its fragment was appended just above, which keeps the four
        // lists aligned.
        tabNormalIcons.add(R.mipmap.ic_me_a);
        tabSelectIcons.add(R.mipmap.ic_me_l);
        tabStrings.add(getResources().getString(R.string.title_me));

        //底部标题
        String[] tabTitles = new String[tabNormalIcons.size()];
        //底部未选中图标
        int[] tabNormalIconId = new int[tabNormalIcons.size()];
        //底部选中图标
        int[] tabSelectIconId = new int[tabNormalIcons.size()];

        // Copies the lists into the arrays the bar takes, using the icon count for all of them;
        // e.g. videoSwitch "0" and bookSwitch "1" give three tabs, home, video and me, at indices
        // 0 to 2.
        for (int i = 0; i < tabNormalIcons.size(); i++) {
            tabNormalIconId[i] = tabNormalIcons.get(i);
            tabSelectIconId[i] = tabSelectIcons.get(i);
            tabTitles[i] = tabStrings.get(i);
        }

        // Hands the arrays and fragments to the bar together with the support fragment manager;
        // the closing build() call creates the tabs.
        mTabLayout.defaultSetting().titleItems(tabTitles).normalIconItems(tabNormalIconId).selectIconItems(tabSelectIconId).fragmentList(fragments).
                fragmentManager(getSupportFragmentManager()).iconSize(20).tabTextSize(12).tabTextTop(5).
                normalTextColor(getResources().getColor(R.color.black2)).selectTextColor(getResources().getColor(R.color.colorPrimaryDark)).
                scaleType(ImageView.ScaleType.CENTER_INSIDE)
                .navigationBackground(Color.parseColor("#ffffff"))
                .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabSelectEvent(View view, int position) {
                        return false;
                    }

                    @Override
                    public boolean onTabReSelectEvent(View view, int position) {
                        return false;
                    }
                })
                .smoothScroll(false)//点击Tab 是否平滑滚动
                .canScroll(false)//水平方向是否可以滚动
                .mode(0)//设置模式
                .navigationHeight(49)
                .hasPadding(true)// 是否启用Padding属性
                .textSizeType(1)
                .setOnTabLoadListener(new EasyNavigationBar.OnTabLoadListener() {
                    @Override
                    public void onTabLoadCompleteEvent() {
                        //tab加载完成回调

                    }
                })
                .build();//构建EasyNavigationBar

    }

    private void initDrawWidget() {
        // Builds the draw widget through the shared DPHolder; the adOffset of 49 is the same value
        // as the navigationHeight given to the tab bar.
        mIDPWidget = DPHolder.getInstance().buildDrawWidget(
                DPWidgetDrawParams.obtain()

                        // live ad id - 请确保在穿山甲平台配置
                        .liveAdCodeId("947474066")
                        // live native ad id - 请确保在穿山甲平台配置
                        .liveNativeAdCodeId("947474068")

                        // ad offset
                        .adOffset(49)
                        .hideClose(true, null)

                        .listener(new IDPDrawListener() {
                            // Every callback below only writes its name to the debug log, adding
                            // the position for page changes, the page state for state changes and
                            // the data for shares.
                            @Override
                            public void onDPRequestSuccess(List<Map<String, Object>> data) {
                                log("onDPRequestSuccess");
                            }

                            @Override
                            public void onDPRequestFail(int code, String msg, Map<String, Object> extraInfo) {
                                log("onDPRequestFail");
                            }

                            @Override
                            public void onDPClickAvatar(Map<String, Object> data) {
                                log("onDPClickAvatar");
                            }

                            @Override
                            public void onDPVideoOver(Map<String, Object> data) {
                                log("onDPVideoOver");
                            }

                            @Override
                            public void onDPVideoPlay(Map<String, Object> data) {
                                log("onDPVideoPlay");
                            }

                            @Override
                            public void onDPVideoPause(Map<String, Object> data) {
                                log("onDPVideoPause");
                            }

                            @Override
                            public void onDPVideoContinue(Map<String, Object> data) {
                                log("onDPVideoContinue");
                            }

                            @Override
                            public void onDPPageChange(int position) {
                                log("onDPPageChange: " + position);
                            }

                            @Override
                            public void onDPRefreshFinish() {
                                log("onDPRefreshFinish");
                            }

                            @Override
                            public void onDPPageStateChanged(DPPageState dpPageState) {
                                log("onDPPageStateChanged pageState = " + dpPageState.toString());
                            }

                            @Override
                            public void onDPVideoCompletion(Map<String, Object> data) {
                                log("onDPVideoCompletion: ");
                            }

                            @Override
                            public void onDPClose() {
                                log("onDPClose");
                            }

                            @Override
                            public void onDPClickAuthorName(Map<String, Object> data) {
                                log("onDPClickAuthorName");
                            }

                            @Override
                            public void onDPClickLike(boolean like, Map<String, Object> data) {
                                log("onDPClickLike");
                            }

                            @Override
                            public void onDPClickComment(Map<String, Object> data) {
                                log("onDPClickComment");
                            }

                            @Override
                            public void onDPClickShare(Map<String, Object> data) {
                                log("onDPClickShare " + data.toString());
                            }
                            @Override
                            public void onDPRequestStart(Map<String, Object> data) {
                                log("onDPRequestStart");
                            }
                        })
        );
    }

    private static void log(String msg) {
        // String.valueOf turns a null message into "null"; all entries share the tag "======".
        Log.d("======", String.valueOf(msg));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11 is acted on; the appSwitch preference defaults to the appId string
        // resource, and ShowChaQuanPing runs only when the stored value is "0".
        if (requestCode == 11) {
            //判断是否开启插全屏
            String appSwitch = (String) SPUtils.getSP(context, "appSwitch", context.getResources().getString(R.string.appId));
            if (appSwitch.equals("0")) {
                new ShowChaQuanPingUtils().ShowChaQuanPing(TabActivity.this);
            }
        }
    }
}
