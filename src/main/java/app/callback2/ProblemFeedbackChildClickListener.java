/*
 * Handles child-view clicks in the feedback screen's image grid, which is backed by the static
 * imageAdapter and imageList on ProblemFeedbackActivity. Tapping a picture slot either starts the
 * system image picker for an empty slot or, without storage permission, shows a purpose popup and
 * requests the permission. Tapping delete removes the path and the grid item, then appends a blank
 * slot when none is left.
 */
package app.callback2;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.qx.shootingplus.adapter.ImageAdapter;
import com.qx.shootingplus.bean.ImageBean;
import com.qx.shootingplus.ui.setting.ProblemFeedbackActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityProblemFeedbackBinding;

import app.dialog.PermissionPurposeWindow;
import app.dispatch3.DeviceUtils;
import app.dispatch3.PhotoPicker;
import app.dispatch3.StringUtils;

/**
 * 问题反馈界面图片列表子项点击监听器：点击空图片位从相册选择图片
 * （无存储权限时先弹说明窗并申请权限），点击删除按钮移除图片。
 */
public final class ProblemFeedbackChildClickListener implements OnItemChildClickListener {

    public final ProblemFeedbackActivity activity;

    public ProblemFeedbackChildClickListener(ProblemFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ProblemFeedbackActivity activity = this.activity;
        ImageAdapter imageAdapter = ProblemFeedbackActivity.imageAdapter;
        int viewId = view.getId();
        if (viewId == R.id.iv_pic) {
            if (DeviceUtils.hasStoragePermission(activity)) {
                // Only an empty-path slot starts picking; a slot that already holds an image, or a
                // rapid repeat tap caught by isFastClick, does nothing.
                if (TextUtils.isEmpty(ProblemFeedbackActivity.imageAdapter.getItem(position).getPath()) && !StringUtils.isFastClick()) {
                    //添加
                    PhotoPicker.getInstance().activity = activity;
                    // Before the pick intent starts, the shared picker singleton gets the activity
                    // and its handler, and the activity records the tapped slot.
                    activity.status = position;
                    PhotoPicker.getInstance().handler = activity.handler;
                    PhotoPicker picker = PhotoPicker.getInstance();
                    Intent intent = new Intent("android.intent.action.PICK");
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    ((Activity) picker.activity).startActivityForResult(intent, 2);
                }
            } else {
                activity.popupWindow = new PermissionPurposeWindow(activity, 3);
                activity.popupWindow.showAtLocation(activity.binding.rootLayout, Gravity.TOP, 0, 0);
                DeviceUtils.requestStoragePermissions(activity);
            }
        } else if (viewId == R.id.iv_delete) {
            ProblemFeedbackActivity.imageList.remove(ProblemFeedbackActivity.imageAdapter.getItem(position).getPath());
            ProblemFeedbackActivity.imageAdapter.remove(position);
            // A full grid of 4 images with no blank drops to 3 paths and 3 items, so a blank slot
            // is appended; if a blank was already present, the adapter holds one more item than
            // there are paths and nothing is added.
            if (ProblemFeedbackActivity.imageAdapter.getData().size() <= ProblemFeedbackActivity.imageList.size()) {
                ProblemFeedbackActivity.imageAdapter.addData(new ImageBean());
            }
        }
    }
}
