/*
 * Collects a feedback report made of a grid of picked images, a problem-type drop-down and a
 * submit button. initData builds the static image adapter and wires the click listeners. initView
 * gives the grid five or three columns, adds a blank first image item and observes the view
 * model's uploadFlag. When a picked picture comes back, onActivityResult raises that flag through
 * run, resolves the returned URI to a file path and passes the file to DeviceUtils.uploadFile with
 * the picker's handler. A denied permission on request 202326 opens a ChoiceDialog through the
 * SettingPresenter.
 */
package com.qx.shootingplus.ui.setting;

import app.callback2.ActionHandler;

import app.callbacks.BackClickListener;
import app.callbacks.ClickListener;
import app.callbacks.FirmwareMessageHandler;
import app.callbacks.LiveDataListObserver;

import app.callback.ReplyCallback;

import app.callback2.ProblemFeedbackChildClickListener;
import app.callback2.ProblemFeedbackDismissListener;

import app.base.RequestHelper;

import app.config.ApiConfig;

import app.dialog.ChoiceDialog;
import app.dialog.LoadingProgressDialog;
import app.dialog.PermissionPurposeWindow;
import app.dialog.ProblemTypeWindow;

import app.dispatch2.EventDispatcher2;

import app.dispatch3.DeviceUtils;
import app.dispatch3.PhotoPicker;

