/*
 * Supplies a reusable transformer for compose(). Upstream work such as a network call runs on the
 * io pool, and results reach the subscriber on the main thread, which BaseObserver's toasts
 * require.
 */
package com.chiyang.baselib.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Common RxJava transformers.
 */
public final class RxTransformers {
    private RxTransformers() {
    }

    /**
     * Subscribes on the io scheduler and delivers on the Android main thread.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
