/*
 * Generic contract for wrappers that expose one value of type T.
 */
package com.ys.resemble.upnp.model;

public interface ValueHolder<T> {
    T getValue();
}
