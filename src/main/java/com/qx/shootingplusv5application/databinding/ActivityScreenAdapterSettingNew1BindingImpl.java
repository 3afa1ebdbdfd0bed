/*
 * Binds a screen-adapter settings screen whose only bound part is the included header. Header
 * field 0 sets bit 0 and invalidateAll sets bit 1. executeBindings clears the mask under the lock
 * and then runs the header's bindings.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplusv5application.R;

public class ActivityScreenAdapterSettingNew1BindingImpl extends ActivityScreenAdapterSettingNew1Binding {
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	static {
		// Three slots: the root at 0, the header at 1 and the list at 2; the list shares its view
		// id with the other settings binding.
		sIncludes = new ViewDataBinding.IncludedLayouts(3);
		sIncludes.setIncludes(0,
			new String[] {"layout_public_header"},
			new int[] {1},
			new int[] {R.layout.layout_public_header});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rv_screen_adapter_setting, 2);
	}

	public ActivityScreenAdapterSettingNew1BindingImpl(View root, RecyclerView recyclerView,
			LayoutPublicHeaderBinding publicHeader, Object bindingComponent) {
		super(root, recyclerView, publicHeader, bindingComponent);
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// The full-rebind bit replaces any pending header bit.
			mDirtyFlags = 0x2L;
		}
		// The header is invalidated too, since its dirty state is kept separately.
		commonHeaderBar.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// The header is checked separately because its own pending work is not held in this mask.
		if (commonHeaderBar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable)  {
		// Accepts any id by returning true; nothing is stored.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangePublicHeader((LayoutPublicHeaderBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangePublicHeader(LayoutPublicHeaderBinding PublicHeader, int fieldId) {
		switch (fieldId) {
			// Only header field 0 raises bit 0; other fields return false.
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner owner) {
		super.setLifecycleOwner(owner);
		commonHeaderBar.setLifecycleOwner(owner);
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			// Cleared without being read, since no local view depends on the bits.
			mDirtyFlags = 0;
		}
		executeBindingsOn(commonHeaderBar);
	}
	// bit 0: header changed, bit 1: rebind everything
	public long mDirtyFlags;
}
