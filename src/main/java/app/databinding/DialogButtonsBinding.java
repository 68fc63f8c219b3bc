/*
 * Binds the dialog layout's title, subtitle, message, two dividers and two buttons into
 * ButtonsLayoutBinding's view fields, and keeps the root ConstraintLayout; it binds no data. The
 * constructor maps the inflated tree, hands the views to the parent, then calls invalidateAll,
 * which sets the single pending flag. executeBindings only clears that flag, so hasPendingBindings
 * reports true from construction until the first binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class DialogButtonsBinding
  extends ButtonsLayoutBinding
  {
   public static final IncludedLayouts sIncludes;
   /**
    * Maps each view id to its slot in the array mapBindings fills. Slot 0 is the root and slots 1
    * to 7 are these ids, which is why mapBindings is asked for 8 slots.
    */
   public static final SparseIntArray sViewsWithIds;
   public final ConstraintLayout rootLayout;
   /**
    * Bit mask of bindings still to run. It starts with every bit set, and invalidateAll in the
    * constructor replaces it with 1.
    */
   public long pendingFlags=-1;
   
   static
    {
     sIncludes=null;
     SparseIntArray sparseintarray=new SparseIntArray();
     sViewsWithIds=sparseintarray;
     sparseintarray.put(ViewIds.dialogTitleText, 1);
     sViewsWithIds.put(ViewIds.dialogSubtitleText, 2);
     sViewsWithIds.put(ViewIds.dialogMessageText, 3);
     sViewsWithIds.put(ViewIds.dialogContentDivider, 4);
     sViewsWithIds.put(ViewIds.dialogPrimaryButton, 5);
     sViewsWithIds.put(ViewIds.dialogButtonDivider, 6);
     sViewsWithIds.put(ViewIds.dialogSecondaryButton, 7);
    }
   
   public DialogButtonsBinding(
     DataBindingComponent dataBindingComponent,
     View view) { this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds)); }
   public DialogButtonsBinding(
     DataBindingComponent dataBindingComponent,
     View view,
     Object[] objectArr)
    {
     super(
       dataBindingComponent,
       view,
       0,
       (AppCompatButton)objectArr[5],
       (AppCompatButton)objectArr[7],
       (AppCompatTextView)objectArr[3],
       (View)objectArr[6],
       (View)objectArr[4],
       (AppCompatTextView)objectArr[2],
       (AppCompatTextView)objectArr[1]);
     this.rootLayout=(ConstraintLayout)objectArr[0];
     // Clears the tag left on the root after mapping; setRootTag then links this binding to the
     // root view.
     rootLayout.setTag(null);
     setRootTag(view);
     invalidateAll();
    }
   
   @Override
   public boolean hasPendingBindings() { synchronized (this) {
        if(this.pendingFlags==0L) return false;
        return true;
       }
    }
   
   @Override
   public boolean onFieldChange(
     int i4,
     Object obj,
     int i5) { return false; }
   
   @Override
   public void executeBindings() { 
     synchronized (this) {
      this.pendingFlags=0L;
      return;
     }
    }
   
   @Override
   public void invalidateAll() {
     synchronized (this) {
      this.pendingFlags=1L;
     }
     requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
  }
