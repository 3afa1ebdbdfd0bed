/*
 * Centered help dialog with a width ratio of 0.8 that asks FirmwareRequestHolder for help list
 * type 2 and shows the result in a RecyclerView. As the ListCallback, it receives the items in
 * setList, keeps its own copy and hands them to the adapter.
 */
package app.dialog;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseDialog;
import app.callback.ListCallback;
import app.callbacks.MultiListener;
import app.tutorial2.FirmwareRequestHolder;
import com.qx.shootingplus.adapter.TutorialByTypeAdapter;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.DialogFirmwareUpgradeFailedLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public final class HelpDialog extends BaseDialog implements ListCallback {

    public final TutorialByTypeAdapter adapter;
    public final ArrayList tutorialItems = new ArrayList<>();
    public HelpActionListener listener;

    public HelpDialog(Activity activity) {
        super(activity);
        this.gravity = 17;
        setWidthRatio(0.8f);
        // setList uses adapter, which is assigned only further down, so the list must arrive after
        // the constructor has returned.
        new FirmwareRequestHolder(this).loadAppHelpList(2);
        DialogFirmwareUpgradeFailedLayoutBinding binding =
                (DialogFirmwareUpgradeFailedLayoutBinding) this.binding;
        binding.cancelButton.setOnClickListener(new HelpDialogListener(this, 0));
        HelpDialogListener helpDialogListener = new HelpDialogListener(this, 1);
        binding.confirmButton.setOnClickListener(helpDialogListener);
        this.adapter = new TutorialByTypeAdapter();
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this.context);
        RecyclerView tutorialList1 = binding.tutorialList;
        tutorialList1.setLayoutManager(linearLayoutManager1);
        tutorialList1.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new MultiListener(20, this));
    }

    @Override // app.callback.ListCallback
    public final void setList(List list) {
        ArrayList arrayList = this.tutorialItems;
        // Clearing first replaces the items instead of appending, so repeated results never pile
        // up; the adapter gets the passed list itself, not this copy.
        arrayList.clear();
        arrayList.addAll(list);
        this.adapter.setNewInstance(list);
    }

    @Override // app.callback.ListCallback
    public final void refresh() {}

    @Override // app.base.BaseDialog
    public final int getLayoutId() {
        return R.layout.dialog_firmware_upgrade_failed_layout;
    }
}
