/*
 * Abstract OooO0o subclass for AVTransport subscriptions that stores a Context for subclasses. It
 * passes the service and 10800 to the OooO0o constructor. It leaves OooOO0 and OooOO0o empty, logs
 * an error in OooOOO, and in OooO0o0 drops the context and logs that the subscription ended.
 */
package com.ys.resemble.androidupnp.service.gena;

import OooO0OO.OooO0O0.OooO00o.OooO0oo.OooO0o;

import android.content.Context;
import android.util.Log;

import org.fourthline.cling.model.gena.CancelReason;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Oooo000;

/**
 * 针对AVTransport提供的订阅抽象类
 *
 */
public abstract class AvTransportSubscriptionCallback extends OooO0o {

    private static final String TAG = AvTransportSubscriptionCallback.class.getSimpleName();

    protected Context context;
    protected AvTransportSubscriptionCallback(Oooo000
                                                        service, Context context) {
        super(service, 10800);
        this.context=context;
    }

    @Override
    protected void OooOO0(org.fourthline.cling.model.gena.OooO00o_2 subscription) {

    }

    @Override
    protected void OooOOO(org.fourthline.cling.model.gena.OooO00o_2 subscription, UpnpResponse responseStatus, Exception exception, String defaultMsg) {
        Log.e(TAG, "AVTransportSubscriptionCallback failed.");
    }

    @Override
    protected void OooOO0o(org.fourthline.cling.model.gena.OooO00o_2 renewal, int numberOfMissedEvents) {

    }

    @Override
    protected void OooO0o0(org.fourthline.cling.model.gena.OooO00o_2 subscription, CancelReason reason, UpnpResponse responseStatus) {
        // Clearing the field releases this callback's hold on the Context. Subclasses that read
        // context after this point get null.
        context=null;
        Log.e(TAG, "ended");
    }



}
