/*
 * Describes a Retrofit call that POSTs to the relative path "system/basicinfo", sending three
 * values as headers, and emits the decoded BaseHttpResult wrapping a ResponsesBean as an RxJava
 * Flowable.
 */
package com.control.matrix.wzone.service;

import com.control.matrix.wzone.bean.ResponsesBean;

import io.reactivex.Flowable;

import retrofit2.http.Header;
import retrofit2.http.POST;

public interface YKQService {
    @POST("system/basicinfo")
    Flowable<BaseHttpResult<ResponsesBean>> getParameters(@Header("androidVersionCode") String androidVersionCode,
                                                          @Header("applicationId") String applicationId,
                                                          @Header("channel") String channel);
}
