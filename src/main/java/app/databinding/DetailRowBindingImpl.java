/*
 * Binds a detail row of icon, label, value and price views. Each setter stores its value, sets one
 * dirty bit and requests a rebind. executeBindings takes and clears the bits under the lock and
 * updates only the views whose mask overlaps them. The label goes to labelText and the icon goes
 * through ImageViewKt.setResource. showLabel switches valueText between VISIBLE and GONE, and
 * showPrice does the same for priceText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;
import jp.soldario.userapp.util.extentions.ImageViewKt;

public class DetailRowBindingImpl extends DetailRowBinding  {

	@Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the row has an ID entry, in slot 5. Slots 0 to 4 are the root, icon, label, value and
    // price views that the constructor reads.
    sViewsWithIds.put(ResourceIds3.row, 5);
  }

	@NonNull
  public final LinearLayout rootLayout;
	@NonNull
  public final ImageView icon;
	@NonNull
  public final TextView labelText;
	@NonNull
  public final TextView valueText;
	@NonNull
  public final TextView priceText;
	/**
	 * Bits: 0x1 iconRes, 0x2 showLabel, 0x4 label, 0x8 showPrice and 0x10 full invalidation. Every
	 * view mask in executeBindings includes 0x10, so invalidateAll redraws all four views.
	 */
	public long dirtyFlags = -1L;

	public DetailRowBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the size of the bindings array: five views found by tag plus the row found by ID.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

	public DetailRowBindingImpl(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {

			super(bindingComponent, root, 0
			, (LinearLayout) bindings[5]
			);

		this.rootLayout = (LinearLayout) bindings[0];
		// mapBindings found these views by their binding tags; clearing the tags leaves them as
		// plain views.
		this.rootLayout.setTag(null);
		this.icon = (ImageView) bindings[1];
		this.icon.setTag(null);
		this.labelText = (TextView) bindings[2];
		this.labelText.setTag(null);
		this.valueText = (TextView) bindings[3];
		this.valueText.setTag(null);
		this.priceText = (TextView) bindings[4];
		this.priceText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0)
				return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false ;
	}

	@Override
	public void setIconRes(int iconRes) {
		this.iconRes = iconRes;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(28);
		super.requestRebind();
	}

	@Override
	public void setShowPrice(boolean showPrice) {
		this.showPrice = showPrice;
		synchronized (this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(47);
		super.requestRebind();
	}

	@Override
	public void setShowLabel(boolean showLabel) {
		this.showLabel = showLabel;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(49);
		super.requestRebind();
	}

	@Override
	public void setLabel(@Nullable String label) {
		this.label = label;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(79);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// The fields are read after the lock is released. A value set in between may show in this
		// pass, and its bit, set after the snapshot, brings another pass.
		int iconRes = this.iconRes;
		boolean showLabel = this.showLabel;
		java.lang.String label = this.label;
		boolean showPrice = this.showPrice;
		int showLabelVVisibilityIfShowLabelElseGone = 0;
		int showPriceVVisibilityIfShowPriceElseGone = 0;

		// Example: setShowLabel(false) leaves the flags at 0x2. Since 0x2 & 0x12 is non-zero,
		// valueText becomes GONE, while 0x2 & 0x18, 0x2 & 0x11 and 0x2 & 0x14 are all zero, so the
		// other views are left alone.
		if ((dirtyFlags & 0x12L) != 0) {
			if ((dirtyFlags & 0x12L) != 0) {
				dirtyFlags |= showLabel ? (long) 0x100 : (long) 0x80;
			}
		                showLabelVVisibilityIfShowLabelElseGone = showLabel ? View.VISIBLE : View.GONE;
		}

		if ((dirtyFlags & 0x18L) != 0) {
			if ((dirtyFlags & 0x18L) != 0) {
				dirtyFlags |= showPrice ? (long) 0x40 : (long) 0x20;
			}
		                showPriceVVisibilityIfShowPriceElseGone = showPrice ? View.VISIBLE : View.GONE;
		}

		if ((dirtyFlags & 0x11L) != 0) {
				// Runs on the iconRes bit or on a full invalidation. A never-set iconRes of 0 is
				// still handed to setResource.
				ImageViewKt.setResource(this.icon, iconRes);
		}

		if ((dirtyFlags & 0x14L) != 0) {
					// A null label is passed to the TextView adapter unchanged.
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, label);
		}

		if ((dirtyFlags & 0x12L) != 0) {
					this.valueText.setVisibility(showLabelVVisibilityIfShowLabelElseGone);
		}

		if ((dirtyFlags & 0x18L) != 0) {
			this.priceText.setVisibility(showPriceVVisibilityIfShowPriceElseGone);
		}
	}

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each ID routes to its setter and unknown IDs return false. A null or wrongly typed value
        // for the int and boolean IDs fails on the cast or the unboxing.
        if (jp.soldario.userapp.BR.iconRes == variableId) {
            setIconRes((int) variable);
        } else if (jp.soldario.userapp.BR.showPrice == variableId) {
            setShowPrice((boolean) variable);
        } else if (jp.soldario.userapp.BR.showLabel == variableId) {
            setShowLabel((boolean) variable);
        } else if (jp.soldario.userapp.BR.label == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
