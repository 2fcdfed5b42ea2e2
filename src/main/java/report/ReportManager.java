/*
 * Builds an impression tracking URL from a base link, app and device details, and whichever render
 * metrics are set. It wraps that URL in a TrackDbInfo and hands it to reportSender. The
 * singleton's context, appId, initialized flag and reportSender must be set before
 * reportImpression is called. Until initialized is true, or while no network is available, the
 * call returns without reporting.
 */
package report;

import app.sdk.stub.StubFilter;
import app.sdk.util.AppInfo;
import app.sdk.util.NetworkUtils;
import app.sdk.util.UlinkLogger;
import track.TrackDbInfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

/**
 * 数据上报总调度方法
 *
 */
public class ReportManager {


    @SuppressLint({"LINT_TYPE", "StaticFieldLeak"})
    private static ReportManager instance;
    boolean initialized = false;
    Context context;
    String appId;


    public static ReportManager getInstance() {
        if (instance == null) {
            instance = new ReportManager();
        }
        return instance;
    }

    private ReportManager() {
    }


    StubFilter reportSender;


    /**
     * 上报渲染数据
     *
     * @param currentRequestId 曝光ID
     * @param renderTrackInfo  渲染上报信息
     */
    public void reportImpression(String trackLink, String currentRequestId, RenderTrackInfo renderTrackInfo) {

        if (!initialized) {
            UlinkLogger.warn("ReportManager", "is not Init, just return");
            return;
        }

        // 检查网络
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }

        // The query begins with '?', so trackLink must not already carry a query string.
        StringBuilder link = new StringBuilder(trackLink);
        link.append("?sdk_version=3.4.8");
        // request_id and report_time each take their own clock reading, so they can differ; the
        // impression ID goes into imp_id instead.
        link.append("&request_id=").append(System.currentTimeMillis());
        // Only imp_id and model are URI-encoded; the other values are appended as they are.
        link.append("&imp_id=").append(Uri.encode(currentRequestId));
        link.append("&report_time=").append(System.currentTimeMillis());
        link.append("&app_id=").append(appId);
        link.append("&app_bundle_id=").append(context.getPackageName());
        link.append("&app_version=").append(AppInfo.getAppVersion(context));
        link.append("&os=android");
        link.append("&os_version=").append(Build.VERSION.RELEASE);
        link.append("&model=").append(Uri.encode(Build.MODEL));

        // Each metric is added only when it is not -1: isRender 1 with renderTime -1 adds just
        // "&is_render=1".
        if (renderTrackInfo.getIsRender() != -1) {
            link.append("&is_render=").append(renderTrackInfo.getIsRender());
        }
        if (renderTrackInfo.getRenderTime() != -1) {
            link.append("&render_time=").append(renderTrackInfo.getRenderTime());
        }

        if (renderTrackInfo.getIsLandingPageLoad() != -1) {
            link.append("&is_landing_page_load=").append(renderTrackInfo.getIsLandingPageLoad());
        }
        if (renderTrackInfo.getLandingPageLoadTime() != -1) {
            link.append("&landing_page_load_time=").append(renderTrackInfo.getLandingPageLoadTime());
        }

        if (renderTrackInfo.getIsDeeplinkLoad() != -1) {
            link.append("&is_deeplink_load=").append(renderTrackInfo.getIsDeeplinkLoad());
        }

        // The impression ID becomes the record's adId, and 3 is its trackType.
        TrackDbInfo trackDbInfo = TrackDbInfo.create(currentRequestId, link.toString(), 3);
        reportSender.accept(trackDbInfo);
    }


}
