/*
 * Fetches remote app parameters and uses them to decide whether to start the ad manager. onCreate
 * adds nothing beyond the superclass, so init must be called explicitly with a context. init
 * registers the network provider and requests the parameters for this package and channel. It
 * writes each returned field into preferences under a matching key and runs initSdk only when
 * appSwitch is "0"; a failed request stores "1" under appSwitch.
 */
package com.control.matrix.wzone;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.control.matrix.wzone.bean.ResponsesBean;
import com.control.matrix.wzone.kai.GMAdManagerHolder;
import com.control.matrix.wzone.net.ApiSubscriber;
import com.control.matrix.wzone.net.NetError;
import com.control.matrix.wzone.net.NetProvider;
import com.control.matrix.wzone.net.RequestHandler;
import com.control.matrix.wzone.net.XApi;
import com.control.matrix.wzone.service.BaseHttpResult;
import com.control.matrix.wzone.service.YKQService;
import com.control.matrix.wzone.utils.RomUtils2;
import com.control.matrix.wzone.utils.SPUtils;
import com.facebook.stetho.Stetho;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

    }

    public void init(Context context) {
        initXapi();
        // The base URL comes from the platform.baseUrl system property, falling back to the
        // built-in default; the response passes through the API transformer and the scheduler
        // before subscribe.
        XApi.getInstance().
                getRetrofit(System.getProperty("platform.baseUrl", "http://203.0.113.10:8090/api/platform/"), true)
                .create(YKQService.class)
                .getParameters("1", "com.control.matrix.wzone", RomUtils2.getChannelValue())
                .compose(XApi.<BaseHttpResult<ResponsesBean>>getApiTransformer())
                .compose(XApi.<BaseHttpResult<ResponsesBean>>getScheduler())
                .subscribe(new ApiSubscriber<BaseHttpResult<ResponsesBean>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure, keep the ad SDK switched off
                        SPUtils.setSP(context, "appSwitch", "1");
                    }

                    @Override
                    public void onNext(BaseHttpResult<ResponsesBean> result) {
                        Log.e("======", "====onNext==" + result.getData().toString());
                        String appSwitch = result.getData().getAppSwitch();
                        String screenId = result.getData().getScreenId();
                        String encourageId = result.getData().getEncourageId();
                        String insertId = result.getData().getInsertId();
                        String appId = result.getData().getAppId();
                        String videoSwitch = result.getData().getVideoSwitch();
                        String bookSwitch = result.getData().getBookSwitch();
                        // Every value is stored before the switch check, so the parameters stay in
                        // preferences even when the SDK is not started.
                        SPUtils.setSP(context, "appSwitch", appSwitch);
                        SPUtils.setSP(context, "screenId", screenId);
                        SPUtils.setSP(context, "encourageId", encourageId);
                        SPUtils.setSP(context, "insertId", insertId);
                        SPUtils.setSP(context, "appId", appId);
                        SPUtils.setSP(context, "videoSwitch", videoSwitch);
                        SPUtils.setSP(context, "bookSwitch", bookSwitch);
                        // Any value other than "0" leaves initSdk unrun for this launch.
                        if (appSwitch.equals("0")) {
                            initSdk(context);
                        }

                    }
                });
    }

    /**
     * Starts the Stetho debugging bridge, then the ad manager holder, both with the same context.
     */
    private void initSdk(Context context) {
        Stetho.initializeWithDefaults(context);
        GMAdManagerHolder.init(context);
    }

    private void initXapi() {
        // Provider settings: logging on, no cookie jar, no extra interceptors, no custom request
        // handler, no progress dispatch, and handleError returns false for every error.
        XApi.registerProvider(new NetProvider() {

            @Override
            public boolean configLogEnable() {
                return true;
            }

            @Override
            public void configHttps(OkHttpClient.Builder builder) {
                // ignore
            }

            @Override
            public CookieJar configCookie() {
                return null;
            }

            @Override
            public long configConnectTimeoutMills() {
                return 0;
            }


            @Override
            public long configReadTimeoutMills() {
                return 600060L;
            }

            @Override
            public Interceptor[] configInterceptors() {
                return new Interceptor[0];
            }

            @Override
            public boolean handleError(NetError error) {
                return false;
            }

            @Override
            public boolean dispatchProgressEnable() {
                return false;
            }

            @Override
            public RequestHandler configHandler() {
                return null;
            }
        });
    }

}
