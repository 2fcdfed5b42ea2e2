package com.ys.resemble.upnp.model;

/**
 * Marker interface; declares no members.
 */
public interface ActionEvent<T> {

}
