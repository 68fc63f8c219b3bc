/*
 * Concrete ConfirmDialogBinding2 that has ViewDataBinding.mapBindings find eight slots (the root
 * plus seven views by id). It then casts them into the superclass fields in the superclass's
 * parameter order. No variables are bound, so mDirtyFlags only marks that a rebind is pending, and
 * executeBindings simply clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;

public class ConfirmDialogFullBinding extends ConfirmDialogBinding2 {

   public static final ViewDataBinding.IncludedLayouts sIncludes = null;

   /**
    * The slot numbers assigned here are the indexes read from the bindings array in the second
    * constructor.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   public final FrameLayout rootLayout;

   public long mDirtyFlags;

   static {
      sViewsWithIds.put(ResourceIds3.W1, 1);
      sViewsWithIds.put(ResourceIds3.ra, 2);
      sViewsWithIds.put(ResourceIds3.V1, 3);
      sViewsWithIds.put(ResourceIds3.T1, 4);
      sViewsWithIds.put(ResourceIds3.Q9, 5);
      sViewsWithIds.put(ResourceIds3.Y9, 6);
      sViewsWithIds.put(ResourceIds3.w1, 7);
   }

   public ConfirmDialogFullBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // 8 is the root slot plus seven id slots. It must stay above the largest slot number in the
      // static table.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
   }

   public ConfirmDialogFullBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Example: id W1 fills slot 1, which becomes titleText. Id w1 fills slot 7, which becomes
      // closeButton.
      super(bindingComponent, root, 0, (Button) bindings[7], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (Button) bindings[5], (Button) bindings[6], (TextView) bindings[2]);
      // -1 sets all bits so the binding counts as pending until invalidateAll replaces the value
      // with 1.
      this.mDirtyFlags = -1L;
      this.rootLayout = (FrameLayout) bindings[0];
      this.rootLayout.setTag(null);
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
         // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         // Done under the same lock as invalidateAll, so a concurrent invalidate is either cleared
         // here or survives to the next pass.
         this.mDirtyFlags = 0L;
      }
   }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
