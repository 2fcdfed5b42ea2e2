/*
 * Static helpers for Singles. One swaps each error for the Throwable that ErrorMapper.map returns.
 * The other subscribes on the io scheduler and delivers results on the Android main thread.
 */
package com.ys.resemble.rx;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {
    /**
     * Maps errors through ErrorMapper before re-emitting them.
     */
    public static <T extends Object> Single<T> withErrorFallback(Single<T> src) {
        return src.onErrorResumeNext(new ErrorFallback<>());
    }

    /**
     * The declared return type is SingleSource, so Single operators can't be chained on the result
     * without Single.wrap or a cast.
     */
    public static <T> SingleSource<T> applySchedulers(Single<T> upstream){
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    private static class ErrorFallback<T> implements Function<Throwable, Single<T>> {

        @Override
        public Single<T> apply(Throwable t) {
            // Only errors reach this point; success values pass through onErrorResumeNext
            // untouched.
            return Single.error(ErrorMapper.map(t));
        }
    }
}
