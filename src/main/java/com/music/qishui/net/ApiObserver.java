package com.music.qishui.net;

import androidx.lifecycle.Observer;

import lib.network.livedata.adapter.ApiResponse;

/**
 * Observes a /dynamicwlpr call: onSuccess with the response when its code is 0; otherwise
 * onFailure with the response's code and message, or the HTTP status and error when there is none.
 */
public abstract class ApiObserver<T> implements Observer<ApiResponse<Response<T>>> {

    @Override
    public void onChanged(ApiResponse<Response<T>> r) {
        // Three cases: a successful body, a body carrying an error code, or no body at all.
        if (r != null && r.body != null && r.body.isSuccess()) {
            onSuccess(r.body);
        } else if (r != null && r.body != null) {
            onFailure(r.body.getErrorCode(), r.body.getErrorMsg());
        } else {
            // With no response at all, the code is -1 and the message null.
            onFailure(r == null ? -1 : r.code, r == null ? null : r.errorMessage);
        }
    }

    public abstract void onSuccess(Response<T> r);

    public abstract void onFailure(int code, String msg);
}
