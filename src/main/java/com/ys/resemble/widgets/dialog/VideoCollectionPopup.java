/*
 * Builds a full-screen popup that lists a video's episodes. The list is either a six-column grid
 * or a vertical list, chosen by type_pid, with an optional horizontal bar of sibling collections
 * above it. The constructor inflates the layout, marks the checked collection and episode, and
 * builds one of the two episode adapters. The shared VideoPlayDetailViewModel supplies
 * selectedCollectionIndex, collectionId and vodId, which decide what is shown. Picking another
 * collection either redraws the caller's episodes or fetches that collection through ApiManager
 * and passes the reply to refreshCollection. Picking an episode closes the popup and then either
 * restarts VideoPlayDetailActivity or sends a CollectionSelectEvent.
 */
package com.ys.resemble.widgets.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.od.rx.RxTransformers;
import com.skyz.app.skyzdt.R;
import com.ys.resemble.app.ApiManager;
import com.ys.resemble.entity.ExtraListEntry;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.entity.VideoBean;
import com.ys.resemble.event.CollectionSelectEvent;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailViewModel;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.bus.OooO0O0;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.o000oOoO;

public class VideoCollectionPopup extends PopupWindow {
    private Context context;
    /**
     * Both adapters stay null until initTvAndComicList or initVarietyList builds them; callers
     * test for null to choose between building a new adapter and calling updateData.
     */
    public TvAndComicAdapter tvComicAdapter;
    public VarietyAdapter varietyAdapter;
    private TvAndComicCollectionAdapter collectionAdapter;
    private VideoPlayDetailViewModel viewModel;
    private RelativeLayout topLayout, collectionTopLayout;
    private TextView sortText;
    private RecyclerView collectionRecycler, episodeRecycler, varietyRecycler;
    /**
     * The popup's own list holding the same VideoBean objects as the caller's list; the sort
     * button reverses this list in place, so the caller's order is left as it was.
     */
    private List<VideoBean> videoList = new ArrayList<>();
    /**
     * The caller's list in its original order, used after a click to turn a displayed position
     * back into an index that matches the caller's numbering.
     */
    private List<VideoBean> sourceVideos = new ArrayList<>();

