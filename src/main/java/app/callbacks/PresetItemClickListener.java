/*
 * Handles a tap in a preset's popup menu. The tapped row's key is read from the CustomFragment's
 * dialog, mapped to an action code and passed with the list position to
 * CustomFragment.dispatchSquareClick, after which the popup is dismissed. Mode 0 serves
 * AppListBean entries and any other mode serves OfficialGamePresetDataBean entries.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import app.dispatch2.EventDispatcher2;
import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplus.ui.fragment.CustomFragment;

import org.litepal.crud.LitePalSupport;

public final class PresetItemClickListener implements AdapterView.OnItemClickListener {
   public final int mode;
   public final EventDispatcher2 holder;
   public final int position;
   public final LitePalSupport data;

   public PresetItemClickListener(EventDispatcher2 holder, int position, LitePalSupport data, int mode) {
       this.mode = mode;
       this.holder = holder;
       this.position = position;
       this.data = data;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
       switch (this.mode) {
           case 0: {
               ((CustomFragment) holder.target).dialog.getItemValue(position);
               CustomFragment fragment2 = (CustomFragment) holder.target;
               String event2 = fragment2.dialog.getItemValue(position);
               // Keys map to local codes 0 to 3. An unknown key keeps -1, so nothing is
               // dispatched, but the popup is still dismissed.
               int mode = -1;
               switch (event2) {
                   case "edit_name":
                       mode = 0;
                       break;
                   case "share_preset":
                       mode = 1;
                       break;
                   case "delete_preset":
                       mode = 2;
                       break;
                   case "related_games":
                       mode = 3;
                       break;
                   default:
                       break;
               }

               AppListBean bean = (AppListBean) data;
               // Local code to dispatch code: edit_name is 2, share_preset is 4, delete_preset is
               // 3 and related_games is 1. For example, tapping "delete_preset" calls
               // dispatchSquareClick(fragment2, 3, 17, position, bean).
               switch (mode) {
                   case 0:
                       CustomFragment.dispatchSquareClick(fragment2, 2, 17, this.position, bean);
                       break;
                   case 1:
                       CustomFragment.dispatchSquareClick(fragment2, 4, 17, this.position, bean);
                       break;
                   case 2:
                       CustomFragment.dispatchSquareClick(fragment2, 3, 17, this.position, bean);
                       break;
                   case 3:
                       CustomFragment.dispatchSquareClick(fragment2, 1, 17, this.position, bean);
               }

               fragment2.dialog.popupWindow.dismiss();
               break;
           }
           default: {
               ((CustomFragment) holder.target).dialog.getItemValue(position);
               CustomFragment fragment = (CustomFragment) holder.target;
               String event = fragment.dialog.getItemValue(position);
               int mode = -1;
               switch (event) {
                   case "edit_name":
                       mode = 0;
                       break;
                   case "share_preset":
                       mode = 1;
                       break;
                   case "delete_preset":
                       mode = 2;
                       break;
                   case "related_games":
                       mode = 3;
                       break;
                   default:
                       break;
               }

               // Official presets pass 18 and no bean, except for sharing, which passes 17 as a
               // custom preset does.
               switch (mode) {
                   case 0:
                       CustomFragment.dispatchSquareClick(fragment, 2, 18, this.position, null);
                       break;
                   case 1:
                       // Sharing builds a new AppListBean whose preset data is the official
                       // preset's URL, so dispatch receives the same bean type as in mode 0.
                       AppListBean bean = new AppListBean();
                       bean.setPresetData((((OfficialGamePresetDataBean) data).getPresetUrl()));
                       CustomFragment.dispatchSquareClick(fragment, 4, 17, this.position, bean);
                       break;
                   case 2:
                       CustomFragment.dispatchSquareClick(fragment, 3, 18, this.position, null);
                       break;
                   case 3:
                       CustomFragment.dispatchSquareClick(fragment, 1, 18, this.position, null);
               }

               fragment.dialog.popupWindow.dismiss();
           }
       }
   }
}
