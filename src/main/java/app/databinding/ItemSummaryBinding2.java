/*
 * Binds a summary item to a PaymentCard.CabCard view model. The card's display name goes into
 * subtitleText, and its coupon caution visibility becomes titleText's visibility. setViewModel
 * sets bit 0x1 and invalidateAll sets 0x2; executeBindings re-reads and applies both values when
 * either bit is set. The image is found by id, while the root and the two texts are found by tag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.map.state.PaymentCard;

public class ItemSummaryBinding2 extends CarouselItemBinding {
	
	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final SparseIntArray viewsWithIds;
	
	static {
		viewsWithIds = new SparseIntArray();
		// Only the image is mapped by id, to slot 3; slots 0 to 2 come from binding tags.
		viewsWithIds.put(R.id.item_summary_image, 3);
	}
	
	public long dirtyFlags = -1L;
	
	// views
	@NonNull
	public final ConstraintLayout rootLayout;
	
	public ItemSummaryBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Four slots: root, two tagged texts and the id-mapped image.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
	}
	
	public ItemSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The superclass takes the views in its own parameter order, not in slot order.
		super(bindingComponent, root, 0
			, (ImageView) bindings[3]
			, (TextView) bindings[2]
			, (TextView) bindings[1]
		);
		// Only tag-mapped views carry a binding tag to clear; the id-mapped image is left as is.
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String viewModelDisplayCardName = null;
		PaymentCard.CabCard viewModel = this.viewModel;
		// 0 equals View.VISIBLE. With a null view model, titleText is shown and subtitleText gets
		// null text.
		int viewModelCouponCautionVisibility = 0;
		
		// 0x3 covers a new view model or a full invalidate; there is no other dirty bit.
		if ((dirtyFlags & 0x3L) != 0) {
			
			
			if (viewModel != null) {
				// read viewModel.displayCardName
				viewModelDisplayCardName = viewModel.getDisplayCardName();
				// read viewModel.couponCautionVisibility
				viewModelCouponCautionVisibility = viewModel.getCouponCautionVisibility();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			this.titleText.setVisibility(viewModelCouponCautionVisibility);
			// TextViewBindingAdapter.setText leaves the view untouched when the new text equals
			// the current one.
			TextViewBindingAdapter.setText(this.subtitleText, viewModelDisplayCardName);
		}
	}
	
	@Override
	public void setViewModel(@Nullable PaymentCard.CabCard Variable) {
		this.viewModel = Variable;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		// Observers are notified before the rebind is scheduled; the rebind itself runs later.
		notifyPropertyChanged(4);
		super.requestRebind();
	}
	

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other id; a variable of the wrong type throws at the cast.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((PaymentCard.CabCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
