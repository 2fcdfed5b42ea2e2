/*
 * Filter whose accept always throws a NullPointerException through throw null.
 */
package app.sdk.stub;

import track.TrackDbInfo;

public class StubFilter {

    public boolean accept(TrackDbInfo li) {
        throw null;
    }
}
