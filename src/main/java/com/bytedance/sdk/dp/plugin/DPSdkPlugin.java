/*
 * Loads a plugin-delivered SDK implementation on demand and drives its initialization as a small
 * state machine. initDp validates the config and records the caller's listener. Then, depending on
 * the current state, it starts registration with the ad manager (INIT), initializes an
 * already-loaded implementation (LOADED), or just waits or reports. The ad manager reports back
 * through onPluginListener, which on success reflects the implementation class out of the plugin's
 * class loader and forwards initDp to it. Results funnel through onDPSdkInitResult, which sets the
 * state and notifies the stored outside listeners; a network callback retries fetching once if the
 * network was down at start.
 */
package com.bytedance.sdk.dp.plugin;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.IDPSdk;
import com.bytedance.sdk.dp.ad.AdManagerAdpater;
import com.bytedance.sdk.dp.ad.AdSdkAdapter;
import com.bytedance.sdk.dp.ad.IPluginListener;
import com.bytedance.sdk.dp.utils.AssertHelper;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.NetworkUtils;
import com.bytedance.sdk.dp.utils.a_2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DPSdkPlugin extends ConnectivityManager.NetworkCallback implements IDPSdk, IPluginListener {
    private static final String TAG = "DPSdkPlugin";
    public static final int EVENT_TYPE_PLUGIN_UPDATE = 1;
    public static final int STATUS_PLUGIN_LOAD_SUCCESS = 1000;
    public static final int STATUS_PLUGIN_LOAD_FAILED = 1001;
    public static final String DPSDKIMPL_CLASS_NAME = "com.bytedance.sdk.dp.sdk_init.DPSdkImpl";
    /**
     * Single shared instance; it is the object loadAndFetchPlugin registers, so plugin load events
     * always arrive here.
     */
    public static final DPSdkPlugin INSTANCE = new DPSdkPlugin();
    /**
     * Filled on the first successful lookup in getMetaDataInApp and reused for every later key.
     */
    private static ApplicationInfo applicationInfoCache;

    /**
     * Set from the plugin's class loader after a successful load and null until then, which
     * initializeDPSdk treats as a failed init.
     */
    public static IDPSdk mDPSdk;
    private Context mContext;
    /**
     * True when the network was inactive at init; onAvailable consumes it once to retry the fetch.
     */
    private boolean mIsNeedTriggerFetch = false;
    private String mConfigName;
    private DPSdkConfig mConfig;
    /**
     * Transitions: INIT to LOADING in initDpInternal, LOADING to INITIALIZING on load success,
     * then INITIALIZED or LOADED via onDPSdkInitResult; a load failure returns to INIT.
     */
    private PluginState mState = PluginState.INIT;
    private ArrayList<DPSdkConfig.InitListener> mListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mInstalled;
    /**
     * Stays -1 until loadAndFetchPlugin stamps the registration start; the report calls subtract
     * it to get the elapsed load time.
     */
    private long mStartTime = -1;
    public static long sStartInitTime;

    /**
     * Caller listeners collected across initDp calls; they are called from onDPSdkInitResult, or
     * directly in the INITIALIZED case.
     */
    private final List<DPSdkConfig.InitListener> mOutInitListeners = new ArrayList<>();

    public enum PluginState {
        INIT,
        LOADING,
        LOADED,
        INITIALIZING,
        INITIALIZED
    }

    @Override
    public void initDp(Context context, String configName, DPSdkConfig config) {
        sStartInitTime = SystemClock.elapsedRealtime();
        // verify
        AssertHelper.throwNull(context, "context can not be null");
        AssertHelper.throwNull(configName, "configName can not be null");
        AssertHelper.throwNull(config, "DPSdkConfig can not be null");

        LG.DEBUG = config.isDebug();

        LG.d(TAG, "init: start");

        a_2.a(context);

        DPSdkPluginHelper.initId(context, configName);

        DPSdkPluginHelper.initPluginInfo(context);

        // Both ids are filled by the helper calls above from the named config; if either is empty
        // the assertion fails and initialization goes no further.
        AssertHelper.throwFalse(!TextUtils.isEmpty(DPSdkPluginHelper.sInitAppId) && !TextUtils.isEmpty(DPSdkPluginHelper.sInitSiteId), "config file parse error");

        DPSdkConfig.InitListener  initListener= config.getInitListener();
        // Captured before setInitListener overwrites the config's listener with
        // mInnerInitListener. The inner listener is excluded because a config reused for a second
        // call would otherwise add the relay as an outside listener, and onDPSdkInitResult would
        // call back into itself.
        if (initListener != null && initListener != mInnerInitListener) {
            mOutInitListeners.add(initListener);
        }

        LG.d("pacakgeName = " + packageName());

        // LOADING and INITIALIZING do nothing more: the listener added above is notified when the
        // running attempt finishes.
        switch (mState) {
            case INIT:
                LG.d(TAG, "init: start loading plugin");
                setInitListener(config);
                initDpInternal(context, configName, config);
                break;
            case LOADING:
                LG.d(TAG, "init: DPSdk plugin is loading, please wait");
                break;
            case LOADED:
                LG.d(TAG, "init: start initializing DPSdk");
                setInitListener(config);
                initializeDPSdk(context, configName, config);
                break;
            case INITIALIZING:
                LG.d(TAG, "init: DPSdk is initializing, please wait");
                break;
            case INITIALIZED:
                LG.d(TAG, "init: DPSdk has been initialized, no need to init");
                if (initListener != null) {
                    initListener.onInitComplete(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handed to the implementation as the config's listener, so its result passes through
     * onDPSdkInitResult, which updates the state before fanning out.
     */
    private final DPSdkConfig.InitListener mInnerInitListener = new DPSdkConfig.InitListener() {
        @Override
        public void onInitComplete(boolean success) {
            DPSdkPlugin.this.onDPSdkInitResult(success);
        }
    };

    private void setInitListener(DPSdkConfig config) {
        config.setInitListener(mInnerInitListener);
    }

    private void initDpInternal(Context context, String configName, DPSdkConfig config) {
        mState = PluginState.LOADING;
        this.mContext = context;
        this.mConfigName = configName;
        this.mConfig = config;
        // Records an offline start so onAvailable can retry the fetch; loading still proceeds now
        // either way.
        if (!NetworkUtils.isActive(context)) {
            mIsNeedTriggerFetch = true;
        }

        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // onAvailable is also called for networks already up at registration, but it only acts
            // when mIsNeedTriggerFetch is set.
            cm.registerNetworkCallback(new NetworkRequest.Builder().build(), this);
        }
        loadAndFetchPlugin();
    }

    private void loadAndFetchPlugin() {
        mInstalled = Zeus.isPluginInstalled(packageName());
        if (mInstalled) {
            LG.d(TAG, packageName() + " plugin has already installed");
        } else {
            LG.d(TAG, packageName() + " plugin has not installed yet");
        }

        AdManagerAdpater adManager = AdSdkAdapter.getAdManager();
        // Registration needs the ad manager, so initDp fails with an exception if it has not been
        // set up first.
        if (adManager == null) {
            throw new RuntimeException("TTAdSdk has not been initialized, please initialize DPSdk after that");
        }

        DPSdkPluginReporter.getInstance().logEventRegisterStart(mInstalled, "3.5.0.0");
        mStartTime = SystemClock.elapsedRealtime();
        // Registers the shared instance, which supplies packageName and config and receives load
        // events in onPluginListener.
        adManager.register(INSTANCE);
    }

    @Override
    public void onPluginListener(final int eventType, final ClassLoader cl, Resources res, final Bundle extras) {
        // A success event without a class loader matches no branch and is ignored, leaving the
        // state at LOADING.
        if (eventType == STATUS_PLUGIN_LOAD_SUCCESS && cl != null) {
            // Posted to the main-looper handler so state changes and listener callbacks run on the
            // main thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Plugin plugin = Zeus.getPlugin(packageName());
                    // If the plugin cannot be found, the runnable returns without reporting and
                    // the state stays at LOADING.
                    if (plugin == null) {
                        return;
                    }
                    int version = plugin.getVersion();

                    DPSdkPluginReporter.getInstance().logEventRegisterFinish(mInstalled, "3.5.0.0", 1, 0, String.valueOf(version), SystemClock.elapsedRealtime() - mStartTime);

                    LG.d(TAG, "DPSdk plugin load success, plugin version = " + version);
                    mState = PluginState.INITIALIZING;
                    mDPSdk = getDPSdkImpl();
                    initializeDPSdk(mContext, mConfigName, mConfig);
                }
            });
        } else if (eventType == STATUS_PLUGIN_LOAD_FAILED) {
            LG.e(TAG, "plugin fetch and load failed");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Failure code taken from extras, or -1 when extras or the key is absent; it
                    // is only used in the report.
                    int code = extras != null ? extras.getInt("code", -1) : -1;
                    // onDPSdkInitResult(false) sets LOADED and notifies listeners; the state is
                    // then reset to INIT, so a later initDp starts a fresh load.
                    onDPSdkInitResult(false);
                    mState = PluginState.INIT;
                    DPSdkPluginReporter.getInstance().logEventRegisterFinish(mInstalled, "3.5.0.0", 0, code, "", SystemClock.elapsedRealtime() - mStartTime);
                }
            });
        } else if (eventType == EVENT_TYPE_PLUGIN_UPDATE) {
            LG.d(TAG, "plugin is loading...");
        }
    }

    /**
     * Loads the implementation class through the plugin's class loader and calls its static
     * no-argument getInstance; any exception is reported as a failed init and null is returned.
     */
    private IDPSdk getDPSdkImpl() {
        IDPSdk dpSdk = null;
        try {
            Class<?> clazz = Zeus.getPlugin(packageName()).mClassLoader.loadClass(DPSDKIMPL_CLASS_NAME);
            Method method = clazz.getDeclaredMethod("getInstance");
            dpSdk = (IDPSdk) method.invoke(null);
        } catch (Exception e) {
            LG.d(TAG, "DPSdkImpl class load failed");
            onDPSdkInitResult(false);
            e.printStackTrace();
        }
        return dpSdk;
    }

    /**
     * If the implementation already reports success, completion is signalled at once. Otherwise
     * initDp is forwarded with the config whose listener is mInnerInitListener, so the result
     * returns through onDPSdkInitResult.
     */
    private void initializeDPSdk(Context context, String configName, DPSdkConfig config) {
        if (mDPSdk == null) {
            LG.d(TAG, "DPSdk impl is null ");
            onDPSdkInitResult(false);
            return;
        }

        boolean initSuccess = mDPSdk.isInitSuccess();
        if (!initSuccess) {
            mDPSdk.initDp(context, configName, config);
        } else {
            onDPSdkInitResult(true);
        }
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        LG.d(TAG, "network available");

        // Only the first available network after an offline start triggers a retry; the flag is
        // cleared before registering so repeated callbacks do not register again.
        if (mIsNeedTriggerFetch) {
            LG.d(TAG, "need trigger plugin fetching");
            mIsNeedTriggerFetch = false;
            AdManagerAdpater adManager = AdSdkAdapter.getAdManager();
            if (adManager != null) {
                // The retry registers a listener with the same package name and config bundle but
                // ignores its events.
                adManager.register(new IPluginListener() {
                    @Override
                    public String packageName() {
                        return DPSdkPlugin.INSTANCE.packageName();
                    }

                    @Override
                    public Bundle config() {
                        return getConfig();
                    }

                    @Override
                    public void onPluginListener(int eventType, ClassLoader cl, Resources res, Bundle extras) {
                        // nothing
                    }
                });
            }
        }
    }

    /**
     * A failure drops back to LOADED rather than INIT, so a later initDp retries initializeDPSdk
     * with the already-loaded implementation instead of reloading the plugin.
     */
    public void onDPSdkInitResult(boolean success) {
        if (success) {
            mState = PluginState.INITIALIZED;
        } else {
            mState = PluginState.LOADED;
        }

        for (DPSdkConfig.InitListener listener : mOutInitListeners) {
            if (listener != null) {
                listener.onInitComplete(success);
            }
        }
    }

    @Override
    public boolean isInitSuccess() {
        // Reflects this wrapper's state, not the implementation's own isInitSuccess.
        return mState == PluginState.INITIALIZED;
    }

    @Override
    public String packageName() {
        return DPSdkPluginHelper.getPackageName();
    }

    @Override
    public Bundle config() {
        return getConfig();
    }

    /**
     * Builds the bundle from the app's manifest meta-data JSON; missing meta-data or JSON that
     * fails to parse yields an empty bundle.
     */
    private static Bundle getConfig() {
        Bundle bundle = new Bundle();
        String metaData = getMetaDataInApp(a_2.getContext(), DPSdkPluginHelper.getMetaDataName());
        if (metaData != null) {
            try {
                JSONObject jsonObject = new JSONObject(metaData);
                String version = jsonObject.optString("apiVersionCode");
                // The lookahead (?!^) matches every position except the start, so "350" splits
                // into "3","5","0" and joins to "3.5.0".
                String[] split = version.split("(?!^)");
                bundle.putString("sdk_version", TextUtils.join(".", split));
                bundle.putString("plugin_version", "3.5.0.0");
                bundle.putString("app_id", DPSdkPluginHelper.sInitSiteId);
                LG.d(TAG, "bundle = " + bundle);
            } catch (JSONException e) {
                // ignore
            }
        }
        return bundle;
    }

    /**
     * Returns the meta-data value as a string, or null when the context, application info,
     * meta-data or key is missing. A failed lookup leaves the cache null, so the next call tries
     * again.
     */
    public static String getMetaDataInApp(Context context, String key) {
        if (context == null) {
            return null;
        }
        if (applicationInfoCache == null) {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            try {
                applicationInfoCache = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (applicationInfoCache != null && applicationInfoCache.metaData != null) {
            Object value = applicationInfoCache.metaData.get(key);
            if (value != null) {
                return value.toString();
            }
        }

        return null;
    }

    public static String getPackageName() {
        return INSTANCE.packageName();
    }
}
