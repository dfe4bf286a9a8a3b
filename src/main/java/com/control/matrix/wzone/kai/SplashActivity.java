/*
 * Runs the splash screen after a first-launch privacy consent dialog. A progress bar advances one
 * step every 20 ms on the main looper, and at each multiple of 20 it may request a splash ad
 * through AdSplashManager, but only if the stored appSwitch is "0" and the mediation SDK config
 * has loaded. The shared-preference flag "config_b" records that a request was made, so the loop
 * issues at most one request; initSplash clears it first. A loaded ad is shown in the splash
 * container, and load failure, timeout, skip or dismiss open TabActivity. If the bar fills with no
 * request made, the loop opens TabActivity itself.
 */
package com.control.matrix.wzone.kai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.control.matrix.wzone.R;
import com.control.matrix.wzone.TabActivity;
import com.control.matrix.wzone.ks.PrivacyDialogFragment;
import com.control.matrix.wzone.ks.SpUtil;
import com.control.matrix.wzone.mvp.XActivity;
import com.control.matrix.wzone.utils.SPUtils;

public class SplashActivity extends XActivity {
    private static final String TAG = AppConst.TAG_PRE + SplashActivity.class.getSimpleName();
    private AdSplashManager mAdSplashManager;
    /**
     * Empty until the progress loop requests an ad; onAdShowFail reloads with this same unit ID.
     */
    private String mAdUnitId = "";
    private FrameLayout mSplashContainer;
    /**
     * Bound to the main looper so progressRunnable runs on the UI thread and can update the
     * progress bar directly.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * 强制加载兜底广告标志
     */
    public static final String EXTRA_FORCE_LOAD_BOTTOM = "extra_force_load_bottom";
    /**
     * Read from the launch intent in initSplash and handed to AdSplashManager at construction.
     */
    private boolean mForceLoadBottom;

    private ProgressBar progressBar;
    private LinearLayout ll_bottom;

