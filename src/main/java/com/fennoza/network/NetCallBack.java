package com.fennoza.network;

import com.fennoza.model.ResultWrapper;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Callback that unwraps the answer: the result goes to success(T); any failure (unreachable
 * server, refused request) goes to failure().
 */
public abstract class NetCallBack<T> implements Callback<ResultWrapper<T>> {

    public abstract void success(T result);

    public abstract void failure();

    @Override
    public void success(ResultWrapper<T> resultWrapper, Response response) {
        // Only reached with status 1; WrapperConverter turns other statuses into failures first.
        success(resultWrapper.getResult());
    }

    @Override
    public void failure(RetrofitError error) {
        // The error and its message are dropped here.
        failure();
    }
}
