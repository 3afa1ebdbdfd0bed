/*
 * Binds each tutorial entry into a list row with its title, logo, an embedded video player with a
 * cover image and callbacks, and star and like counters. convert sets up the whole row, while a
 * bind with a non-empty payload refreshes only the two counters through updateCountView, which
 * picks icon and count by type code and draws the icon through applyIconDrawable. playVideoOrAd
 * chooses between starting the video at once and first showing a full-screen ad from the
 * application's AdManager. The listeners made in convert get this adapter, the row's bean, its
 * player and its replay view.
 */
package com.qx.shootingplus.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.ads.AdManager;
import app.dispatch3.CountFormatter;
import app.tutorial.ClickRouter;
import app.tutorial.DelegateClickListener;
import app.tutorial.PlayableItem;
import app.tutorial.TutorialAdCloseListener;
import app.tutorial.TutorialPlayerListener;
import app.tutorial.TutorialProgressListener;
import app.tutorial.TutorialStateListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.TutorialListBean;
import com.qx.shootingplus.ui.view.CustomVideoPlayer;
import com.qx.shootingplusv5application.R;

import java.util.List;

public class TutorialListAdapter extends BaseQuickAdapter<TutorialListBean.DataBean, BaseViewHolder> {

    public CustomVideoPlayer videoPlayer;

    public static final int STATE_NONE = 0;
    public int currentIndex= 0;
    public PlayableItem helper;

    /**
     * Every row uses the same layout.
     */
    public TutorialListAdapter(){
        super(R.layout.item_tutorial_list_layout);
    }
    /**
     * Runs for each full bind, including recycled rows, so every setting and listener is applied
     * again each time.
     */
    @Override
    public final void convert(BaseViewHolder holder, TutorialListBean.DataBean dataBean) {
        holder.setText(R.id.tv_tutorial_list_title,dataBean.getTitle());

        ImageFilterView img =holder.getView(R.id.iv_tutorial_list_icon);
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.icon_no_data);
        // Drawable request for the logo
        RequestManager requestManager = Glide.with(getContext());
        // Builds a Drawable request from the RequestManager; icon_no_data is the
        // configured fallback image for a missing or failed logo.
        requestManager.asDrawable().load(dataBean.getLogo()).apply(options).into(img);
        // This row's own player; the public field of the same name is not assigned here.
        CustomVideoPlayer videoPlayer = holder.getView(R.id.item_tutorial_list_play_video);

