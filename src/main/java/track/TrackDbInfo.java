/*
 * Holds one tracking request: the owning ad ID, a per-record log ID, a track type and the full
 * link.
 */
package track;

import app.sdk.util.UuidUtils;

public class TrackDbInfo {

    private String adId;
    private String logId;

    private int trackType;

    private String trackLink;

    public TrackDbInfo(String adId, String trackLink, String uuid, int reportType) {
        this.adId = adId;
        this.logId = uuid;
        this.trackType = reportType;
        this.trackLink = trackLink;
    }

    /**
     * Draws a fresh UUID on every call, so two records for the same ad and link still get distinct
     * log IDs.
     */
    public static TrackDbInfo create(String adId, String link, int trackType) {
        String uuid = UuidUtils.generateUuid();
        return new TrackDbInfo(adId, link, uuid, trackType);
    }


    @Override
    public String toString() {
        return "TrackDbInfo{" +
                "adID='" + adId + '\'' +
                ", logID='" + logId + '\'' +
                ", trackType=" + trackType +
                ", trackLink='" + trackLink + '\'' +
                '}';
    }
}
