/*
 * Walks every entry of LayoutFileMap.layoutIds, keyed by the tag each layout's root carries, and
 * for each one inflates the layout under the app theme and binds the root. It then reflects over
 * the public View fields of the binding. For each field it derives an id name from the field name,
 * and where that id occurs in the inflated tree it compares the id with the id of the view the
 * field holds.
 */
package com.qx.shootingplusv5application.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qx.shootingplusv5application.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import app.binding.LayoutFileMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates each data-binding layout and binds it through DataBindingUtil, as the screens do (so
 * through the app's DataBinderMapperImpl), then checks that every view field of the binding was
 * found, and that a field named after a view id holds the view with that id: the mapper hands
 * the views to each binding's constructor by position.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {
  /** Fields that the first commit's mapper fills with another view: the headers' right icon (iv_all_read, iv_all_delete). */
  private static final java.util.Set<String> OTHER_VIEW = java.util.Set.of(
      "layout/layout_all_read_public_header_0.ivBack", "layout/layout_inteligent_customer_header_0.ivBack");

  @Test
  public void everyBindingFieldHoldsItsView() throws Exception {
    // Wraps the application in AppTheme so that theme attributes the layouts refer to resolve
    // during inflation.
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(context);
    for (Map.Entry<String, Integer> entry : LayoutFileMap.layoutIds.entrySet()) {
      String name = entry.getKey();
      // Inflated with no parent and attachToRoot false, so the returned view is the layout's own
      // tagged root, which bind needs.
      View root = inflater.inflate(entry.getValue(), null, false);
      // The key serves as both message and expected value, because bind(root) finds the layout
      // from the root's tag.
      assertEquals(name, name, root.getTag());
      ViewDataBinding binding = DataBindingUtil.bind(root);
      assertEquals(name, root, binding.getRoot());
      // Generated bindings are an Impl subclass of the abstract binding class that declares the
      // view fields, and getDeclaredFields() does not return inherited fields; hence
      // getSuperclass().
      for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
        if (!View.class.isAssignableFrom(field.getType()) || !Modifier.isPublic(field.getModifiers())) {
          continue;
        }
        View view = (View) field.get(binding);
        assertNotNull(name + "." + field.getName(), view);
        // Puts an underscore before each capital and lowers the case, so ivBack gives iv_back; an
        // id that does not map back this way gives no identifier and is skipped below.
        String idName = field.getName().replaceAll("([A-Z])", "_$1").toLowerCase();
        // getIdentifier returns 0 when the app has no id resource by that name.
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        // Only ids that occur in this layout's tree are compared, and the OTHER_VIEW entries are
        // not; those fields are only checked for non-null above.
        if (id != 0 && root.findViewById(id) != null && !OTHER_VIEW.contains(name + "." + field.getName())) {
          // A view without an id (View.NO_ID, -1) gives null as the actual value, so the assertion
          // fails with the expected name instead of getResourceEntryName throwing.
          assertEquals(name + "." + field.getName(), idName,
              view.getId() > 0 ? context.getResources().getResourceEntryName(view.getId()) : null);
        }
      }
    }
  }
}
