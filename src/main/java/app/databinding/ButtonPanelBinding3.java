/*
 * Concrete binding for a layout with twelve view slots and no bound variables. The first
 * constructor has ViewDataBinding.mapBindings fill an array by view id. The second casts those
 * slots into the superclass's typed fields. mDirtyFlags only records whether a rebind is pending,
 * and executeBindings just clears it because there are no expressions to evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;

public class ButtonPanelBinding3 extends ButtonListLayoutBinding {

   public static final ViewDataBinding.IncludedLayouts sIncludes = null;

   /**
    * Maps view ids to slots in the bindings array. Slot 0 is the root view, so id-mapped slots
    * start at 1.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   public final FrameLayout rootLayout;

   public long mDirtyFlags;

   static {
      // Slots 1 to 11 are each filled by the view carrying the id on that line. The second
      // constructor reads these slot numbers back as array indexes.
      sViewsWithIds.put(ResourceIds3.Na, 1);
      sViewsWithIds.put(ResourceIds3.r6, 2);
      sViewsWithIds.put(ResourceIds3.E4, 3);
      sViewsWithIds.put(ResourceIds3.q3, 4);
      sViewsWithIds.put(ResourceIds3.S6, 5);
      sViewsWithIds.put(ResourceIds3.r3, 6);
      sViewsWithIds.put(ResourceIds3.h4, 7);
      sViewsWithIds.put(ResourceIds3.s3, 8);
      sViewsWithIds.put(ResourceIds3.Z1, 9);
      sViewsWithIds.put(ResourceIds3.t3, 10);
      sViewsWithIds.put(ResourceIds3.w1, 11);
   }

   public ButtonPanelBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // 12 is the array size: the root in slot 0 plus the eleven id-mapped slots. It must exceed
      // the highest slot number in the static table, or the casts below index past the array.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
   }

   public ButtonPanelBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the superclass's parameter order, not slot order. For example, slot 11
      // (id w1) is passed first and slot 1 (id Na) last.
      super(bindingComponent, root, 0, (AppCompatButton) bindings[11], (AppCompatButton) bindings[9], (View) bindings[4], (View) bindings[6], (View) bindings[8], (View) bindings[10], (AppCompatButton) bindings[7],
               (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatButton) bindings[5], (AppCompatTextView) bindings[1]);
      // -1 sets every bit, so the binding reports pending work until invalidateAll overwrites the
      // flags with 1.
      this.mDirtyFlags = -1L;
      this.rootLayout = (FrameLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      // Requests the first rebind, so executeBindings runs once before the view is drawn.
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
         // Any nonzero value makes hasPendingBindings true. Bit 0 is the only flag this class
         // uses.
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
         this.mDirtyFlags = 0L;
      }
   }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
