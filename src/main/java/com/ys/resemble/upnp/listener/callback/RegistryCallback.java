/*
 * Callback contract for device arrival and removal, with each event delivered as an ActionEvent
 * typed by T.
 */
package com.ys.resemble.upnp.listener.callback;

import com.ys.resemble.upnp.model.ActionEvent;

public interface RegistryCallback<T> {
    void onDeviceAdded(ActionEvent<T> device);
    void onDeviceRemoved(ActionEvent<T> device);
}
