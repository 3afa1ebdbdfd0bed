/*
 * Drag-and-drop of keys from the unused common key list onto the setup dialog. Because
 * onInterceptTouchEvent always returns true, the list handles every touch itself. Down stores the
 * item under the finger in dialog.currentKeyView. Move adds that key to the layout once and drags
 * it enlarged with guide lines. Up places the key, removes property-8 keys from commonKeyViews,
 * hands the key lists to KeyMapController and stores the key's screen centre.
 */
package app.gamepad.dialog;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplus.gamepad.adapters.UnusedComKeyViewListAdapter;
import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;

import app.dispatch3.DeviceUtils;
import ui.keymap.KeyMapController;

public final class UnusedComKeyTouchListener implements RecyclerView.OnItemTouchListener {
   public final GpSetupDialog dialog;
   public final RecyclerView recyclerView;

   public UnusedComKeyTouchListener(GpSetupDialog dialog, RecyclerView recyclerView) {
      this.dialog = dialog;
      this.recyclerView = recyclerView;
   }

   @Override
   public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent ev) {
      return true;
   }

   @Override
   public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
   }

   @Override
   public final void onTouchEvent(RecyclerView rv, MotionEvent ev) {
      int action = ev.getAction();
      GpSetupDialog dialog = this.dialog;
      int modeVal;
      // The codes follow MotionEvent: 0 is down, 1 is up and 2 is move. Any other action, such as
      // cancel, returns early and leaves currentKeyView as it was.
      if (action != 0) {
         if (action != 1) {
            if (action != 2) {
               return;
            }

            // drag: the picked key follows the finger, enlarged
            CommonAdvancedKeyView dragView = dialog.currentKeyView;
            if (dragView != null) {
               modeVal = DeviceUtils.MODE_ZERO;
               // keyAdded limits the add to the first move of a drag; it is reset on each down.
               if (!dialog.keyAdded) {
                  GpSetupDialog.addKeyView(dialog, dragView);
                  dialog.keyAdded = true;
               }

               // The guide lines aim at the key's centre. With the finger at raw (400, 300) and a
               // 100x60 key, they go to (450, 330), while the key sits at (390, 290) at 1.5 scale
               // with the main menu hidden.
               modeVal = (int)ev.getRawX();
               modeVal += dialog.currentKeyView.getWidth() / 2;
               int rawY = (int)ev.getRawY();
               dialog.setRuleLines(modeVal, rawY + dialog.currentKeyView.getHeight() / 2, true);
               dialog.currentKeyView.setX(ev.getRawX() - 10.0F);
               dialog.currentKeyView.setY(ev.getRawY() - 10.0F);
               dialog.mainMenuLayout.setVisibility(8);
               dialog.currentKeyView.setScaleY(1.5F);
               dialog.currentKeyView.setScaleX(1.5F);
            }
         } else {
            // drop: place the key and remove it from the unused common keys
            CommonAdvancedKeyView dropView = dialog.currentKeyView;
            if (dropView != null) {
               dropView.setX(ev.getRawX());
               dialog.currentKeyView.setY(ev.getRawY());
               dialog.mainMenuLayout.setVisibility(0);
               dialog.currentKeyView.setScaleY(1.0F);
               dialog.currentKeyView.setScaleX(1.0F);
               // A drop with no move in between still adds the key here, but keyAdded stays false.
               if (!dialog.keyAdded) {
                  GpSetupDialog.addKeyView(dialog, dialog.currentKeyView);
               }

               modeVal = DeviceUtils.MODE_ZERO;
               dialog.currentKeyView.getName();
               dialog.currentKeyView.getProperty();
               // Only property-8 keys are removed from the common list; any other key stays in it.
               if (dialog.currentKeyView.getProperty() == 8) {
                  dialog.commonKeyViews.remove(dialog.currentKeyView);
               }

               dialog.archivedKeyViews.size();
               dialog.keyViews.size();
               KeyMapController controller = KeyMapController.getInstance();
               controller.updateKeyLists(dialog.archivedKeyViews, dialog.commonKeyViews, dialog.keyViews, dialog.selectedKeyName);
               dialog.setRuleLines(0, 0, false);
               // X1 and Y1 get the on-screen centre after placement: a location of (200, 500) and
               // a 100x60 key give (250, 530).
               int[] location = new int[2];
               int halfWidth = dialog.currentKeyView.getWidth() / 2;
               int halfHeight = dialog.currentKeyView.getHeight() / 2;
               dialog.currentKeyView.getLocationOnScreen(location);
               dialog.currentKeyView.setX1(halfWidth + location[0]);
               dialog.currentKeyView.setY1((halfHeight + location[1]));
            }

            // This is cleared on every up, even when nothing was picked, so moves do nothing until
            // a new down selects a key.
            dialog.currentKeyView = null;
         }
      } else {
         View child = rv.findChildViewUnder(ev.getX(), ev.getY());
         if (child != null) {
            int position = rv.getChildAdapterPosition(child);
            UnusedComKeyViewListAdapter adapter = (UnusedComKeyViewListAdapter)this.recyclerView.getAdapter();
            // Unlike the unused key list, the position is only checked against NO_POSITION before getItem.
            if (position != RecyclerView.NO_POSITION && adapter.getItem(position) != null) {
               CommonAdvancedKeyView item = adapter.getItem(position);
               dialog.currentKeyView = item;
               String name = item.getName();
               int property = item.getProperty();
               // Picking only selects the key; it is added to the layout on the first move or on
               // the up.
               dialog.keyAdded = false;
            }
         }
      }

   }
}
