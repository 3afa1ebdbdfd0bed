/*
 * Drag-and-drop of keys from the unused key list onto the setup dialog, with the list intercepting
 * every touch. Down selects the item under the finger after a bounds check. Move adds that key
 * once and drags it at 1.5 scale with guide lines at its centre. Up places the key at the finger
 * and, for keys whose property isn't 8, removes it from archivedKeyViews by name. It then
 * refreshes KeyMapController's lists and records the key's screen centre.
 */
package app.gamepad.dialog;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplus.gamepad.adapters.UnusedKeyViewListAdapter;
import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;

import java.util.ArrayList;
import java.util.Iterator;

import app.dispatch3.DeviceUtils;
import ui.keymap.KeyMapController;

public final class UnusedKeyTouchListener implements RecyclerView.OnItemTouchListener {
   public final GpSetupDialog dialog;
   public final RecyclerView recyclerView;

   public UnusedKeyTouchListener(GpSetupDialog dialog, RecyclerView recyclerView) {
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
      // Per MotionEvent, 0 is down, 1 is up and 2 is move. Any other action returns without
      // changing state.
      if (action != 0) {
         if (action != 1) {
            if (action != 2) {
               return;
            }

            // drag: the picked key follows the finger, enlarged
            CommonAdvancedKeyView dragView = dialog.currentKeyView;
            if (dragView != null) {
               modeVal = DeviceUtils.MODE_ZERO;
               // The add happens once per drag: keyAdded is cleared on down and set on the first
               // move.
               if (!dialog.keyAdded) {
                  GpSetupDialog.addKeyView(dialog, dragView);
                  dialog.keyAdded = true;
               }

               // With the finger at raw (400, 300) and an 80x80 key, the guide lines go to (440,
               // 340) and the key is placed at (390, 290).
               modeVal = (int)ev.getRawX();
               modeVal += dialog.currentKeyView.getWidth() / 2;
               int rawY = (int)ev.getRawY();
               dialog.setRuleLines(modeVal, rawY + dialog.currentKeyView.getHeight() / 2, true);
               dialog.currentKeyView.setX(ev.getRawX() - 10.0F);
               dialog.currentKeyView.setY(ev.getRawY() - 10.0F);
               // The main menu is GONE (8) during the drag and set back to VISIBLE (0) on drop.
               dialog.mainMenuLayout.setVisibility(8);
               dialog.currentKeyView.setScaleY(1.5F);
               dialog.currentKeyView.setScaleX(1.5F);
            }
         } else {
            // drop: place the key and remove it from the unused list
            CommonAdvancedKeyView dropView = dialog.currentKeyView;
            if (dropView != null) {
               dropView.setX(ev.getRawX());
               dialog.currentKeyView.setY(ev.getRawY());
               dialog.mainMenuLayout.setVisibility(0);
               dialog.currentKeyView.setScaleY(1.0F);
               dialog.currentKeyView.setScaleX(1.0F);
               // A drop with no move in between still adds the key, leaving keyAdded false.
               if (!dialog.keyAdded) {
                  GpSetupDialog.addKeyView(dialog, dialog.currentKeyView);
               }

               modeVal = DeviceUtils.MODE_ZERO;
               dialog.currentKeyView.getName();
               dialog.currentKeyView.getProperty();
               // The list is rebuilt from every key whose name differs ignoring case, so all
               // entries sharing the name are removed; dropping "A" also removes "a".
               if (dialog.currentKeyView.getProperty() != 8) {
                  ArrayList remaining = new ArrayList();
                  Iterator iterator = dialog.archivedKeyViews.iterator();

                  while(iterator.hasNext()) {
                     CommonAdvancedKeyView keyView = (CommonAdvancedKeyView)iterator.next();
                     if (!keyView.getName().equalsIgnoreCase(dialog.currentKeyView.getName())) {
                        remaining.add(keyView);
                     }
                  }

                  // Clearing and refilling keeps the same list object, which is then passed to the
                  // controller.
                  dialog.archivedKeyViews.clear();
                  dialog.archivedKeyViews.addAll(remaining);
               }

               dialog.archivedKeyViews.size();
               dialog.keyViews.size();
               modeVal = DeviceUtils.MODE_ZERO;
               KeyMapController controller = KeyMapController.getInstance();
               controller.updateKeyLists(dialog.archivedKeyViews, dialog.commonKeyViews, dialog.keyViews, dialog.selectedKeyName);
               dialog.setRuleLines(0, 0, false);
               // getLocationOnScreen gives the top-left after placement; adding half the size
               // gives the centre stored in X1 and Y1.
               int[] location = new int[2];
               int halfWidth = dialog.currentKeyView.getWidth() / 2;
               int halfHeight = dialog.currentKeyView.getHeight() / 2;
               dialog.currentKeyView.getLocationOnScreen(location);
               dialog.currentKeyView.setX1(halfWidth + location[0]);
               dialog.currentKeyView.setY1((halfHeight + location[1]));
            }

            // This is nulled on every up, so a stray move without a new down does nothing.
            dialog.currentKeyView = null;
         }
      } else {
         View child = rv.findChildViewUnder(ev.getX(), ev.getY());
         if (child != null) {
            int position = rv.getChildAdapterPosition(child);
            UnusedKeyViewListAdapter adapter = (UnusedKeyViewListAdapter)this.recyclerView.getAdapter();
            // The position must lie between 0 and itemCount - 1 before getItem is called;
            // NO_POSITION (-1) fails the first test.
            if (position >= 0 && position < adapter.getItemCount() && adapter.getItem(position) != null) {
               CommonAdvancedKeyView item = adapter.getItem(position);
               dialog.currentKeyView = item;
               String name = item.getName();
               int property = item.getProperty();
               dialog.keyAdded = false;
            }
         }
      }

   }
}
