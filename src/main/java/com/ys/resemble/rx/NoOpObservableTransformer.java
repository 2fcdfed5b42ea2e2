/*
 * Raw-typed ObservableTransformer that returns its upstream Observable unchanged, so composing it
 * adds nothing.
 */
package com.ys.resemble.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

final class NoOpObservableTransformer implements ObservableTransformer {
    @Override
    public ObservableSource apply(Observable datas) {
        return datas;
    }
}
