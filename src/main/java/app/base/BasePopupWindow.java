/*
 * Base for data-bound popups with a transparent background. Their size is fixed in the constructor
 * from StringUtils.getScreenSize(1), depending on whether the service reports landscape. The
 * layout is then inflated, bound and set as content.
 */
package app.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qx.shootingplus.protocol.service.MyBluetoothService;

import app.dispatch3.StringUtils;

public abstract class BasePopupWindow extends PopupWindow {
  public Context context;
  public final ViewDataBinding binding;
  @LayoutRes
   public abstract int getLayoutId();

  public BasePopupWindow(Context context) {
    this(context, 0);
  }

  /** As BaseDialog: a layout that depends on the subclass's fields comes in as layoutId. */
  public BasePopupWindow(Context context, @LayoutRes int layoutId) {
    super(context);
    this.context = context;
    int[] mScreenWH = StringUtils.getScreenSize(1);
    Resources res = this.context.getResources();
    Resources.Theme theme = null;
    // A transparent background lets the popup's own layout supply all visible drawing.
    int id = android.R.color.transparent;
    Drawable mBackground = res.getDrawable(id, theme);
    this.setBackgroundDrawable(mBackground);

    // In landscape, width is the second screen value minus 65 px and height wraps content (-2).
    if (MyBluetoothService.isLandscape(this.context)) {
        int width = mScreenWH[1] - 65;
        this.setWidth(width);
        int height = -2;
        this.setHeight(height);

    } else {
    // Otherwise width is 70% of the first value and height 95% of the second. For {1080, 2340},
    // that gives 756 and 2223.
    int scaled = mScreenWH[0] * 7;
    int width = scaled / 10;
    this.setWidth(width);
    scaled = mScreenWH[1] * 95;
    int height = scaled / 100;
        this.setHeight(height);
    }
    // A layoutId of 0 falls back to getLayoutId, which the subclass implements.
    binding = DataBindingUtil.bind(LayoutInflater.from(context).
        inflate(layoutId != 0 ? layoutId : this.getLayoutId(),null,false));
    this.setContentView(binding.getRoot());

  }
}
