/*
 * When a popup is dismissed, resets a list item's background color id to 17 and asks its
 * fragment's squareAdapter to redraw the item at the stored position. The mode fixes the casts: 0
 * uses an AppListBean and 1 an OfficialGamePresetDataBean, both reaching a CustomFragment through
 * an EventDispatcher2 holder. Mode 2 uses an OfficialGamePresetDataBean and the default an
 * AppListBean, both reaching a MyGameFragment through a DialogDismissListener holder.
 */
package app.callbacks;

import android.widget.PopupWindow;

import app.dispatch2.EventDispatcher2;
import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplus.ui.fragment.CustomFragment;
import com.qx.shootingplus.ui.fragment.MyGameFragment;

import app.dispatch6.DialogDismissListener;

import org.litepal.crud.LitePalSupport;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
   public final int mode;
   public final Object holder;
   public final LitePalSupport data;
   public final int position;

   public PopupDismissListener(Object holder, LitePalSupport data, int position, int mode) {
       this.mode = mode;
       this.holder = holder;
       this.data = data;
       this.position = position;
   }

   @Override
   public final void onDismiss() {
       switch (this.mode) {
           case 0: {
               ((AppListBean) this.data).setBgColorId(17);
               ((CustomFragment) ((EventDispatcher2) this.holder).target).squareAdapter.notifyItemChanged(this.position);
               return;
           }
           case 1: {
               ((OfficialGamePresetDataBean) this.data).setBgColorId(17);
               ((CustomFragment) ((EventDispatcher2) this.holder).target).squareAdapter.notifyItemChanged(this.position);
               return;
           }
           case 2: {
               ((OfficialGamePresetDataBean) this.data).setBgColorId(17);
               final MyGameFragment fragment = (MyGameFragment) ((DialogDismissListener) this.holder).target;
               fragment.squareAdapter.notifyItemChanged(this.position);
               return;
           }
           default: {
               ((AppListBean) this.data).setBgColorId(17);
               final MyGameFragment fragment2 = (MyGameFragment) ((DialogDismissListener) this.holder).target;
               fragment2.squareAdapter.notifyItemChanged(this.position);
               return;
           }
       }
   }
}