import app.tutorial2.SettingPresenter;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.activity.StringConcat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.qx.shootingplus.adapter.ImageAdapter;
import com.qx.shootingplus.adapter.ProblemTypeAdapter;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.ImageBean;
import com.qx.shootingplus.bean.SettingItemBean;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityProblemFeedbackBinding;
import com.qx.shootingplusv5application.databinding.WindowProblemTypeBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class ProblemFeedbackActivity extends BaseActivity<SettingPresenter, ActivityProblemFeedbackBinding> implements ReplyCallback {
    /**
     * Static, so one adapter and its images are shared by every instance of this activity;
     * initData replaces it each time a screen is set up.
     */
    public static ImageAdapter imageAdapter;
    public static final ArrayList imageList = new ArrayList<>();
    public ProblemFeedbackViewModel viewModel;
    /**
     * Index of the chosen problem type, passed to markNewById each time the drop-down opens so the
     * current choice is marked; 0 until changed.
     */
    public int selectedTypeIndex = 0;

    public final static Pattern EMAIL_PATTERN = Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
    public ProblemTypeWindow problemTypePopup;
    public SettingPresenter presenter17;

    @Override
    public final RequestHelper createPresenter() {
        SettingPresenter presenter = new SettingPresenter();
        // The presenter gets this activity both as its view and as its ReplyCallback;
        // onRequestPermissionsResult later casts view back to Activity for its dialog.
        presenter.view = this;
        presenter.callback = this;
        // Also kept in presenter17 so this class can reach the typed SettingPresenter.
        return this.presenter17 = presenter;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_problem_feedback;
    }

    @Override
    public final void initView() {
        toolbarHolder.setTitle(getString(R.string.problem_feedback));
        GridLayoutManager gridLayoutManager;
        // When DeviceUtils.screenHeight exceeds 1500 the grid has five columns, otherwise three;
        // at exactly 1500 it has three.
        if (DeviceUtils.screenHeight > 1500) {
            gridLayoutManager = new GridLayoutManager(this, 5);
        } else {
            gridLayoutManager = new GridLayoutManager(this, 3);
        }

        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // Uses the static adapter that initData creates, so that adapter must already exist at
        // this point.
        binding.recyclerView.setAdapter(imageAdapter);
        // Add an empty placeholder item at the front
        imageAdapter.addData(0, new ImageBean());

        // Obtained through ViewModelProvider, so the instance belongs to this activity's
        // ViewModelStore and outlives configuration changes.
        viewModel = new ViewModelProvider(this).get(ProblemFeedbackViewModel.class);
        // The observer, tagged 2, receives each uploadFlag value; run is what sets the flag to
        // true.
        viewModel.uploadFlag.observe(this, new LiveDataListObserver(2, this));

    }

    @Override
    public final void initData() {
        // Both the picture and its delete icon report child clicks, which go to
        // ProblemFeedbackChildClickListener.
        imageAdapter = new ImageAdapter();
        imageAdapter.addChildClickViewIds(R.id.iv_pic, R.id.iv_delete);
        imageAdapter.setOnItemChildClickListener(new ProblemFeedbackChildClickListener(this));
        // The ClickListener instances are told apart by tag: 5 for the problem-type row and 6 for
        // the submit button.
        binding.tvProblemType.setOnClickListener(new ClickListener(5, this));
        binding.button.setOnClickListener(new ClickListener(6, this));
        binding.layoutPublicHeader.ivBack.setOnClickListener(new BackClickListener(5, this));
    }

    /**
     * Builds the drop-down once and reuses it. The first call creates the window at full width (-1
     * is MATCH_PARENT) with focus, fills it with three SettingItemBean entries numbered 1 to 3,
     * and routes adapter item clicks to EventDispatcher2 tag 29. Every call then marks
     * selectedTypeIndex, attaches a fresh child-click presenter and dismiss listener, swaps the
     * arrow icon and shows the window 12 pixels below the problem-type text.
     */
    public final void showProblemTypePopup() {
        if (problemTypePopup == null) {
            ProblemTypeWindow problemTypeWindow = new ProblemTypeWindow(this);
            ArrayList itemList = new ArrayList<>();
            problemTypeWindow.items = itemList;
            problemTypeWindow.setWidth(-1);
            problemTypeWindow.setFocusable(true);
            ProblemTypeAdapter problemTypeAdapter = new ProblemTypeAdapter();
            problemTypeWindow.adapter = problemTypeAdapter;
            itemList.clear();

            ArrayList settingList = new ArrayList<>();
            settingList.add(new SettingItemBean(1, MyApplication.instance.getString(R.string.game_related_issues)));
            settingList.add(new SettingItemBean(2, MyApplication.instance.getString(R.string.app_related_issues)));
            settingList.add(new SettingItemBean(3, MyApplication.instance.getString(R.string.product_after_sales_issues)));
            itemList.addAll(settingList);

            problemTypeWindow.markNewById(0);
            ((WindowProblemTypeBinding) problemTypeWindow.binding).recyclerView.setAdapter(problemTypeAdapter);
            problemTypeAdapter.setOnItemClickListener(new EventDispatcher2(29, problemTypeWindow));
            this.problemTypePopup = problemTypeWindow;
        }

        this.problemTypePopup.markNewById(selectedTypeIndex);
        this.problemTypePopup.presenter = new ProblemFeedbackChildClickListener(this);
        this.problemTypePopup.setOnDismissListener(new ProblemFeedbackDismissListener(this));

        binding.ivProblemType.setImageResource(R.mipmap.icon_show_problem_list);
        this.problemTypePopup.showAsDropDown(binding.tvProblemType, 0, 12, Gravity.BOTTOM);
    }

    @Override
    public final void run() {
        // Only raises uploadFlag; the observer added in initView reacts to it.
        viewModel.uploadFlag.setValue(true);
    }

    public boolean pendingFlag = false;
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Request 2 is a picked picture; request 4 leads to
        // no work.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // A null intent carries no URI, so nothing is resolved or uploaded and
                    // uploadFlag is left as it was.
                    if (data == null){
                        return;
                    }
                    // The flag is raised before the path is resolved, so the observer fires even
                    // when no path results and nothing is uploaded.
                    run();
                    PhotoPicker picker = PhotoPicker.getInstance();
                    // The previous path is cleared so that a failed resolution cannot upload the
                    // earlier picture again.
                    picker.imagePath = null;
                    Uri uri = data.getData();
                    picker.uri = uri;
                    // A document URI is resolved to a file path through its provider. Media ids
                    // look like "image:42", so the selection becomes "_id=42". Download ids are
                    // numeric and are appended to the public downloads URI; recent versions give
                    // "raw:" and the file's path, or "msf:" and its media store id, instead.
                    if (DocumentsContract.isDocumentUri((Activity) picker.activity, uri)) {
                        String documentId = DocumentsContract.getDocumentId((Uri) picker.uri);
                        if ("com.android.providers.media.documents".equals(((Uri) picker.uri).getAuthority())) {
                            String selection = StringConcat.concat("_id=", documentId.split(":")[1]);
                            picker.imagePath = picker.getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                        } else if ("com.android.providers.downloads.documents".equals(((Uri) picker.uri).getAuthority())) {
                            // For example, raw:/sdcard/a.jpg yields /sdcard/a.jpg, the text after
                            // the four-character prefix.
                            if (documentId.startsWith("raw:")) {
                                picker.imagePath = documentId.substring(4);
                            } else if (documentId.startsWith("msf:")) {
                                // msf:15 becomes the external Files content URI with 15 appended,
                                // queried with no selection.
                                picker.imagePath = picker.getImagePath(ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"),
                                        Long.valueOf(documentId.substring(4))), null);
                            } else {
                                picker.imagePath = picker.getImagePath(ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                        Long.valueOf(documentId)), null);
                            }
                        }
                    } else if ("content".equalsIgnoreCase(((Uri) picker.uri).getScheme())) {
                        picker.imagePath = picker.getImagePath((Uri) picker.uri, null);
                    } else if ("file".equalsIgnoreCase(((Uri) picker.uri).getScheme())) {
                        picker.imagePath = ((Uri) picker.uri).getPath();
                    }
                    String imagePath = (String) picker.imagePath;
                    // TextUtils.isEmpty treats null and empty alike, so URIs with other
                    // authorities or schemes, and failed lookups, skip the upload.
                    if (!TextUtils.isEmpty(imagePath)) {
                        File file = new File(imagePath);
                        file.length();
                        file.getName();
                        // The picker's handler, not this activity's FirmwareMessageHandler, is
                        // passed to the upload along with the file's name.
                        DeviceUtils.uploadFile(20230901, 20230902, (Handler) picker.handler, ApiConfig.uploadUrl, imagePath, file.getName());
                    }
                    break;
                case 4:
                    // No capture path is stored for a camera result (the picker keeps only a
                    // picked picture's), so nothing is uploaded and no loading is shown.
                    break;
            }
        }
    }

    /**
     * Declared volatile, so a write to it on one thread is visible to reads on other threads.
     */
    public volatile LoadingProgressDialog loadingDialog;
    public volatile int status;
    /**
     * Bound to the main looper, so the messages it receives are handled on the UI thread.
     */
    public final FirmwareMessageHandler handler = new FirmwareMessageHandler(this, Looper.getMainLooper(), 6);

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null and isShowing checks make this a no-op when no dialog was ever created or it is
        // already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // A showing loading dialog is closed each time the activity pauses, not only when it is
        // destroyed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public PermissionPurposeWindow popupWindow;
    /**
     * Only request code 202326 is handled. The purpose pop-up is closed first if it was created. A
     * denial of the first requested permission then opens a ChoiceDialog of kind 3, whose confirm
     * goes to an ActionHandler on the presenter. An empty result array, as for an interrupted
     * request, shows nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 202326) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                SettingPresenter presenter = this.presenter17;
                // presenter.view is this activity, set in createPresenter, so the cast to Activity
                // holds.
                ChoiceDialog dialog = new ChoiceDialog((Activity) presenter.view, 3);
                dialog.confirmListener = new ActionHandler(presenter, dialog);
                dialog.show();
            }
        }
    }
}
