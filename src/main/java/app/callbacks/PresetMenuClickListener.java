/*
 * Routes a tap in a popup menu to MyGameFragment.onAppSelected, then closes the popup. The tapped
 * row is turned into a key string by the menu. The key becomes an action code from 0 to 3, and
 * each code maps to a fixed pair of numbers passed to the fragment with the stored row position.
 * Mode 0 expects the stored item to be an OfficialGamePresetDataBean, and any other mode expects
 * an AppListBean.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplus.ui.fragment.MyGameFragment;

import org.litepal.crud.LitePalSupport;

import app.dialog.PopupMenu;
import app.dispatch3.DeviceUtils;
import app.dispatch6.DialogDismissListener;

/**
 * Handles item clicks in the preset popup menu. Mode 0 serves official game presets,
 * any other mode serves app list entries.
 */
public final class PresetMenuClickListener implements AdapterView.OnItemClickListener {
    /**
     * Only the value 0 is tested; every other value takes the default branch.
     */
    public final int mode;
    public final DialogDismissListener host;
    public final PopupMenu menu;
    public final int position;
    /**
     * Its runtime type must match the mode, because onItemClick casts it and a mismatch throws
     * ClassCastException.
     */
    public final LitePalSupport item;

    /**
     * host.target must be a MyGameFragment, since each branch casts it before calling
     * onAppSelected.
     */
    public PresetMenuClickListener(DialogDismissListener host, PopupMenu menu, int position, LitePalSupport item, int mode) {
        this.mode = mode;
        this.host = host;
        this.menu = menu;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int index, long id) {
        DialogDismissListener host = this.host;
        int position = this.position;
        LitePalSupport item = this.item;
        PopupMenu menu = this.menu;
        switch (mode) {
            case 0: {
                    menu.getItemValue(index);
                    int modeZero=DeviceUtils.MODE_ZERO;
                    // The key comes from the clicked row index, while the position forwarded to
                    // the fragment comes from the constructor, not from index.
                    String value = menu.getItemValue(index);
                    // Throws NullPointerException at this point if the menu returned no key for
                    // this row.
                    value.getClass();
                    int action;
                    // An unrecognized key yields -1, which matches none of the checks below, so
                    // nothing is forwarded but the popup is still dismissed.
                    switch (value) {
                        case "edit_name":
                            action = 0;
                            break;
                        case "share_preset":
                            action = 1;
                            break;
                        case "delete_preset":
                            action = 2;
                            break;
                        case "related_games":
                            action = 3;
                            break;
                        default:
                            action = -1;
                            break;
                    }
                    // Action codes map to first arguments 0→2, 1→4, 2→3, 3→1; the second argument
                    // is 18 except for sharing, which uses 17.
                    if (action != 0) {
                        if (action != 1) {
                            if (action != 2) {
                                if (action == 3) {
                                    MyGameFragment.onAppSelected((MyGameFragment) host.target, 1, 18, position, null);
                                }
                            } else {
                                MyGameFragment.onAppSelected((MyGameFragment) host.target, 3, 18, position, null);
                            }
                        } else {
                            // Sharing is the only mode 0 path that sends a bean: a new AppListBean
                            // holding just the preset's URL.
                            AppListBean bean = new AppListBean();
                            bean.setPresetData(((OfficialGamePresetDataBean) item).getPresetUrl());
                            MyGameFragment.onAppSelected((MyGameFragment) host.target, 4, 17, position, bean);
                        }
                    } else {
                        MyGameFragment.onAppSelected((MyGameFragment) host.target, 2, 18, position, null);
                    }
                    // Runs after every key, including unrecognized ones.
                    menu.popupWindow.dismiss();
                break;
            }
            default: {
                    menu.getItemValue(index);
                    int modeZero=DeviceUtils.MODE_ZERO;
                    String value = menu.getItemValue(index);
                    value.getClass();
                    int action;
                    switch (value) {
                        case "edit_name":
                            action = 0;
                            break;
                        case "share_preset":
                            action = 1;
                            break;
                        case "delete_preset":
                            action = 2;
                            break;
                        case "related_games":
                            action = 3;
                            break;
                        default:
                            action = -1;
                            break;
                    }
                    // The cast runs before the key is checked, so a wrong item type throws even
                    // for an unrecognized key.
                    AppListBean bean = (AppListBean) item;
                    // Same code-to-number mapping as mode 0, but the second argument is always 17
                    // and the stored item is passed for every action.
                    if (action != 0) {
                        if (action != 1) {
                            if (action != 2) {
                                if (action == 3) {
                                    MyGameFragment.onAppSelected((MyGameFragment) host.target, 1, 17, position, bean);
                                }
                            } else {
                                MyGameFragment.onAppSelected((MyGameFragment) host.target, 3, 17, position, bean);
                            }
                        } else {
                            MyGameFragment.onAppSelected((MyGameFragment) host.target, 4, 17, position, bean);
                        }
                    } else {
                        MyGameFragment.onAppSelected((MyGameFragment) host.target, 2, 17, position, bean);
                    }
                    menu.popupWindow.dismiss();
                break;
            }
        }
    }
}
