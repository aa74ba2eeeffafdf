/*
 * Turns a single network LiveData into a Resource stream. asLiveData calls createCall once and
 * copies the first response's CODE, MESSAGE and DATA into a Resource.
 */
package com.garlazo.trainingbase.school.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.garlazo.trainingbase.school.gsonmodel.Resource;
import com.garlazo.trainingbase.school.gsonmodel.Result;

/**
 * 只走网络的请求：每次调用只发出一个 Resource，没有加载中的中间值。
 * 失败时 HttpClientManager 的 LiveData 适配器给出 CODE 0 的 Result。
 */
public abstract class NetworkOnlyResource<ResultType, RequestType extends Result<ResultType>> {

    protected abstract LiveData<RequestType> createCall();

    public LiveData<Resource<ResultType>> asLiveData() {
        MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();
        LiveData<RequestType> call = createCall();
        result.addSource(call, response -> {
            // The source is removed before the value is set, so later emissions of the same call
            // are ignored and each asLiveData result carries at most one Resource.
            result.removeSource(call);
            result.setValue(new Resource<>(response.CODE, response.MESSAGE, response.DATA));
        });
        return result;
    }
}
