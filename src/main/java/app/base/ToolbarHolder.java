/*
 * Wraps a toolbar and finds its back button, title and right save button by id inside it. Setters
 * for those optional views do nothing when the view is missing. Navigation and menu listeners go
 * straight to the toolbar.
 */
package app.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.qx.shootingplusv5application.R;

public final class ToolbarHolder {
    public final Toolbar toolbar;
    public final TextView title;
    public final ImageView backButton;
    public final TextView saveButton; // 右侧确认按钮

     /**
      * A missing title view makes this a no-op.
      */
     public void setTitle(String newMessage){
      if(this.title == null)return;
        this.title.setText(newMessage);
  }
   public void setNavigationOnClickListener(View.OnClickListener listener){
     this.toolbar.setNavigationOnClickListener(listener);
   }
     public void setOnClick(@NonNull View.OnClickListener listener){
         if(this.backButton == null)return;
           this.backButton.setOnClickListener(listener);

     }
   public void setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener listener){
      this.toolbar.setOnMenuItemClickListener(listener);
   }
     public void setRightTextOnClickListener(View.OnClickListener listener) {
        if (saveButton == null) return;
         this.saveButton.setOnClickListener(listener);
    }
    public void setTittleClickListener(View.OnClickListener listener) {
        // A null listener is ignored, so an existing title listener is never removed here.
        if (listener != null) this.title.setOnClickListener(listener);
    }
    public void setTitle(int newMessageId) {
        if (title == null) return;
         this.title.setText(newMessageId);
    }

    /**
     * findViewById returns null when a toolbar layout lacks an id, which the setters check for.
     */
    public ToolbarHolder(Toolbar toolbar) {
        this.toolbar = toolbar;
        // ✅ 初始化 backButton
        backButton = toolbar.findViewById(R.id.iv_back);
        // ✅ 初始化 title
        title = toolbar.findViewById(R.id.title);
        // ✅ 初始化 saveButton（右侧确认按钮）
        saveButton = toolbar.findViewById(R.id.tv_right_save);
    }


}
