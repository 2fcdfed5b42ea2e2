/*
 * Loads one native feed ad through the OSETInformationCache singleton and shows the returned views
 * inside a FrameLayout that the caller supplies. The caller sets a FeedAdListener, then calls
 * bindAd, which stores the container and the ad entry and starts the load. The SDK callbacks
 * forward load, error, show, click and close events to that listener, and they add or remove views
 * in the stored container. bindAd must run before any callback arrives, because the callbacks use
 * container. destroy drops the listener and empties the container.
 */
package com.ys.resemble.util.adset;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kc.openset.OSETInformationListener;
import com.kc.openset.ad.OSETInformationCache;
import com.kc.openset.listener.OSETNativeAd;
import com.ys.resemble.entity.AdInfoDetailEntry;
import com.ys.resemble.util.adutil.DisplayUtil;
import com.ys.resemble.util.adutil.FeedAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 *  ADSet 信息流广告
 */

public class ADSetFeedAd {

    private Context context;
    public FrameLayout container; // 容器，用于放置广告的布局
    private Activity activity;
    public FeedAdListener listener; // 监听类，用于跟踪广告的相关事件
    /**
     * When true, bindAd asks for a fixed height of 180dp converted to pixels; otherwise it passes
     * 0 as the height.
     */
    private boolean withFixedHeight; // 标志位，表示是否需要固定高度的广告
    private AdInfoDetailEntry adEntry; // 广告信息实例，包含广告的相关信息
    /**
     * This list grows with each successful load and is never cleared, so each load puts the views
     * from all earlier loads back into the container.
     */
    private List<View> views = new ArrayList<>(); // 视图列表，用于存储广告的视图组件

    public ADSetFeedAd(Context context, Activity activity, boolean withFixedHeight) {
        this.context = context;
        this.activity = activity;
        this.withFixedHeight = withFixedHeight;
    }

    /**
     * 加载广告
     **/
    private void loadAdWithSize(int width, int height, int type) {


        // adEntry must already be set, because its SDK id is read here; bindAd sets it just before
        // this call.
        OSETInformationCache.getInstance().setWidth(width).setHeight(height).setPosId(adEntry.getSdk_ad_id()).setOSETVideoListener(new OSETInformationListener() {

            @Override
            public void loadSuccess(OSETNativeAd data) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
                // Only a template ad yields a view; for any other result this list stays empty and
                // nothing new is added.
                List<View> views = new ArrayList<>();
                if (data.isTemplate()) {
                    View view = data.getExpressView();
                    views.add(view);
                }
                ADSetFeedAd.this.views.addAll(views);
                // The container is cleared and then refilled from the accumulated list, so it
                // never holds a view twice.
                container.removeAllViews();
                if (!ADSetFeedAd.this.views.isEmpty()) {
                    for (View loadedView : ADSetFeedAd.this.views) {
                        // A View can have only one parent, so it is detached before addView; note
                        // that this empties the old parent of all its children, not just this
                        // view.
                        if (loadedView.getParent() != null) {
                            ((ViewGroup) loadedView.getParent()).removeAllViews();
                        }
                        container.addView(loadedView);
                    }
                }

            }

            @Override
            public void onError(String posId, String msg) {
                Log.i("xiaoming", "onError:" + posId + "----" + msg);
                if (listener != null) {
                    // The SDK's error text is only logged; the listener always receives code 0.
                    listener.onAdError(0);
                }
            }

            @Override
            public void onShow(View view) {
                Log.i("xiaoming", "onAdShow");
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onClick(View view) {
                Log.i("xiaoming", "onAdClick");
                if (listener != null) {
                    listener.onADClick();
                }
            }

            @Override
            public void onClose(View view) {
                if (listener != null) {
                    listener.onADClose();
                }
            }

            @Override
            public void onRenderSuccess(View view) {

            }

            @Override
            public void onRenderFail(View view) {
                // The failed view leaves the container but stays in the views list, so the next
                // successful load adds it back.
                container.removeView(view);
            }

            @Override
            public void onVideoPlayError(View view, String errorCode, String errorMessage) {
                container.removeView(view);
            }
        }).loadAd(activity);
    }

    /**
     * 绑定广告
     **/
    public void bindAd(FrameLayout container, AdInfoDetailEntry adInfo) {
        this.container = container;
        this.adEntry = adInfo;
        // container.getWidth() is 0 if the layout has not been measured yet, and that 0 is passed
        // on as the requested width.
        loadAdWithSize(container.getWidth(), withFixedHeight ? DisplayUtil.dpToPx(context, 180f) : 0, 1);
    }

    /**
     * 销毁广告
     **/
    public void destroy() {
        // Once the listener is null, late SDK callbacks still run but notify no one; the views
        // list is left as it is.
        if (listener != null) {
            listener = null;
        }
        if (container != null) {
            container.removeAllViews();
        }
    }

    /**
     * 广告监听
     **/
    public void setAdListener(FeedAdListener listener) {
        this.listener = listener;
    }


}