        videoPlayer.setShowPauseCover(true);

        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);

        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setRotateViewAuto(true);
        //音频焦点冲突时是否释放
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setEnlargeImageRes(R.mipmap.icon_full_video);
        videoPlayer.setShrinkImageRes(R.mipmap.icon_exit_full_video);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setBottomProgressBarDrawable(getContext().getDrawable(R.drawable.tutorial_video_play_progress));
        videoPlayer.setBottomShowProgressBarDrawable(getContext().getDrawable(R.drawable.tutorial_video_play_progress) , getContext().getDrawable(R.drawable.seekbar_thumb));

        // The title is left empty because the title view is hidden above.
        videoPlayer.setUp(dataBean.getVideo_url(),true,"");

        // Rows flagged 1 get the bundled background stretched with FIT_XY; any other value loads
        // the bean's pic URL center-cropped, with DATA keeping the source bytes in Glide's disk
        // cache.
        if (dataBean.getIsVIVODefault() == 1){
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getContext()).asBitmap().load(R.mipmap.thumb_default_bg).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
            videoPlayer.setThumbImageView(imageView);
        }
       else {
            String pic = dataBean.getPic();
            //增加封面
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).asBitmap().load(pic).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
            videoPlayer.setThumbImageView(imageView);
        }
        // The same flag hides the bottom bar, so flagged rows show no star or like counters.
        if (dataBean.getIsVIVODefault() == 1){
            holder.setVisible(R.id.cl_item_tutorial_bottom,false);
        }else {
            holder.setVisible(R.id.cl_item_tutorial_bottom,true);
        }

        View replayView = holder.getView(R.id.tv_item_tutorial_list_replay);


        // New listener instances are made on each bind, so a recycled player never keeps callbacks
        // bound to a previous row's bean.
        videoPlayer.setVideoAllCallBack(new TutorialPlayerListener(this,dataBean,videoPlayer,replayView));
        videoPlayer.setGSYVideoProgressListener(new TutorialProgressListener(videoPlayer));
        videoPlayer.setGSYStateUiListener(new TutorialStateListener(replayView,dataBean,videoPlayer));
        //重播按钮
        replayView.setOnClickListener(new DelegateClickListener(this,dataBean,1,videoPlayer));

        //底部全屏切换全屏、小屏
        videoPlayer.getFullscreenButton().setOnClickListener(new ClickRouter(1,this,videoPlayer));

        videoPlayer.updateTotalHits(CountFormatter.formatCount(dataBean.getView_counts()),true);


        // Type code 1 draws the collect (star) counter and 2 the like counter.
        updateCountView(1,holder.getView(R.id.tv_tutorial_item_star),dataBean);
        updateCountView(2,holder.getView(R.id.tv_tutorial_item_like),dataBean);

    }

    /**
     * Flagged default items start at once with no ad; otherwise an ad is shown only while isPlayAd
     * is false, and playback is then left to the ad close listener.
     */
    public final void playVideoOrAd(TutorialListBean.DataBean dataBean, CustomVideoPlayer videoPlayer) {
        boolean isPlayAd = dataBean.isPlayAd();
        if (dataBean.getIsVIVODefault() == 1){
            videoPlayer.startPlayLogic();
            return;
        }
        if (!isPlayAd) {
            AdManager adManager = MyApplication.instance.adManager;
            // With no AdManager the method returns without playing the video.
            if (adManager == null) return;

            // The adapter's context must be an Activity, or this cast throws.
            adManager.initTTAFull((Activity) getContext(), new TutorialAdCloseListener(dataBean,videoPlayer));

        }else {
            videoPlayer.startPlayLogic();

        }

    }

    /**
     * An empty payload list means a full rebind through convert; any payload is taken as a counter
     * change.
     */
    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()){
            onBindViewHolder(holder, position);
        }else {
            // Reads the current bean at this position so the counters show its latest status and
            // counts.
            TutorialListBean.DataBean bean = getData().get(position);
            updateCountView(1,holder.getView(R.id.tv_tutorial_item_star),bean);
            updateCountView(2,holder.getView(R.id.tv_tutorial_item_like),bean);
        }
    }


    /**
     * Codes other than 1 and 2 leave the view unchanged; a status of 1 picks the filled icon, any
     * other value the outline icon.
     */
    public final void updateCountView(int typeCountView,TextView textView,TutorialListBean.DataBean dataBean){
        if (typeCountView == 1){
            if (dataBean.getIs_collect_status() == 1){
                applyIconDrawable(textView,R.mipmap.icon_tutorial_item_stared);
            }else {
                applyIconDrawable(textView,R.mipmap.icon_tutorial_item_star);
            }
            
            textView.setText(CountFormatter.formatCount(dataBean.getCollect_counts()));
        }else if (typeCountView == 2){
            if (dataBean.getIs_like_status() == 1){
                applyIconDrawable(textView,R.mipmap.icon_tutorial_item_liked);
            }else {
                applyIconDrawable(textView,R.mipmap.icon_tutorial_item_good);
            }
            
            textView.setText(CountFormatter.formatCount(dataBean.getLike_counts()));
        }
    }

    /**
     * Loads the resource with no theme and puts it at the left of the text.
     */
    public final void applyIconDrawable(TextView textView, int res) {
        Drawable drawable = getContext().getResources().getDrawable(res, null);
        drawable.setBounds(0, 0,
                (int) getContext().getResources().getDimension(R.dimen.dp_30),
                (int) getContext().getResources().getDimension(R.dimen.dp_30));
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }
}
