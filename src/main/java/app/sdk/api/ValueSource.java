/*
 * Lookup interface that returns a long or an int value for an integer key.
 */
package app.sdk.api;

public interface ValueSource {

    long lookupLong(int key);

    int lookupInt(int key);
}
