/*
 * Loads and shows a full-screen video ad through the OSETFullVideo singleton, and maps its
 * callbacks onto a RewardAdListener. show starts the load, then attaches the callback object and
 * calls showAd on the same singleton in a single pass. Because the singleton is shared, each call
 * to show replaces any listener that was set before. destroy releases fullVideo only if it has
 * been assigned, and it clears the listener.
 */
package com.ys.resemble.util.adset;

import android.app.Activity;
import android.util.Log;

import com.kc.openset.OSETFullVideo;
import com.kc.openset.OSETVideoListener;
import com.ys.resemble.util.adutil.RewardAdListener;

//全屏视频
public class ADSetFullVideoAd {

    private String posId;
    private Activity activity;
    /**
     * show works on OSETFullVideo.getInstance() directly and does not store it here, so destroy
     * acts only on an instance assigned to this public field.
     */
    public OSETFullVideo fullVideo;
    public RewardAdListener listener;

    public ADSetFullVideoAd(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void show() {
        Log.i("xiaoming", "全屏视频：" + posId);

        OSETFullVideo.getInstance().setContext(activity).setPosId(posId).startLoad();
        // The callback object is attached after startLoad, so load events are delivered to
        // whatever listener the singleton held until this line runs.
        OSETFullVideo.getInstance().setOSETVideoListener(new OSETVideoListener() {
            @Override
            public void onLoad() {
                Log.e("xiaoming", "onLoadfull---");
                if (listener != null) {
                    // A finished load is reported as cached, reusing the reward-video callback.
                    listener.onRewardVideoCached();
                }
            }

            @Override
            public void onShow(String s) {
                Log.e("xiaoming", "onShow---");
                if (listener != null) {
                    listener.onRewardedAdShow();
                }
            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onClick() {
                Log.e("xiaoming", "onClick---");
                if (listener != null) {
                    listener.onRewardClick();
                }
            }

            @Override
            public void onError(String s, String s1) {
                Log.e("xiaoming", "onerrorfull:code:" + s + "----message:" + s1);
                if (listener != null) {
                    // The error code and message go only to the log; the listener always receives
                    // 0.
                    listener.onAdError(0);
                }
            }

            // Neither the reward callback nor the video-start callback is forwarded to the
            // listener.
            @Override
            public void onReward(String s, int i) {

            }

            @Override
            public void onVideoEnd(String s) {
                Log.e("xiaoming", "onVideoEnd:");
                if (listener != null) {
                    // The end of the video is reported as completion; closing is reported
                    // separately by onClose.
                    listener.onVideoComplete();
                }
            }

            @Override
            public void onClose(String s) {
                Log.e("xiaoming", "onClose:" + s);
                if (listener != null) {
                    listener.onRewardedAdClosed();
                }
            }
        }).showAd(activity);


    }

    /**
     * 销毁广告
     **/
    public void destroy() {
        if (fullVideo != null) {
            Log.i("xiaoming", "进入了full");
            fullVideo.destroy();
            fullVideo = null;
        }
        if (listener != null) {
            listener = null;
        }
    }

    /**
     * 广告监听
     **/
    public void setAdListener(RewardAdListener listener) {
        this.listener = listener;
    }

}
