/*
 * Caches one Retrofit per base address, each over its own OkHttp client built from the static
 * provider. It also supplies two stream transformers: one turns unsuccessful results into
 * NetError, the other calls on an io thread and delivers on the main thread. registerProvider must
 * run before the first getRetrofit for any new address, because building a client reads the
 * provider.
 */
package com.control.matrix.wzone.net;

import android.util.Log;

import com.control.matrix.wzone.service.BaseHttpResult;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import org.reactivestreams.Publisher;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds and keeps one Retrofit per base address, over an OkHttp client made from the registered provider.
 */
public class XApi {
    /** The code a BaseHttpResult carries when the server succeeded. */
    public static final int SUCCESS_CODE = 200;

    /**
     * Package-private so that ApiSubscriber can ask it to handle errors.
     */
    static NetProvider provider;
    private static final XApi INSTANCE = new XApi();
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    public static XApi getInstance() {
        return INSTANCE;
    }

    public static void registerProvider(NetProvider netProvider) {
        provider = netProvider;
    }

    /**
     * The cache key is the address alone, so useRx counts only on the first call for an address
     * and later calls get the cached instance whatever they pass. synchronized keeps two threads
     * from building two instances for one address.
     */
    public synchronized Retrofit getRetrofit(String baseUrl, boolean useRx) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(buildClient())
                    .addConverterFactory(GsonConverterFactory.create());
            if (useRx) {
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            }
            retrofit = builder.build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    private OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 0 keeps OkHttp's default timeout
        if (provider.configConnectTimeoutMills() > 0) {
            builder.connectTimeout(provider.configConnectTimeoutMills(), TimeUnit.MILLISECONDS);
        }
        if (provider.configReadTimeoutMills() > 0) {
            builder.readTimeout(provider.configReadTimeoutMills(), TimeUnit.MILLISECONDS);
        }
        // Without a cookie jar from the provider, OkHttp's default, which stores no cookies, stays
        // in place.
        if (provider.configCookie() != null) {
            builder.cookieJar(provider.configCookie());
        }
        // Provider interceptors are added first, so they are outermost and see each request before
        // the handler and the logger do.
        for (Interceptor interceptor : provider.configInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        final RequestHandler handler = provider.configHandler();
        if (handler != null) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // The request the handler returns, not the original, goes on down the chain,
                    // and the response it returns is what outer interceptors receive.
                    return handler.onAfterRequest(chain.proceed(handler.onBeforeRequest(chain.request(), chain)), chain);
                }
            });
        }
        if (provider.configLogEnable()) {
            // Added last, so it logs the request as the handler changed it and the response code
            // before onAfterRequest runs.
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Response response = chain.proceed(chain.request());
                    Log.d("XApi", chain.request().method() + " " + chain.request().url() + " -> " + response.code());
                    return response;
                }
            });
        }
        // Called last, so the provider's HTTPS setup can override anything set above.
        provider.configHttps(builder);
        return builder.build();
    }

    /**
     * Turns a result that failed or carries no data into a NetError.
     */
    public static <T extends BaseHttpResult<?>> FlowableTransformer<T, T> getApiTransformer() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.flatMap(new Function<T, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(T result) {
                        // The code is checked before the data: code 500 with message "busy" fails
                        // with NetError("busy") whatever the data, and only code 200 with null
                        // data fails with "no data".
                        if (result.getCode() != SUCCESS_CODE) {
                            return Flowable.error(new NetError(result.getMessage()));
                        }
                        if (result.getData() == null) {
                            return Flowable.error(new NetError("no data"));
                        }
                        return Flowable.just(result);
                    }
                });
            }
        };
    }

    /**
     * Calls on an io thread and delivers on the main thread.
     */
    public static <T> FlowableTransformer<T, T> getScheduler() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
