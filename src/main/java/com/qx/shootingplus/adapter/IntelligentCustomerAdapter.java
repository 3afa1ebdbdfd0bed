/*
 * Renders a customer-service chat as a mixed list with one layout per message kind. The
 * constructor registers six type codes against layouts. convert reads each row's code, casts the
 * entity to the matching class and hands it to one show method. Those methods fill text and dates
 * on the holder, and some build a child list inside the row. For tips, default, official-account
 * and arrived rows, that means a new LinearLayoutManager, a child adapter and a click listener
 * object that is given this adapter.
 */
package com.qx.shootingplus.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tutorial.AdapterCallback;
import app.tutorial.AdapterItemClickListener;
import app.tutorial.AdapterLongClickListener;
import app.tutorial.ContentItemClickListener;
import app.tutorial.HotItemClickListener;
import app.tutorial.ItemBitmapTarget;
import app.tutorial.RelatedClickListener;
import app.tutorial.RelatedItemClickListener;
import app.tutorial.SendMessageItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.ArrivedMessageBean;
import com.qx.shootingplus.bean.DefaultMessageBean;
import com.qx.shootingplus.bean.MessageFailedBean;
import com.qx.shootingplus.bean.MessageTipsBean;
import com.qx.shootingplus.bean.SendMessageBean;
import com.qx.shootingplusv5application.R;

import app.list.item.ArrivedGzhMessageEntity;
import app.list.item.ArrivedMessageEntity;
import app.list.item.DefaultMessageEntity;
import app.list.item.MessageFailedEntity;
import app.list.item.MessageTipsEntity;
import app.list.item.SendMessageEntity;

import app.dispatch3.StringUtils;
import app.dispatch3.ThreadLocalFactory;
import app.dispatch3.ThreadLocalFormats;

import java.text.SimpleDateFormat;
import java.util.Date;

