/*
 * Static pass-throughs with no state. Each method calls the same-named protected ViewDataBinding
 * member with its arguments unchanged and returns its result, so callers outside
 * androidx.databinding reach that behaviour without subclassing.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The app's DataBinderMapperImpl builds most bindings itself, outside any ViewDataBinding subclass,
 * and needs three protected members to do it; this class shares their package and passes them on.
 */
public final class BindingAccess {
  private BindingAccess() {
  }

  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  public static void setRootTag(ViewDataBinding binding, View view) {
    binding.setRootTag(view);
  }

  public static void setContainedBinding(ViewDataBinding binding, ViewDataBinding contained) {
    binding.setContainedBinding(contained);
  }
}
