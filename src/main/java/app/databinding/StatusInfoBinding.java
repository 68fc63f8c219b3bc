/*
 * Concrete binding that shows an AirportFlatRateDestination's description and name texts and hides
 * the detail view for target areas. setViewModel stores the destination and sets dirty bit 0, and
 * invalidateAll sets bit 1. executeBindings snapshots and clears the flags, reads the destination
 * if present, and when either bit is set applies both texts through TextViewExtKt.applyText and
 * sets detailText's visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;
import app.map.state.TextViewExtKt;
import jp.soldario.userapp.domain.model.ui.Text;
import ride.destination.AirportFlatRateDestination;

public class StatusInfoBinding extends BarrierLayoutBinding {

   public static final ViewDataBinding.IncludedLayouts sIncludes = null;

   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   // Bit 0: view model changed, bit 1: full rebind requested.
   public long mDirtyFlags;

   public final ConstraintLayout rootLayout;

   static {
      // Only the image (slot 4) and the barrier (slot 5) come from ids. Slots 1 to 3 are the text
      // views with binding expressions, located by layout tag.
      sViewsWithIds.put(ResourceIds3.p5, 4);
      sViewsWithIds.put(ResourceIds3.P, 5);
   }

   public StatusInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // 6 slots: the root, three tagged text views and two id-mapped views.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   public StatusInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The barrier comes first because the superclass lists it first. The three text-view slots
      // (1 to 3) are the views whose tags are cleared below.
      super(bindingComponent, root, 0, (Barrier) bindings[5], (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
      this.mDirtyFlags = -1L;
      this.labelText.setTag(null);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.valueText.setTag(null);
      this.detailText.setTag(null);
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
         // Bit 1 forces a full pass even when no view model has been set.
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setViewModel(AirportFlatRateDestination viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         // OR keeps a pending full-rebind bit set by invalidateAll.
         this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(63);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // Read after clearing the flags. A concurrent setViewModel sets bit 0 again and triggers
      // another pass.
      AirportFlatRateDestination destination = this.viewModel;
      long changed = dirtyFlags & 3L;
      Text nameText = null;
      boolean targetArea = false;
      Text paymentText = null;
      int detailVisibility = 0;
      if (changed != 0L) {
         // A null destination leaves both texts null and targetArea false, so the detail view
         // stays visible.
         if (destination != null) {
            targetArea = destination.isTargetArea();
            nameText = destination.getNameText();
            paymentText = destination.getDescriptionNameText();
         }
         if (changed != 0L) {
            // Bits 8 and 4 only record the branch taken in this local copy. They are not stored
            // back into mDirtyFlags.
            if (targetArea) {
               dirtyFlags |= 8L;
            } else {
               dirtyFlags |= 4L;
            }
         }
         if (targetArea) {
            // 8 is View.GONE. Otherwise detailVisibility stays 0, which is View.VISIBLE. Example:
            // a target-area destination hides detailText.
            detailVisibility = 8;
         }
      }
      // All three views are written together whenever either the view model changed or a full
      // rebind was requested.
      if ((dirtyFlags & 3L) != 0L) {
         TextViewExtKt.applyText(this.labelText, paymentText);
         TextViewExtKt.applyText(this.valueText, nameText);
         this.detailText.setVisibility(detailVisibility);
      }
   }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, signalling the variable is not part of this layout.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((AirportFlatRateDestination) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
