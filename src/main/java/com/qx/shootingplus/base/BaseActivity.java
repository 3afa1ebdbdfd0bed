/*
 * Each screen subclass supplies its layout, presenter and setup through the abstract methods.
 * onCreate calls them in a fixed order: beforeCreate, the platform onCreate, the saved language,
 * inflation, the presenter, the toolbar, then initData and initView. setCallback hands this
 * activity to the presenter as its Callback2, and run shows a LoadingProgressDialog that onDestroy
 * dismisses. navigateTo starts other screens with an optional bundle.
 */
package com.qx.shootingplus.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qx.shootingplusv5application.R;

import app.base.Callback2;
import app.base.RequestHelper;
import app.base.SystemUiVisibilityListener;
import app.base.ToolbarHolder;
import app.dialog.LoadingProgressDialog;

/**
 * Base of the app's screens: inflates getLayoutId() through data binding into {@link #binding},
 * creates the presenter, wraps the public header's toolbar, then runs initData() and initView()
 * in that order.
 */
public abstract class BaseActivity<P extends RequestHelper, B extends ViewDataBinding> extends AppCompatActivity implements Callback2 {

    public B binding;
    public P presenter;
    /** The public header (title, back arrow, right text); null when the layout has no toolbar. */
    public ToolbarHolder toolbarHolder;
    /**
     * Created on the first call to run and reused after that; null until a loading view has been
     * shown.
     */
    public LoadingProgressDialog loadingDialog;

    /** The layout to inflate; called before inflation, so screens also fix their orientation here. */
    public abstract int getLayoutId();

    public abstract RequestHelper createPresenter();

    public abstract void initData();

    public abstract void initView();

    /** Runs before the activity is created (theme, window flags). */
    public void beforeCreate() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        beforeCreate();
        super.onCreate(savedInstanceState);
        // The language is applied before setContentView, so the layout inflates with the saved
        // language's resources.
        applyLanguage();
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // The cast is unchecked under erasure, so a presenter of another type than P fails only
        // later, where it is used as P. A null presenter is allowed and gets no callback.
        presenter = (P) createPresenter();
        if (presenter != null) {
            presenter.setCallback(this);
        }
        // Any click the holder reports finishes this activity.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbarHolder = new ToolbarHolder(toolbar);
            toolbarHolder.setOnClick(v -> finish());
        }
        // initData runs before initView here, the reverse of BaseFragment's order.
        initData();
        initView();
    }

    /**
     * Shows the screen's loading view, which the end of its request closes; a screen with a loading
     * view of its own (a progress popup) overrides it.
     */
    @Override
    public void run() {
        // Repeated calls reuse the one dialog instead of stacking new ones, but startRotation runs
        // on every call, even while the dialog is already showing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingProgressDialog(this, 1);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        loadingDialog.startRotation();
    }

    public void navigateTo(Class<?> cls) {
        navigateTo(cls, null);
    }

    /**
     * A null bundle starts the screen with no extras.
     */
    public void navigateTo(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showLoading() {
        run();
    }

    /**
     * Does nothing when no dialog was created or it is already hidden; onDestroy calls it so that
     * a showing dialog closes with its activity.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Full screen: hides the status and navigation bars and hides them again when they come back. */
    public void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(5894);
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView, 0));
    }

    /** Applies the language saved in the language settings to this screen's resources. */
    public void applyLanguage() {
        MyApplication.applySavedLanguage(this);
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }
}
