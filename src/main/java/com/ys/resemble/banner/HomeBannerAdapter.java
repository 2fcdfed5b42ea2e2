/*
 * Feeds a card banner with recommended videos: the banner asks getCount for the number of pages,
 * onCreateViewHolder inflates home_banner_item into a VideoCardHolder, and onBindViewHolder fills
 * that holder's cover image and title from the entity at the same position in the shared list.
 */
package com.ys.resemble.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.skyz.app.skyzdt.R;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.widgets.image.ImageLoader;
import com.ys.resemble.widgets.cardbanner.adapter.BannerAdapter;
import com.ys.resemble.widgets.cardbanner.adapter.BannerViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.Oooo000;

/**
 * 首页 banner 的适配器
 */
public class HomeBannerAdapter implements BannerAdapter {
    private Context context;
    private List<RecommandVideosEntity> items = new ArrayList<>();

    public HomeBannerAdapter(Context context, List<RecommandVideosEntity> entities) {
        this.context = context;
        // Keeps the caller's list itself, not a copy, so later changes to it show up in getCount
        // and binding; the empty list made at the field is replaced here.
        this.items = entities;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_banner_item, parent, false);
        return new VideoCardHolder(view);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        VideoCardHolder videoViewHolder = (VideoCardHolder) holder;
        // The cover URL is loaded only when Oooo000.OooO00o returns false for it; otherwise the
        // default horizontal drawable is shown directly, the same one used as placeholder and
        // error image.
        if (!Oooo000.OooO00o(items.get(position).getCoverUrl())) {
            ImageLoader.loadImage(context, items.get(position).getCoverUrl(), R.drawable.ic_video_default_horizontal, R.drawable.ic_video_default_horizontal, videoViewHolder.coverImage, false);
        } else {
            videoViewHolder.coverImage.setImageResource(R.drawable.ic_video_default_horizontal);
        }
        videoViewHolder.titleView.setText(items.get(position).getName());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    class VideoCardHolder extends BannerViewHolder {

        public ImageView coverImage;
        public TextView titleView;

        public VideoCardHolder(View itemView) {
            super(itemView);
            this.coverImage = (ImageView) itemView.findViewById(R.id.item_img);
            this.titleView = (TextView) itemView.findViewById(com.kc.openset.R.id.tv_title);
        }
    }
}