    /**
     * Preference key stored as true once the user accepts the dialog, so later launches skip it.
     */
    public static final String KEY_USER_AGREE_PRIVACY = "user_agree_privacy";

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        handlePermission();
    }

    /**
     * Declining finishes the activity without loading anything; accepting saves consent and then
     * takes the same initSplash path as a returning user.
     */
    private void handlePermission() {
        boolean isUserAgreePrivacy = SpUtil.getBoolean(this, KEY_USER_AGREE_PRIVACY, false);
        if (!isUserAgreePrivacy) {
            Log.e("InitChecker", "隱私政策彈窗");
            PrivacyDialogFragment.showPrivacyDialog(this, new PrivacyDialogFragment.PrivacyReadStateListener() {
                @Override
                public void onNotAccept() {
                    finish();
                }

                @Override
                public void onAccept() {
                    SpUtil.setBoolean(SplashActivity.this, KEY_USER_AGREE_PRIVACY, true);
                    initSplash();
                }
            });
        } else {
            Log.e("InitChecker", "非初次進入，不用彈窗直接加載");
            initSplash();
        }
    }
    public void initSplash() {
        Log.e("InitChecker", "加載開屏廣告");
        progressBar = findViewById(R.id.progressBar);
        ll_bottom = findViewById(R.id.ll_bottom);
        mSplashContainer = findViewById(R.id.splash_container);
        mForceLoadBottom = getIntent().getBooleanExtra(EXTRA_FORCE_LOAD_BOTTOM, false);
        // Must run before initAdLoader, because the listener object is passed into the
        // AdSplashManager constructor and would otherwise be null.
        initListener();
        initAdLoader();

        if (mAdSplashManager != null) {
            // Clears both flags so a previous launch's state cannot block this launch's request;
            // config_a is set later only when the screen exits without a request.
            SPUtils.setSP(this,"config_b", false);
            SPUtils.setSP(this,"config_a", false);
            // Starts the progress loop on the main looper; onDestroy removes it.
            mHandler.postDelayed(progressRunnable, 20);
        }
    }
    private GMSplashAdListener mSplashAdListener;

    /**
     * A show failure retries the load with the last unit ID, while skip and dismiss both leave for
     * the main screen.
     */
    public void initListener() {
        mSplashAdListener = new GMSplashAdListener() {

            @Override
            public void onAdClicked() {
                Log.d(TAG, "onAdClicked");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
            }

            @Override
            public void onAdShowFail(AdError adError) {
                Log.d(TAG, "onAdShowFail");
                if (mAdSplashManager != null) {
                    mAdSplashManager.loadSplashAd(mAdUnitId);
                }
            }

            @Override
            public void onAdSkip() {
                Log.d(TAG, "onAdSkip");
                goToMainActivity();
            }

            @Override
            public void onAdDismiss() {
                Log.d(TAG, "onAdDismiss");
                goToMainActivity();
            }
        };
    }

    public void initAdLoader() {
        mAdSplashManager = new AdSplashManager(this, mForceLoadBottom, new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadFail(AdError adError) {
                Log.e(TAG, adError.message);
                Log.e(TAG, "load splash ad error : " + adError.code + ", " + adError.message);
                // The splash ad may be absent after a failure, so its load info is logged only
                // when present.
                if (null != mAdSplashManager.getSplashAd()) {
                    Log.e(TAG, "ad load infos: " + mAdSplashManager.getSplashAd().getAdLoadInfoList());
                }
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoadSuccess() {
                Log.e(TAG, "load splash ad success ");
                mAdSplashManager.printInfo();
                // Hides the bottom bar before the ad is drawn into the splash container.
                ll_bottom.setVisibility(View.GONE);
                mAdSplashManager.getSplashAd().showAd(mSplashContainer);
            }

            @Override
            public void onAdLoadTimeout() {
                goToMainActivity();
            }
        }, mSplashAdListener);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting progress loop so it cannot touch views or start activities
        // after destruction.
        mHandler.removeCallbacks(progressRunnable);
        if (mAdSplashManager != null) {
            mAdSplashManager.destroy();
        }
    }

    /**
     * Shared exit for the load-fail, timeout, skip and dismiss callbacks and for the loop's
     * no-request path; it starts TabActivity, empties the ad container and finishes.
     */
    private void goToMainActivity() {
        startActivity(new Intent(this, TabActivity.class));

        mSplashContainer.removeAllViews();
        finish();
    }

    // Advances the progress bar every 20 ms; every 20 steps it tries to load the splash ad once,
    // and when the bar is full without an ad having been requested it opens the main screen.
    Runnable progressRunnable = new Runnable() {

        @Override
        public void run() {

                    // Once progress reaches 100, the next tick falls to the else branch and the
                    // loop stops reposting.
                    if (progressBar.getProgress() != 100) {

                        progressBar.setProgress(progressBar.getProgress() + 1);


                        // Starting from 0, checks happen at 20, 40, 60, 80 and 100, about every
                        // 400 ms, so a failed condition is simply retried at the next multiple.
                        if (progressBar.getProgress() % 20 == 0) {
                            // Falls back to the string resource when no value has been stored.
                            String appSwitch = (String) SPUtils.getSP(context,
                                    "appSwitch",
                                    context.getResources().getString(R.string.appSwitch));
                            System.out.println("appSwitch"+appSwitch);


                            //必須在初始化之後才可以加載廣告内容
                            if (appSwitch.equals("0")) {
                                // Ads may only be requested after the SDK config has loaded; until
                                // then each check does nothing.
                                boolean initState = GMMediationAdSdk.configLoadSuccess();
                                System.out.println("GMMediationAdSdk 初始化："+initState);
                                if (initState) {
                                    String screenId = (String) SPUtils.getSP(context,
                                            "screenId",
                                            context.getResources().getString(R.string.screenId));
                                    // Set to true before loadSplashAd is called, so every later
                                    // check skips the request.
                                    boolean adRequested = (boolean) SPUtils.getSP(context,"config_b", false);
                                    if (!adRequested) {

                                        SPUtils.setSP(SplashActivity.this,"config_b", true);

                                        mAdUnitId = screenId;
                                        mAdSplashManager.loadSplashAd(screenId);
                                    }
                                }
                            }
                        }


                        // Reposts regardless of the request, so the bar keeps filling while the ad
                        // loads.
                        mHandler.postDelayed(progressRunnable, 20);


                    } else {
                        // When an ad was requested, leaving this screen is left to the load-fail,
                        // timeout, skip and dismiss callbacks.
                        boolean adRequested = (boolean) SPUtils.getSP(SplashActivity.this,"config_b", false);
                        if (!adRequested) {

                            // Records that this launch reached the main screen without requesting
                            // an ad.
                            SPUtils.setSP(SplashActivity.this,"config_a", true);

                            goToMainActivity();

                            finish();
                        }

                    }

            }

        };

}
