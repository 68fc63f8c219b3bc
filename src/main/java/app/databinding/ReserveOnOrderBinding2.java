/*
 * Drives a SlideBar from a ReserveOnOrderFragmentViewModel's uiState StateFlow and blocks touches
 * on the content layout. The constructor declares one observed field, slot 0, which
 * executeBindings points at the current view model's flow. When that flow emits, onFieldChange
 * marks bit 1 and a rebind follows that re-reads the slide bar state. setViewModel marks bit 2,
 * which also rebinds the button click handler, and invalidateAll marks bit 4, which also applies
 * the touch block.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.resources.ViewIds;
import app.ride.map.Slidable;
import app.ui.slidebar.SlideBarKt;
import jp.soldario.userapp.util.NestedScrollableHost;
import jp.soldario.userapp.util.extentions.ViewKt;
import jp.soldario.userapp.view.custom_view.slidebar.SlideBar;
import jp.soldario.userapp.view.top.reserve_order.reserve_on_order.ReserveOnOrderFragmentUiModel;
import jp.soldario.userapp.view.top.reserve_order.reserve_on_order.ReserveOnOrderFragmentViewModel;

public class ReserveOnOrderBinding2
  extends ReserveOnOrderBinding
  {
   public static final IncludedLayouts sIncludes;
   public static final SparseIntArray sViewsWithIds;
   public final ConstraintLayout rootLayout;
   public ReserveOnOrderHandler clickHandler;
   /**
    * Dirty bits: 1 when the observed uiState flow changes, 2 when the view model is set, 4 on
    * invalidateAll.
    */
   public long pendingFlags=-1;
   
   public static class ReserveOnOrderHandler
     implements kotlin.jvm.functions.Function0
    {
     public ReserveOnOrderFragmentViewModel viewModel;
     
     @Override
     public kotlin.Unit invoke() {
       viewModel.onClickMessage();
       return null;
      }
     /**
      * Returns null for a null model, so this action is only installed on the slide bar when a
      * model is present.
      */
     public ReserveOnOrderHandler bind(
       ReserveOnOrderFragmentViewModel reserveOnOrderFragmentViewModel)
      {
       viewModel=reserveOnOrderFragmentViewModel;
       return reserveOnOrderFragmentViewModel==null?null:this;
      }
    }
   static
    {
     sIncludes=null;
     SparseIntArray sparseintarray=new SparseIntArray();
     sViewsWithIds=sparseintarray;
     sparseintarray.put(ViewIds.reserveOnOrderSpace, 3);
     sViewsWithIds.put(ViewIds.reserveOnOrderTabLayout, 4);
     sViewsWithIds.put(ViewIds.reserveOnOrderScrollableHost, 5);
     sViewsWithIds.put(ViewIds.reserveOnOrderViewPager, 6);
    }
   
   public ReserveOnOrderBinding2(
     DataBindingComponent dataBindingComponent,
     View view) { this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds)); }
   public ReserveOnOrderBinding2(
     DataBindingComponent dataBindingComponent,
     View view,
     Object[] objectArr)
    {
     // The 1 is the count of observed fields. The casts give the parent its views in its own
     // parameter order, with slots 3 to 6 located by id and slots 1 and 2 by tags.
     super(
       dataBindingComponent,
       view,
       1,
       (SlideBar)objectArr[2],
       (NestedScrollableHost)objectArr[5],
       (ViewPager2)objectArr[6],
       (TabLayout)objectArr[4],
       (ConstraintLayout)objectArr[1],
       (Space)objectArr[3]);
     this.slideBar.setTag(null);
     this.rootLayout=(ConstraintLayout)objectArr[0];
     rootLayout.setTag(null);
     this.contentLayout.setTag(null);
     setRootTag(view);
     invalidateAll();
    }
   
   private boolean onStateChanged(
     kotlinx.coroutines.flow.StateFlow stateFlow,
     int i4)
    {
     // Field id 0 is the catch-all change notice from the flow registration. Any other id is
     // ignored and no rebind is requested.
     if(i4==0)
      {
       synchronized (this) {
        this.pendingFlags|=1L;
        return true;
       }
      }
     return false;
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
     int i5)
    {
     // Only local field 0, the uiState flow, is observed here.
     if(i4!=0) return false;
     return onStateChanged((kotlinx.coroutines.flow.StateFlow)obj,i5);
    }
   
   @Override
   public void executeBindings() {
     long l4;
     synchronized (this) {
      l4=this.pendingFlags;
      // Reading and zeroing under the lock keeps a flow emission that arrives mid-pass as a set
      // bit for the next pass.
      this.pendingFlags=0L;
     }
     ReserveOnOrderFragmentViewModel viewModel=super.viewModel;
     // Any of the three bits reloads the slide bar from the flow's current value.
     long l5=l4&7L;
     int i4=0;
     String string;
     boolean z5;
     boolean z6;
     String string2;
     ReserveOnOrderHandler clickHandler;
     Integer n;
     if(l5!=0L)
      {
       kotlinx.coroutines.flow.StateFlow state=null;
       if(viewModel!=null) state=viewModel.getUiState();
       // Registering on each pass moves the observation to the flow of the current view model, or
       // clears it when the model or flow is null.
       ViewDataBindingKtx.updateStateFlowRegistration(this,0,state);
       ReserveOnOrderFragmentUiModel uiModel=null;
       if(state!=null) uiModel=(ReserveOnOrderFragmentUiModel)state.getValue();
       Slidable slidable=null;
       if(uiModel!=null) slidable=uiModel.getSlideBarState();
       Slidable.SlidableWithButton.ButtonSpec buttonSpec=null;
       if(slidable!=null)
        {
         string=slidable.getText(getRoot().getContext());
         buttonSpec=slidable.getButtonSpec();
        }
       else string=null;
       int enabled;
       // A null spec leaves the button hidden, disabled, without a badge and without an icon.
       if(buttonSpec!=null)
        {
         z6=buttonSpec.getShowButtonIconBadge();
         z5=buttonSpec.isVisible();
         n=buttonSpec.getButtonIcon();
         enabled=buttonSpec.isEnabled()?1:0;
         // i4 holds the button text resource until getString reads it, then is overwritten with
         // the enabled flag used by setIsEnabledButton.
         i4=buttonSpec.getButtonTextRes();
        }
       else {
         z6=false;
         z5=false;
         enabled=0;
         n=null;
        }
       string2=getRoot().getContext().getString(i4);
       // The click handler is only rebuilt for bits 2 or 4, so a flow emission alone keeps the
       // listener already set.
       if((l4&6L)!=0L&&viewModel!=null)
        {
         ReserveOnOrderHandler handler=this.clickHandler;
         if(handler==null)
          {
           handler=new ReserveOnOrderHandler();
           this.clickHandler=handler;
          }
         clickHandler=handler.bind(viewModel);
        }
       else clickHandler=null;
       i4=enabled;
      }
     else {
       z6=false;
       z5=false;
       string2=null;
       n=null;
       string=null;
       clickHandler=null;
      }
     if(l5!=0L)
      {
       SlideBarKt.setButtonIcon(this.slideBar,n);
       SlideBarKt.setButtonText(this.slideBar,string2);
       SlideBarKt.setIsEnabledButton(this.slideBar,i4!=0);
       SlideBarKt.setShowButton(this.slideBar,z5);
       SlideBarKt.setShowButtonIconBadge(this.slideBar,z6);
       SlideBarKt.setText(this.slideBar,string);
      }
     if((l4&6L)!=0L) SlideBarKt.setButtonClickListener(this.slideBar,clickHandler);
     // Touches are blocked only on a full refresh, which the constructor's invalidateAll
     // guarantees for the first pass.
     if((l4&4L)!=0L) ViewKt.setTouchBlocked(this.contentLayout,true);
    }
   
   @Override
   public void invalidateAll() {
     synchronized (this) {
      this.pendingFlags=4L;
     }
     requestRebind();
    }
   
   @Override
   public void setViewModel(
     ReserveOnOrderFragmentViewModel reserveOnOrderFragmentViewModel) {
     this.viewModel=reserveOnOrderFragmentViewModel;
     synchronized (this) {
      this.pendingFlags|=2L;
     }
     notifyPropertyChanged(85);
     super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((ReserveOnOrderFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
  }
