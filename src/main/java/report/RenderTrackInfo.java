/*
 * Carries optional render and landing-page metrics for one impression report, with -1 in any field
 * meaning not set; ReportManager leaves unset fields out of the tracking link.
 */
package report;

public class RenderTrackInfo {

    /**
     * 渲染时长
     */
    private int renderTime = -1;

    /**
     * 是否成功渲染
     */
    private int isRender = -1;

    /**
     * 是否成功加载落地页
     */
    private int isLandingPageLoad = -1;

    /**
     * 落地页加载耗时
     */
    private int landingPageLoadTime = -1;

    /**
     * 是否成功加载deeplink
     */
    private int isDeeplinkLoad = -1;

    public int getIsDeeplinkLoad() {
        return isDeeplinkLoad;
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * RenderTrackInfo().setIsRender(1).setRenderTime(120).
     */
    public RenderTrackInfo setIsDeeplinkLoad(int isDeeplinkLoad) {
        this.isDeeplinkLoad = isDeeplinkLoad;
        return this;
    }

    public int getIsLandingPageLoad() {
        return isLandingPageLoad;
    }

    public RenderTrackInfo setIsLandingPageLoad(int isLandingPageLoad) {
        this.isLandingPageLoad = isLandingPageLoad;
        return this;
    }

    public int getIsRender() {
        return isRender;
    }

    public RenderTrackInfo setIsRender(int isRender) {
        this.isRender = isRender;
        return this;
    }

    public RenderTrackInfo setLandingPageLoadTime(int landingPageLoadTime) {
        this.landingPageLoadTime = landingPageLoadTime;
        return this;
    }

    public int getLandingPageLoadTime() {
        return landingPageLoadTime;
    }

    public int getRenderTime() {
        return renderTime;
    }

    /**
     * Passing -1 returns a field to unset, so it is left out of the report.
     */
    public RenderTrackInfo setRenderTime(int renderTime) {
        this.renderTime = renderTime;
        return this;
    }
}
