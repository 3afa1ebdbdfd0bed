/*
 * Builds a drop-down menu backed by a PopupWindow holding a ListView whose MenuAdapter reads the
 * items list directly, so items added with addItem reach the adapter. showAt sizes the window from
 * the measured rows just before showing it. A clicked position is turned back into data through
 * getItemValue, which returns the value of the MenuItem2 at that index.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.dispatch3.DeviceUtils;
import com.qx.shootingplusv5application.R;

import java.util.ArrayList;

public final class PopupMenu {

    public final Context context;
    /**
     * Raw list of MenuItem2 entries in display order; the starting capacity of 6 does not limit
     * how many can be added.
     */
    public final ArrayList items;
    public final ListView listView;
    public final PopupWindow popupWindow;

    public PopupMenu(Context context) {

        this.context = context;
        this.items = new ArrayList(6);

        LayoutInflater inflater = LayoutInflater.from(context);

        View v = inflater.inflate(R.layout.item_dialog, null);
        listView = (ListView) v.findViewById(R.id.popup_view_listView);
        listView.setAdapter(new MenuAdapter(this));

        listView.setFocusableInTouchMode(true);
        listView.setFocusable(true);

        // The width of 30 and the wrap-content height are only initial values; showAt replaces
        // both before showing.
        popupWindow = new PopupWindow(v, 30, -2);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    public final void addItem(MenuItem2 item) {
        items.add(item);
    }

    public final String getItemValue(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        MenuItem2 item = (MenuItem2) items.get(position);
        return item.value;
    }

    public final void showAt(View anchorView) {
        PopupWindow popupWindow = this.popupWindow;
        final int minWidth = 50; // 超出屏幕宽度时预留的边距
        final int defaultWidth = DeviceUtils.dpToPx(context, 135f); // 默认宽度

        ListView listView = this.listView;
        Context context = this.context;
        // Width starts at 135 dp and only grows to fit the widest row; at 405 px for 135 dp, rows
        // of 300 and 420 px give 420.
        int previewWidth = defaultWidth;

        // 计算弹出预览窗口的最大宽度
        if (listView.getAdapter() != null) {
            int totalItems = listView.getAdapter().getCount();
            ListAdapter adapter = listView.getAdapter();
            for (int i = 0; i < totalItems; i++) {
                View itemView = adapter.getView(i, null, listView);

                // Passing 0 for both specs measures the row unspecified, giving each row its
                // natural size.
                itemView.measure(0, 0);
                int itemViewWidth = itemView.getMeasuredWidth();

                // 使用item的最大宽度
                if (itemViewWidth > previewWidth) {
                    previewWidth = itemViewWidth;
                }
            }

            // 防止预览窗口超出设备窗口
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // A menu wider than the screen is cut to the screen width minus 50 px, so 1200 px on a
            // 1080 px screen becomes 1030.
            if (displayMetrics.widthPixels < previewWidth) {
                previewWidth = displayMetrics.widthPixels - minWidth;
            }

        }

        popupWindow.setWidth(previewWidth);

        // 计算弹出预览窗口的最大高度
        int previewHeight = 0;
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            previewHeight = 0;
        } else {
            int totalItems = adapter.getCount();
            for (int i = 0; i < totalItems; i++) {
                View itemView = adapter.getView(i, null, listView);
                itemView.measure(0, 0);
                previewHeight += itemView.getMeasuredHeight();
            }
        }
        // Height is the sum of the row heights plus 8 px, so three 120 px rows give 368.
        previewHeight += 8;

        popupWindow.setHeight(previewHeight);
        popupWindow.showAsDropDown(anchorView, 0, 0);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        popupWindow.setOnDismissListener(dismissListener);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        listView.setOnItemClickListener(itemClickListener);
    }

}