    public VideoCollectionPopup(Context context, final VideoPlayDetailViewModel viewModel, RecommandVideosEntity entity,
                                List<VideoBean> videos, final int index,
                                final List<ExtraListEntry> collectionList, RecommandVideosEntity result) {
        super(context);
        this.context = context;
        this.viewModel = viewModel;
        this.sourceVideos = videos;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_layout_video_detail_tv_set_num, null);
        topLayout = view.findViewById(R.id.rl_top);
        collectionTopLayout = view.findViewById(R.id.rl_collection_top);
        episodeRecycler = view.findViewById(R.id.rv_list);
        varietyRecycler = view.findViewById(R.id.rv_variety_list);
        sortText = view.findViewById(R.id.tv_sort);
        episodeRecycler.setLayoutManager(new GridLayoutManager(context, 6));
        varietyRecycler.setLayoutManager(new LinearLayoutManager(context));
        // The collection bar is shown only when both the passed collectionList and
        // viewModel.collectionList have entries; otherwise the plain top bar is shown instead.
        if (collectionList != null && collectionList.size() > 0 && viewModel.collectionList.size() > 0) {
            topLayout.setVisibility(View.GONE);
            collectionTopLayout.setVisibility(View.VISIBLE);
            // Exactly one entry, the one at viewModel.selectedCollectionIndex, is checked; if that
            // index is outside the list, none is checked.
            for (int i = 0; i < collectionList.size(); i++) {
                if (viewModel.selectedCollectionIndex.get() == i) {
                    collectionList.get(i).setCheck(true);
                } else {
                    collectionList.get(i).setCheck(false);
                }
            }
            collectionRecycler = view.findViewById(R.id.rv_collection_list);
            collectionRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            collectionAdapter = new TvAndComicCollectionAdapter(context, collectionList);
            collectionRecycler.setAdapter(collectionAdapter);
            collectionRecycler.scrollToPosition(viewModel.selectedCollectionIndex.get());
            collectionAdapter.setOnItemClickListener(new TvAndComicCollectionAdapter.onItemClickListener() {
                @Override
                public void itemClick(int position) {
                    // Clicking the collection that is already selected, or clicking while offline,
                    // changes nothing.
                    if (viewModel.selectedCollectionIndex.get() == position) {
                        return;
                    }
                    if (!NetworkUtil.isNetworkAvailable(VideoCollectionPopup.this.context)) {
                        o000oOoO.OooO0OO("网络不可用，请检查网络");
                        return;
                    }
                    // The bar's highlight and the saved index move before any request is made, so
                    // they already point at the new collection while loadOtherCollection runs.
                    collectionAdapter.updateData(collectionList, position);
                    viewModel.selectedCollectionIndex.set(position);
                    // Returning to the collection that is playing redraws the episodes passed to
                    // the constructor with index still checked, so no network call is needed.
                    if (collectionList.get(position).getId() == viewModel.collectionId) {
                        // type_pid 1, 2 and 4 use the episode grid; every other value uses the
                        // vertical list.
                        if (entity.getType_pid() == 1 || entity.getType_pid() == 2 || entity.getType_pid() == 4) {
                            episodeRecycler.setVisibility(View.VISIBLE);
                            varietyRecycler.setVisibility(View.GONE);
                            if (tvComicAdapter == null) {
                                initTvAndComicList(videos, index);
                            } else {
                                tvComicAdapter.updateData(videos, index);
                            }
                        } else {
                            episodeRecycler.setVisibility(View.GONE);
                            varietyRecycler.setVisibility(View.VISIBLE);
                            if (varietyAdapter == null) {
                                initVarietyList(videos, index);
                            } else {
                                varietyAdapter.updateData(videos, index);
                            }
                        }
                        viewModel.saveSelectedIndex(position);
                        viewModel.refreshCommand.call();
                    } else {
                        // Any other collection is fetched by its id, and refreshCollection fills
                        // the lists once the reply arrives.
                        loadOtherCollection(viewModel, collectionList.get(position).getId(), position);
                    }
                }
            });
        } else {
            topLayout.setVisibility(View.VISIBLE);
            collectionTopLayout.setVisibility(View.GONE);
        }
        // When the collection being shown is the video that is playing, the episode at index is
        // checked and scrolled to. Otherwise the episodes come from result with nothing checked,
        // which is why -1 is passed.
        if (viewModel.collectionId == viewModel.vodId) {
            for (int i = 0; i < videos.size(); i++) {
                if (index == i) {
                    videos.get(i).setCheck(true);
                } else {
                    videos.get(i).setCheck(false);
                }
            }
            videoList.addAll(videos);
            if (entity.getType_pid() == 1 || entity.getType_pid() == 2 || entity.getType_pid() == 4) {
                initTvAndComicList(videoList, index);
            } else {
                initVarietyList(videoList, index);
            }
        } else {
            // If result has a type_pid other than 1 to 4, or an empty vod_collection, no adapter
            // is built and both stay null.
            if (result.getType_pid() == 1 || result.getType_pid() == 2 || result.getType_pid() == 4) {
                if (result.getVod_collection() != null && result.getVod_collection().size() > 0) {
                    videoList.addAll(result.getVod_collection());
                    initTvAndComicList(videoList, -1);
                }
            } else if (result.getType_pid() == 3) {
                if (result.getVod_collection() != null && result.getVod_collection().size() > 0) {
                    videoList.addAll(result.getVod_collection());
                    initVarietyList(videoList, -1);
                }
            }
        }
        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.iv__collection_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.ll_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enabled state of sortText doubles as the sort-direction flag, and each tap
                // flips it together with the label.
                if (sortText.isEnabled()) {
                    sortText.setEnabled(false);
                    sortText.setText("正序");
                } else {
                    sortText.setEnabled(true);
                    sortText.setText("倒序");
                }
                // Reversing videoList in place is enough because the adapters built in the
                // constructor hold this same list and only need a redraw.
                Collections.reverse(videoList);
                if (tvComicAdapter != null) {
                    tvComicAdapter.notifyDataSetChanged();
                }
                if (varietyAdapter != null) {
                    varietyAdapter.notifyDataSetChanged();
                }
                episodeRecycler.scrollToPosition(0);
            }
        });
        setContentView(view);
        // 设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置全屏高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Together with the background drawable below, these settings let the popup take focus and
        // touch input and close when touched outside its bounds.
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        //弹窗动画
        setAnimationStyle(R.style.pop_shop_anim);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.popupwindow_background));
    }

    /**
     * Each call replaces any earlier grid adapter. The click listener captures the videos list
     * given here, so positions refer to that list in its current order.
     */
    private void initTvAndComicList(List<VideoBean> videos, int select) {
        tvComicAdapter = new TvAndComicAdapter(context, videos);
        episodeRecycler.setAdapter(tvComicAdapter);
        episodeRecycler.scrollToPosition(select);
        tvComicAdapter.setOnItemClickListener(new TvAndComicAdapter.onItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The popup closes before either branch runs, so both branches act on the detail
                // screen behind it.
                dismiss();
                // While another collection is displayed, a click reopens VideoPlayDetailActivity
                // with vodId and the clicked position, then finishes the current screen.
                if (viewModel.collectionId != viewModel.vodId) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", viewModel.vodId);
                    bundle.putInt("position", position);
                    viewModel.startActivity(VideoPlayDetailActivity.class, bundle);
                    viewModel.finishCurrent();
                } else {
                    // Maps the clicked item back to the caller's order by matching getCollection()
                    // values, and the last match wins. For example, with ten episodes reversed,
                    // position 0 holds the tenth episode, which matches sourceVideos entry 9, so
                    // index becomes 9. If there is no match, index stays 0.
                    int index = 0;

                    for (int i = 0; i < sourceVideos.size(); i++) {

                        if (videos.get(position).getCollection() == sourceVideos.get(i).getCollection()) {
                            index = i;
                        }
                    }
                    tvComicAdapter.updateData(videos, position);
                    // Hands a CollectionSelectEvent carrying the mapped index to
                    // OooO0O0.OooO00o().OooO0O0, instead of reopening the activity.
                    OooO0O0.OooO00o().OooO0O0(new CollectionSelectEvent(index));
                }
            }
        });
    }

    /**
     * Shows the episodes of a newly loaded collection with nothing checked, switching which
     * recycler is visible. Building happens on first use, and later calls go through updateData.
     * If vod_collection is empty, the visible recycler is not changed.
     */
    public void refreshCollection(RecommandVideosEntity entity) {
        if (entity.getType_pid() == 1 || entity.getType_pid() == 2 || entity.getType_pid() == 4) {
            episodeRecycler.setVisibility(View.VISIBLE);
            varietyRecycler.setVisibility(View.GONE);
            if (entity.getVod_collection() != null && entity.getVod_collection().size() > 0) {
                if (tvComicAdapter == null) {
                    initTvAndComicList(entity.getVod_collection(), -1);
                } else {
                    tvComicAdapter.updateData(entity.getVod_collection(), -1);
                }
            }
        } else if (entity.getType_pid() == 3 && entity.getVod_collection() != null
                && entity.getVod_collection().size() > 0) {
            episodeRecycler.setVisibility(View.GONE);
            varietyRecycler.setVisibility(View.VISIBLE);
            if (varietyAdapter == null) {
                initVarietyList(entity.getVod_collection(), -1);
            } else {
                varietyAdapter.updateData(entity.getVod_collection(), -1);
            }
        }
    }

    /**
     * Fetches another collection by vod_id. Any request still pending on viewModel.disposable is
     * disposed first, so a slow earlier reply cannot overwrite a newer selection.
     */
    public void loadOtherCollection(final VideoPlayDetailViewModel viewModel, int id, int position) {
        if (viewModel.disposable != null && !viewModel.disposable.isDisposed()) {
            viewModel.disposable.dispose();
        }
        viewModel.showLoading("加载中...");
        Map map = new HashMap<>();
        map.put("vod_id", id);
        ApiManager.getInstance().getHomeVideoDetailOtherCollectionList(map).compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<RecommandVideosEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stores the new subscription on the view model so the next call, or the
                        // view model itself, can cancel it.
                        viewModel.disposable = d;
                    }

                    @Override
                    public void onSuccess(BaseResponse<RecommandVideosEntity> result) {
                        viewModel.hideLoading();
                        // A null result only hides the loading indicator; the selected index is
                        // saved only when a result arrives.
                        if (result.getResult() != null) {
                            refreshCollection(result.getResult());
                            viewModel.saveSelectedIndex(position);
                            viewModel.collectionLiveData.setValue(result.getResult());
                            // The episode-count text is updated only for type_pid 2 and 4. It
                            // shows the total when vod_isend is 1 and the latest serial otherwise.
                            if (result.getResult().getType_pid() == 2 || result.getResult().getType_pid() == 4) {
                                if (result.getResult().getVod_isend() == 1) { //1 完结
                                    viewModel.episodeCountText.set(result.getResult().getVod_total() + "集全");
                                } else {
                                    viewModel.episodeCountText.set("更新至" + result.getResult().getVod_serial() + "集");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the loading indicator is hidden; the bar highlight and
                        // selectedCollectionIndex set at click time stay on the new collection.
                        viewModel.hideLoading();
                    }
                });
    }

    /**
     * Works like initTvAndComicList, but a negative position skips the scroll, and clicks map back
     * to the caller's order by matching the same getCollection() values.
     */
    private void initVarietyList(List<VideoBean> varietyList, int position) {
        varietyAdapter = new VarietyAdapter(context, varietyList, "");
        varietyRecycler.setAdapter(varietyAdapter);
        if (position >= 0) {
            varietyRecycler.scrollToPosition(position);
        }
        varietyAdapter.setOnItemClickListener(new VarietyAdapter.onItemClickListener() {
            @Override
            public void itemClick(int position) {
                dismiss();
                if (viewModel.collectionId != viewModel.vodId) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", viewModel.vodId);
                    bundle.putInt("position", position);
                    viewModel.startActivity(VideoPlayDetailActivity.class, bundle);
                    viewModel.finishCurrent();
                } else {
                    int index = 0;

                    for (int i = 0; i < sourceVideos.size(); i++) {

                        if (varietyList.get(position).getCollection() == sourceVideos.get(i).getCollection()) {
                            index = i;
                        }
                    }
                    varietyAdapter.updateData(varietyList, position);
                    OooO0O0.OooO00o().OooO0O0(new CollectionSelectEvent(index));
                }
            }
        });
    }

    @Override
    public void showAsDropDown(View parent) {
        // On API 24 and later, the height is limited to the space below the anchor plus 100
        // pixels. For example, a 2000-pixel-high screen with the anchor's visible bottom at 600
        // gives 1500. Earlier versions keep the MATCH_PARENT height set in the constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            parent.getGlobalVisibleRect(visibleFrame);
            int height = parent.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom + 100;
            setHeight(height);
        }
        super.showAsDropDown(parent);
    }
}
