/*
 * Concrete PriceSummaryBinding2 that writes a departure pin's texts, label background, value color
 * and two visibilities into its views. setItem stores the pin and sets dirty bit 0, and
 * invalidateAll sets bit 1. executeBindings snapshots and clears the flags, then resolves resource
 * ids to a drawable and a color through the root view's context. It updates all views together
 * whenever either bit was set, and a null pin leaves every value at its default.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;
import app.map.pin.MapPin;

public class PriceSummaryImplBinding extends PriceSummaryBinding2 {

   public static final ViewDataBinding.IncludedLayouts sIncludes = null;

   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   public final ConstraintLayout rootLayout;

   /**
    * A ConstraintLayout Group, whose visibility is applied to every view it references.
    */
   public final Group groupView;

   // Bit 0: item changed, bit 1: full rebind requested.
   public long mDirtyFlags;

   static {
      // Only the divider (slot 6) and the space (slot 7) come from ids. Slots 1 to 5 are bound
      // views that mapBindings finds by layout tag.
      sViewsWithIds.put(ResourceIds3.a6, 6);
      sViewsWithIds.put(ResourceIds3.p6, 7);
   }

   public PriceSummaryImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
   }

   public PriceSummaryImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 3 becomes titleText, slot 4 badgeText, slot 1 labelText and slot 2 valueText,
      // matching the tags cleared below.
      super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (View) bindings[6], (Space) bindings[7]);
      this.mDirtyFlags = -1L;
      this.titleText.setTag(null);
      this.badgeText.setTag(null);
      this.labelText.setTag(null);
      this.valueText.setTag(null);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.groupView = (Group) bindings[5];
      this.groupView.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Sets bit 1, so the next executeBindings rewrites every view even if no item was set.
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setItem(MapPin.DeparturePinInfo item) {
      this.item = item;
      synchronized (this) {
         // OR keeps a pending full-rebind bit.
         this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(69);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // Read after the flags are cleared. A concurrent setItem sets bit 0 again, which triggers
      // another pass.
      MapPin.DeparturePinInfo pinInfo = this.item;
      long changed = dirtyFlags & 3L;
      String valueString = null;
      Drawable labelIcon = null;
      int badgeVisibility = 0;
      String labelString = null;
      String titleString = null;
      int valueColor = 0;
      int groupVisibility = 0;
      if (changed != 0L) {
         // These stay 0 when the item is null, and resource id 0 is not looked up by getDrawable
         // or getColor.
         int iconRes = 0;
         int valueColorRes = 0;
         if (pinInfo != null) {
            badgeVisibility = pinInfo.getApplyCouponVisibility();
            valueString = pinInfo.getFareInfo();
            iconRes = pinInfo.getUpperBackgroundRes();
            titleString = pinInfo.getAdditionalInfo();
            valueColorRes = pinInfo.getFareInfoTextColor();
            groupVisibility = pinInfo.getLowerVisibility();
            labelString = pinInfo.getUpperText();
         }
         if (iconRes != 0) {
            // Uses the root view's context, so the drawable is resolved with that context's theme.
            labelIcon = this.getRoot().getContext().getDrawable(iconRes);
         }
         if (valueColorRes != 0) {
            // Converts the color resource id into a color int.
            valueColor = this.getRoot().getContext().getColor(valueColorRes);
         }
      }
      // Example with a null pin: texts become null, the background null, both visibilities 0
      // (View.VISIBLE) and the text color 0, which is fully transparent.
      if (changed != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleString);
         this.badgeText.setVisibility(badgeVisibility);
         androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.labelText, labelIcon);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, labelString);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, valueString);
         // Always called when the item changes, so a zero color resource id gives transparent
         // text.
         this.valueText.setTextColor(valueColor);
         this.groupView.setVisibility(groupVisibility);
      }
   }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other id so the caller knows this layout has no such variable.
        if (jp.soldario.userapp.BR.item == variableId) {
            setItem((MapPin.DeparturePinInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
