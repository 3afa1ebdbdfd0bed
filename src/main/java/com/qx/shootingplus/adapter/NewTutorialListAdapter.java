/*
 * Binds tutorial rows that each hold a title, cover image, inline video player and star and like
 * counters, and can put a full-screen ad before a row's video. convert sets up the player and
 * gives the adapter, the item and the player to listener objects for callbacks, progress, state
 * and clicks. Rows whose isVIVODefault is 1 get a bundled thumbnail, a hidden bottom bar and no
 * ad. A non-empty payload refreshes only the two counters, while an empty one rebinds the whole
 * row.
 */
package com.qx.shootingplus.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.tutorial.ClickRouter;
import app.tutorial.DelegateClickListener;
import app.tutorial.NewTutorialPlayerListener;
import app.tutorial.PlayerAdCloseListener;
import app.tutorial.PlayerProgressListener;
import app.tutorial.PlayerStateListener;
import app.tutorial.ScrollCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.TutorialListBean;
import com.qx.shootingplus.ui.view.CustomVideoPlayer;
import com.qx.shootingplusv5application.R;

import app.ads.AdManager;
import app.dispatch3.CountFormatter;

import java.util.List;

public class NewTutorialListAdapter extends BaseQuickAdapter<TutorialListBean.DataBean,BaseViewHolder> {
    public CustomVideoPlayer videoPlayer;
    public ScrollCallback callback;
    public int currentIndex = 0;
    /**
     * Handed as the state argument to the fullscreen-button and replay click listeners created in
     * convert.
     */
    public static final int DEFAULT_STATE = 0;
    public NewTutorialListAdapter() {
        super(R.layout.item_tutorial_list_layout);
    }

