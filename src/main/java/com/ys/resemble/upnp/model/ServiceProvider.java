/*
 * Generic contract for any object that hands out a service of type T.
 */
package com.ys.resemble.upnp.model;

public interface ServiceProvider<T> {
    T getService();
}
