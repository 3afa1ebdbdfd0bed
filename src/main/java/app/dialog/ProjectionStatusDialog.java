/*
 * Screen projection check dialog that shares its selected callback and tutorial list with its
 * click and list helpers.
 */
package app.dialog;

import android.content.Context;

import app.base.BaseDialog;
import app.dispatch3.PresentationDialogCallback;
import com.qx.shootingplus.adapter.TutorialByTypeAdapter;
import com.qx.shootingplusv5application.R;

import java.util.ArrayList;

/**
 * 检测屏幕投射状态弹窗
 */
public final class ProjectionStatusDialog extends BaseDialog {
    /**
     * Read by DialogChoiceClickListener on each click; while it is null, the buttons do nothing.
     */
    public PresentationDialogCallback selectedItem;

    public TutorialByTypeAdapter adapter;
    /**
     * Refilled together with the adapter by TutorialListCallback whenever a non-empty list
     * arrives.
     */
    public ArrayList tutorials;

    public ProjectionStatusDialog(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_check_screen_projection_status;
    }

}
