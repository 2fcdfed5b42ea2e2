/*
 * Callback that supplies a map of header names to values, or null when it has none.
 */
package app.sdk.api;

import androidx.annotation.Nullable;

import java.util.Map;

public interface HeaderProvider {

    @Nullable
    Map<String, String> getHeaders();
}
