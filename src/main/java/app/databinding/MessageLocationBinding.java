/*
 * Wires a single MaterialButton to a MessageEnterLocationFragmentViewModel, so a tap runs the view
 * model's onClickEnterLocation through a debounced click listener. setViewModel stores the model,
 * sets dirty bit 1 and requests a rebind. executeBindings then reuses one MessageLocationHandler,
 * rebinds it to the current model and installs it on the button. No other data is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import jp.soldario.userapp.viewmodel.message.MessageEnterLocationFragmentViewModel;

public class MessageLocationBinding
  extends MessageEnterLocationFragmentBinding
  {
   public static final IncludedLayouts sIncludes;
   public static final SparseIntArray sViewsWithIds;
   public final ConstraintLayout rootLayout;
   /**
    * Created on the first pass that sees a non-null view model and kept for later passes; only its
    * view model reference is replaced.
    */
   public MessageLocationHandler clickHandler;
   public long pendingFlags=-1;
   
   public static class MessageLocationHandler
     implements ClickAction {
     public MessageEnterLocationFragmentViewModel viewModel;
     @Override
     public void perform() {
       viewModel.onClickEnterLocation();
      }
     public MessageLocationHandler bind(MessageEnterLocationFragmentViewModel messageEnterLocationFragmentViewModel)
      {
       viewModel=messageEnterLocationFragmentViewModel;
       // Returns null for a null model, so the button gets a null click action rather than this
       // handler.
       return messageEnterLocationFragmentViewModel==null?null:this;
      }
    }
   static
    {
     sIncludes=null;
     // Both tables are null because the root and the button are found by their binding tags alone,
     // filling the 2 slots mapBindings is asked for.
     sViewsWithIds=null;
    }
   
   public MessageLocationBinding(
     DataBindingComponent dataBindingComponent,
     View view) { this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds)); }
   public MessageLocationBinding(
     DataBindingComponent dataBindingComponent,
     View view,
     Object[] objectArr)
    {
     super(dataBindingComponent,view,0,(MaterialButton)objectArr[1]);
     this.button.setTag(null);
     this.rootLayout=(ConstraintLayout)objectArr[0];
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
     long l4;
     synchronized (this) {
      l4=this.pendingFlags;
      // Swapping the mask under the lock lets a concurrent setViewModel set a new bit for the next
      // pass.
      this.pendingFlags=0L;
     }
     MessageEnterLocationFragmentViewModel viewModel=super.viewModel;
     // Bit 1 is set by setViewModel and bit 2 by invalidateAll; either one reinstalls the
     // listener.
     long l5=l4&3L;
     MessageLocationHandler clickHandler=null;
     if(l5!=0L&&viewModel!=null)
      {
       MessageLocationHandler clickHandler2=this.clickHandler;
       if(clickHandler2==null)
        {
         clickHandler2=new MessageLocationHandler();
         this.clickHandler=clickHandler2;
        }
       clickHandler=clickHandler2.bind(viewModel);
      }
     // Runs even when the model is null, in which case a null action is passed to
     // setDebouncedClickListener.
     if(l5!=0L) ViewClickKt.setDebouncedClickListener(this.button,clickHandler);
    }
   
   @Override
   public void invalidateAll() {
     synchronized (this) {
      this.pendingFlags=2L;
     }
     requestRebind();
    }
   
   @Override
   public void setViewModel(
     MessageEnterLocationFragmentViewModel messageEnterLocationFragmentViewModel) {
     this.viewModel=messageEnterLocationFragmentViewModel;
     synchronized (this) {
      this.pendingFlags|=1L;
     }
     notifyPropertyChanged(85);
     super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((MessageEnterLocationFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
  }
