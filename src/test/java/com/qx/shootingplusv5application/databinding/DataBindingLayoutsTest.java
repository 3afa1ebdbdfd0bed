package com.qx.shootingplusv5application.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qx.shootingplusv5application.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates each data-binding layout and binds it the way the app's DataBinderMapperImpl does,
 * then checks that the root carries the tag the mapper compares and that every view the binding
 * class maps was found. It covers the layouts whose binding builds itself (the mapper's
 * "return new XImpl(view, component)" cases), is in the build and includes no other binding
 * layout: an include is bound through DataBindingUtil and so through the app's mapper, which is
 * not built yet. When it is, this test goes through DataBindingUtil for every layout.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

  @Test
  public void everyMappedViewIsInItsLayout() throws Exception {
    Map<Integer, Function<View, ViewDataBinding>> bindings = new LinkedHashMap<>();
    bindings.put(R.layout.activity_fullscreen, root -> new ActivityFullscreenBindingImpl(root, null));
    bindings.put(R.layout.dialog_connect_log, root -> new DialogConnectLogBindingImpl(root, null));
    bindings.put(R.layout.dialog_covered_save_as_tips, root -> new DialogCoveredSaveAsTipsBindingImpl(root, null));
    bindings.put(R.layout.dialog_error_log_upload, root -> new DialogErrorLogUploadBindingImpl(root, null));
    bindings.put(R.layout.dialog_firmware_upgrade_failed_layout, root -> new DialogFirmwareUpgradeFailedLayoutBindingImpl(root, null));
    bindings.put(R.layout.dialog_fw_update_hint, root -> new DialogFwUpdateHintBindingImpl(root, null));
    bindings.put(R.layout.dialog_fw_update_tips, root -> new DialogFwUpdateTipsBindingImpl(root, null));
    bindings.put(R.layout.dialog_hint, root -> new DialogHintBindingImpl(root, null));
    bindings.put(R.layout.dialog_input, root -> new DialogInputBindingImpl(root, null));
    bindings.put(R.layout.dialog_input_screen_msg, root -> new DialogInputScreenMsgBindingImpl(root, null));
    bindings.put(R.layout.dialog_mode_settings_list, root -> new DialogModeSettingsListBindingImpl(root, null));
    bindings.put(R.layout.dialog_mode_switch, root -> new DialogModeSwitchBindingImpl(root, null));
    bindings.put(R.layout.dialog_mtk_chip_no_work, root -> new DialogMtkChipNoWorkBindingImpl(root, null));
    bindings.put(R.layout.dialog_permission_guide, root -> new DialogPermissionGuideBindingImpl(root, null));
    bindings.put(R.layout.dialog_preinstall, root -> new DialogPreinstallBindingImpl(root, null));
    bindings.put(R.layout.window_problem_type, root -> new WindowProblemTypeBindingImpl(root, null));
    bindings.put(R.layout.window_test_upload_preset, root -> new WindowTestUploadPresetBindingImpl(root, null));
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(context);
    for (Map.Entry<Integer, Function<View, ViewDataBinding>> entry : bindings.entrySet()) {
      String name = context.getResources().getResourceEntryName(entry.getKey());
      View root = inflater.inflate(entry.getKey(), null, false);
      assertEquals(name, "layout/" + name + "_0", root.getTag());
      ViewDataBinding binding = entry.getValue().apply(root);
      binding.executePendingBindings();
      assertEquals(name, root, binding.getRoot());
      for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
        boolean isView = View.class.isAssignableFrom(field.getType())
            || ViewDataBinding.class.isAssignableFrom(field.getType());
        if (isView && Modifier.isPublic(field.getModifiers())) {
          assertNotNull(name + "." + field.getName(), field.get(binding));
        }
      }
    }
  }
}
