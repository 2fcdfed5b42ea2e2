package org.fourthline.cling.registry;

/**
 * Stand-in for the UPnP library's device registry, which is not served. The listener only
 * receives it; nothing here calls it.
 */
public interface Registry {
}
