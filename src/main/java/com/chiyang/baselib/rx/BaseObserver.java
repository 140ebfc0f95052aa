/*
 * Sorts each server reply by its code before subclasses see it. As a result, onSuccess only ever
 * receives a non-null response whose code is 200.
 */
package com.chiyang.baselib.rx;

import com.chiyang.baselib.base.BaseResponse;
import com.chiyang.baselib.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observes one server call. An answer with code BaseResponse.OK goes to onSuccess, any other
 * answer (or none) to onFailure; no answer at all (unreachable, HTTP error, unreadable body) to
 * onError. The default onFailure and onError toast what went wrong, so they must run on the main
 * thread (RxTransformers.applySchedulers); override them, calling super or not, to add to that.
 */
public abstract class BaseObserver<T extends BaseResponse> implements Observer<T> {

    public abstract void onSuccess(T response);

    public void onFailure(T response) {
        // Falls back to a fixed server-error text when there is no response or the response
        // carries no message, so the toast never shows null.
        ToastUtil.showAppToast(response == null || response.getMessage() == null ? "服务器异常" : response.getMessage());
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showAppToast("网络连接不可用,请检查网络设置");
    }

    @Override
    public void onNext(T response) {
        // The null check comes first so that getCode is never called on a null response, which
        // goes to onFailure instead.
        if (response != null && response.getCode() == BaseResponse.OK) {
            onSuccess(response);
        } else {
            onFailure(response);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}
