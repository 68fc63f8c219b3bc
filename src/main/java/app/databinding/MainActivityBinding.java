/*
 * Binds the main screen layout, whose root is a DrawerLayout and which includes a drawer_menu
 * layout held as navHeader, a TopBinding. It has no bound variables of its own. executeBindings
 * only clears the dirty flags and runs navHeader's bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to the included binding so parent and child stay in step.
 * mDirtyFlags is read and written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.di2.ResourceIds3;
import app.di2.ResourceIds4;

public class MainActivityBinding extends MainBinding {

	public static final ViewDataBinding.IncludedLayouts includes;
	public static final SparseIntArray sViewsWithIds;

	static {
		// Ten view slots. Slot 0, the root, includes drawer_menu into slot 1, which the super
		// constructor receives as navHeader.
		includes = new ViewDataBinding.IncludedLayouts(10);
		includes.setIncludes(0, new String[] {"drawer_menu"}, new int[] {1}, new int[] {ResourceIds4.drawer_menu});
		sViewsWithIds = new SparseIntArray();
		// Views that have ids but no expressions. Each id maps to the slot index that the second
		// constructor casts, so slot 5 becomes the first FragmentContainerView argument.
		sViewsWithIds.put(ResourceIds3.resIdLowerBb, 2);
		sViewsWithIds.put(ResourceIds3.resIdLowerM6, 3);
		sViewsWithIds.put(ResourceIds3.resIdLowerUb, 4);
		sViewsWithIds.put(ResourceIds3.resIdLowerU, 5);
		sViewsWithIds.put(ResourceIds3.resIdLowerC0, 6);
		sViewsWithIds.put(ResourceIds3.resIdLowerJ3, 7);
		sViewsWithIds.put(ResourceIds3.resIdIb, 8);
		sViewsWithIds.put(ResourceIds3.resIdT5, 9);
	}

	/**
	 * Starts at -1, but the constructor's invalidateAll overwrites it. Bit 0x1 is set by
	 * onDrawerMenuChanged and bit 0x2 by invalidateAll.
	 */
	public long mDirtyFlags = -1L;

	public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, sViewsWithIds));
	}

	public MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The third argument, 1, reserves one local observable field (id 0), which onFieldChange
		// routes to onDrawerMenuChanged.
		super(bindingComponent, root, 1, (FragmentContainerView) bindings[5], (BottomNavigationView) bindings[6], (FrameLayout) bindings[7], (DrawerLayout) bindings[0],
				(TopBinding) bindings[1], (LottieAnimationView) bindings[9], (FragmentContainerView) bindings[3], (ConstraintLayout) bindings[2], (ViewPager2) bindings[4],
				(FragmentContainerView) bindings[8]);
		this.drawerLayout.setTag(null);
		// Links navHeader to this binding so that its rebind requests go through this one. It must
		// follow the super call that assigns navHeader.
		setContainedBinding(navHeader);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included binding counts as pending here too, even when this
		// binding's own flags are clear.
		if (navHeader.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 2L;
		}
		// Invalidates the child as well, so one rebind refreshes the drawer menu too.
		navHeader.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onDrawerMenuChanged((TopBinding) object, fieldId);
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner owner) {
		super.setLifecycleOwner(owner);
		navHeader.setLifecycleOwner(owner);
	}

	/**
	 * Only fieldId 0, a change to the whole object, sets bit 0x1 and reports that a rebind is
	 * needed. Any other property id returns false.
	 */
	public final boolean onDrawerMenuChanged(TopBinding DrawerMenu, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
		// Runs navHeader's pending bindings at once, so the drawer menu is current when this
		// returns.
		ViewDataBinding.executeBindingsOn(navHeader);
	}

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