public class IntelligentCustomerAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Written only through the setters at the end of the class and read nowhere in it; they are
     * public, so code holding this adapter can reach them directly.
     */
    public ContentItemClickListener contentListener;
    public AdapterCallback relatedListener;
    public SendMessageItemClickListener sendMessageListener;

    public IntelligentCustomerAdapter() {
        super();
        // Each code must equal the getItemType() of the entity class that convert casts for it, or
        // the cast there fails; for example code 34 inflates item_message_arrived and is cast to
        // ArrivedMessageEntity.
        addItemType(34, R.layout.item_message_arrived);
        addItemType(37, R.layout.item_message_send);
        addItemType(38, R.layout.item_message_tips);
        addItemType(39, R.layout.item_message_failed);
        addItemType(40, R.layout.item_message_default);
        addItemType(41, R.layout.item_message_gzh);
    }

    @Override
    public final void convert(BaseViewHolder helper, MultiItemEntity item) {
        // A type code with no case falls to default, and the row is left as inflated with nothing
        // bound.
        switch (item.getItemType()) {
            case 34:
                showArrived((ArrivedMessageEntity) item, helper);
                break;
            case 41:
                showArrivedGzhMsg((ArrivedGzhMessageEntity) item, helper);
                break;
            case 37:
                showSend((SendMessageEntity) item, helper);
                break;
            case 38:
                showTips((MessageTipsEntity) item, helper);
                break;
            case 39:
                showFailed((MessageFailedEntity) item, helper);
                break;
            case 40:
                showDefault((DefaultMessageEntity) item, helper);
                break;
            default:
        }

    }

    /**
     * Fills the content text and then hides it, so a tips row shows only its hot list. The child
     * list is built only when getHotBeanList() is non-null and non-empty, and each bind creates a
     * new layout manager and adapter.
     */
    private void showTips(MessageTipsEntity item, BaseViewHolder helper) {
        MessageTipsBean itemData = item.message;
        helper.setText(R.id.content_tv, itemData.getContent());
        helper.setGone(R.id.content_tv, true);
        if (itemData.getHotBeanList() != null && !itemData.getHotBeanList().isEmpty()) {
            RecyclerView recyclerView = helper.getView(R.id.rv_hot_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            CustomerIndexHotListAdapter1 adapter = new CustomerIndexHotListAdapter1();
            recyclerView.setAdapter(adapter);
            adapter.setList(itemData.getHotBeanList());
            adapter.setOnItemClickListener(new HotItemClickListener(this));
        }
    }

    private void showFailed(MessageFailedEntity item, BaseViewHolder helper) {
        MessageFailedBean itemData = item.message;
        helper.setText(R.id.content_tv, itemData.getContent());
    }

    private void showDefault(DefaultMessageEntity item, BaseViewHolder helper) {
        DefaultMessageBean itemData = item.message;
        // Non-empty content shows content_tv and empty content hides it; both branches are needed
        // because holders of this type are recycled between rows.
        if (StringUtils.isNotEmpty(itemData.getContent())) {
            helper.setGone(R.id.content_tv, false);
            helper.setText(R.id.content_tv, itemData.getContent());
        } else helper.setGone(R.id.content_tv, true);

        // Same child-list pattern as showTips, with NewRelatedListAdapter and a
        // RelatedItemClickListener; nothing is built for a null or empty default list.
        if (itemData.getDefaultList() != null && !itemData.getDefaultList().isEmpty()) {
            RecyclerView recyclerView = helper.getView(R.id.rv_default_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            NewRelatedListAdapter adapter = new NewRelatedListAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setList(itemData.getDefaultList());
            adapter.setOnItemClickListener(new RelatedItemClickListener(this));
        }

    }

    private void showArrivedGzhMsg(ArrivedGzhMessageEntity item, BaseViewHolder helper) {
        ArrivedMessageBean itemData = item.message;
        helper.setText(R.id.content_tv, itemData.getContent());
        // Once the wechat list bean exists, its getContentList() must be non-null; the child list
        // is built only when that list has entries.
        if (itemData.getWechatListBean() != null && !itemData.getWechatListBean().getContentList().isEmpty()) {
            RecyclerView recyclerView = helper.getView(R.id.rv_gzh_content_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            NewContentListAdapter adapter = new NewContentListAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setList(itemData.getWechatListBean().getContentList());
            adapter.setOnItemClickListener(new AdapterItemClickListener(this));
        }

    }

    private void showSend(SendMessageEntity item, BaseViewHolder helper) {
        SendMessageBean itemData = item.message;
        // The long-click listener is given the bound SendMessageBean, so each rebind replaces it
        // with one tied to the current message.
        helper.getView(R.id.content_tv).setOnLongClickListener(new AdapterLongClickListener(this, itemData));
        helper.setText(R.id.content_tv, itemData.getContent());
        TextView tv = helper.getView(R.id.create_date_tv);
        // The date shows only for a positive timestamp with isShowDate() true; a zero timestamp
        // hides it either way. The pattern gives zero-padded month-day and 24-hour hour:minute in
        // the default time zone.
        if (itemData.getCreateTimeMillis() > 0 && itemData.isShowDate()) {
            ThreadLocalFactory dateFormat = ThreadLocalFormats.dateTimeFormat;
            helper.setText(R.id.create_date_tv, new SimpleDateFormat("MM-dd HH:mm").format(new Date(itemData.getCreateTimeMillis())));
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    private void showArrived(ArrivedMessageEntity item, BaseViewHolder helper) {
        ArrivedMessageBean itemData = item.message;
        TextView tv = helper.getView(R.id.create_date_tv);
        // Same date rule as showSend: positive timestamp and isShowDate(), otherwise the date view
        // is GONE.
        if (itemData.getCreateTimeMillis() > 0 && itemData.isShowDate()) {
            tv.setVisibility(View.VISIBLE);
            ThreadLocalFactory dateFormat = ThreadLocalFormats.dateTimeFormat;
            helper.setText(R.id.create_date_tv, new SimpleDateFormat("MM-dd HH:mm").format(new Date(itemData.getCreateTimeMillis())));
        } else tv.setVisibility(View.GONE);
        //如果有最佳答案 加载数据
        if (itemData.getBestReply() != null) {
            helper.setText(R.id.tv_title, itemData.getBestReply().getTitle());

            RequestOptions options = new RequestOptions();

            View mTutorialView = helper.getView(R.id.view_preset_tutorial);
            // A null or empty cover image falls back to a fixed placeholder image address.
            String url = TextUtils.isEmpty(itemData.getBestReply().getCover_image()) ? "http://file.example/b423296823c840b5930adac4dea13bda.png" : itemData.getBestReply().getCover_image();
            // Glide skips the disk cache for this bitmap but may still serve it from memory; the
            // result goes to an ItemBitmapTarget holding this adapter and the tutorial view rather
            // than straight into an ImageView.
            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(this.getContext()).asBitmap().load(url).apply(options).diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(false);
            requestBuilder.into(new ItemBitmapTarget(this, mTutorialView));

        }
        // The related list is built for every arrived row, whether or not a best reply exists, and
        // getRelatedList() is passed to setList without a check.
        RecyclerView recyclerView = helper.getView(R.id.rv_related_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        NewRelatedListAdapter adapter = new NewRelatedListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setList(itemData.getRelatedList());

        adapter.setOnItemClickListener(new RelatedClickListener(this));
    }

    public void setOnSendMessageItemClickListener(SendMessageItemClickListener sendMessageItemClickListener) {
        this.sendMessageListener = sendMessageItemClickListener;
    }

    public void setOnRelatedItemClickListener(AdapterCallback relatedItemClickListener) {
        this.relatedListener = relatedItemClickListener;
    }

    public void setOnContentItemClickListener(ContentItemClickListener itemClickListener) {
        this.contentListener = itemClickListener;
    }

}