    /**
     * Runs on every full bind, so a recycled player gets a new thumbnail view and new listeners
     * tied to the current item rather than the previous row's.
     */
    @Override
    public final void convert(@NonNull BaseViewHolder holder, TutorialListBean.DataBean item) {
        holder.setText(R.id.tv_tutorial_list_title,item.getTitle());
        ImageFilterView coverView =  holder.getView(R.id.iv_tutorial_list_icon);
        // If the logo fails to load, the cover shows the no-data icon instead.
        RequestOptions options = new RequestOptions().error(R.mipmap.icon_no_data);
        Glide.with(getContext()).load(item.getLogo()).apply(options).into(coverView);
        CustomVideoPlayer videoPlayer = holder.getView(R.id.item_tutorial_list_play_video);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setRotateViewAuto(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setEnlargeImageRes(R.mipmap.icon_full_video);
        videoPlayer.setShrinkImageRes(R.mipmap.icon_exit_full_video);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setBottomProgressBarDrawable(getContext().getDrawable(R.drawable.tutorial_video_play_progress));
        videoPlayer.setBottomShowProgressBarDrawable(getContext().getDrawable(R.drawable.tutorial_video_play_progress),
                getContext().getDrawable(R.drawable.seekbar_thumb));
        // True asks the player to cache the stream as it plays; the title is left empty because
        // its view is hidden above.
        videoPlayer.setUp(item.getVideo_url(), true, "");
        // Default rows show the bundled background stretched with FIT_XY; other rows load
        // item.getPic with CENTER_CROP, and both keep the source data in Glide's disk cache.
        if (item.getIsVIVODefault() == 1) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getContext()).asBitmap().load(R.mipmap.thumb_default_bg)
                    .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
            videoPlayer.setThumbImageView(imageView);
        } else {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).asBitmap().load(item.getPic())
                    .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
            videoPlayer.setThumbImageView(imageView);
        }
        // The same flag hides cl_item_tutorial_bottom for default rows.
        if (item.getIsVIVODefault() == 1) {
            holder.setVisible(R.id.cl_item_tutorial_bottom, false);
        } else {
            holder.setVisible(R.id.cl_item_tutorial_bottom, true);
        }
        View tvReplay = holder.getView(R.id.tv_item_tutorial_list_replay);
        // tvReplay is given to the callback listener, the state listener and its own click
        // listener, so all three work on the same replay view.
        videoPlayer.setVideoAllCallBack(new NewTutorialPlayerListener(this,item,videoPlayer,tvReplay));
        videoPlayer.setGSYVideoProgressListener(new PlayerProgressListener(videoPlayer));
        videoPlayer.setGSYStateUiListener(new PlayerStateListener(tvReplay,item,videoPlayer));
        videoPlayer.getFullscreenButton().setOnClickListener(new ClickRouter(NewTutorialListAdapter.DEFAULT_STATE, this, videoPlayer));
        tvReplay.setOnClickListener(new DelegateClickListener(this,item,NewTutorialListAdapter.DEFAULT_STATE,videoPlayer));
        // The player's hits label gets the formatted view count; types 1 and 2 fill the star and
        // like counters.
        videoPlayer.updateTotalHits(CountFormatter.formatCount(item.getView_counts()),true);
        updateCountView(1,holder.getView(R.id.tv_tutorial_item_star),item);
        updateCountView(2,holder.getView(R.id.tv_tutorial_item_like),item);
    }

    /**
     * Starts the row's video or shows a full-screen ad first. Default rows play at once. Otherwise
     * item.isPlayAd decides: true plays at once, false asks the app's AdManager for the ad and
     * passes a PlayerAdCloseListener holding the item and player. When adManager is null nothing
     * starts. The adapter's context must be an Activity for the cast.
     */
    public final void startPlayback(TutorialListBean.DataBean item, CustomVideoPlayer videoPlayer) {
        boolean adStarted = item.isPlayAd();
        if (item.getIsVIVODefault() == 1){
            videoPlayer.startPlayLogic();
        }else {
            if (!adStarted) {
                AdManager adManager = MyApplication.instance.adManager;
                if (adManager != null) {
                    adManager.initTTAFull((Activity) getContext(),new PlayerAdCloseListener(item,videoPlayer));
                }
            } else {
                videoPlayer.startPlayLogic();
            }
        }

    }

    /**
     * With any payload, only the star and like counters are redrawn from the current item and the
     * player is left alone; the payload content is not read. With no payload, the two-argument
     * bind runs, which ends in convert.
     */
    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder holder, int position,@NonNull List payloads) {
        if (!payloads.isEmpty()) {
            TutorialListBean.DataBean item = getData().get(position);
            updateCountView(1,holder.getView(R.id.tv_tutorial_item_star),item);
            updateCountView(2,holder.getView(R.id.tv_tutorial_item_like),item);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    /**
     * Type 1 draws the star counter from is_collect_status and collect_counts, and type 2 draws
     * the like counter from is_like_status and like_counts. A status of 1 picks the filled icon.
     * Any other type leaves the view unchanged.
     */
    public final void updateCountView(int type, TextView view, TutorialListBean.DataBean item) {
        if (type == 1){
            if (item.getIs_collect_status() == 1){
                setIconDrawable(view,R.mipmap.icon_tutorial_item_stared);
            }else {
                setIconDrawable(view,R.mipmap.icon_tutorial_item_star);
            }
            view.setText(CountFormatter.formatCount(item.getCollect_counts()));
        }else if (type == 2){
            if (item.getIs_like_status() == 1){
                setIconDrawable(view,R.mipmap.icon_tutorial_item_liked);
            }else {
                setIconDrawable(view,R.mipmap.icon_tutorial_item_good);
            }
            view.setText(CountFormatter.formatCount(item.getLike_counts()));
        }
    }

    /**
     * Loads the resource and sets it as the left compound drawable of the text view.
     */
    public final void setIconDrawable(TextView view, int id) {
        Drawable drawable = getContext().getResources().getDrawable(id,null);
        drawable.setBounds(0,0,(int) getContext().getResources().getDimension(R.dimen.dp_30),
                (int) getContext().getResources().getDimension(R.dimen.dp_30));
        view.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
    }
}
