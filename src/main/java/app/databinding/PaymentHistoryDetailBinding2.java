/*
 * Shows one subscription payment's detail from a PaymentHistoryDetailViewModel and wires a receipt
 * button to it. setViewModel stores the model, sets dirty bit 1 and requests a rebind.
 * executeBindings reads the model's current detail once, fills the icon, texts and two
 * visibilities, and installs a debounced click listener whose action calls issueReceipt.
 * onFieldChange always returns false and nothing is registered for observation, so a changed
 * detail appears only after another setViewModel or invalidateAll call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.map.state.TextViewExtKt;
import app.resources.ViewIds;
import jp.soldario.userapp.domain.model.ui.ImageBinding;
import jp.soldario.userapp.domain.model.ui.ImageSource;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.domain.model.ui.history.SubscriptionPaymentHistoryDetail;
import jp.soldario.userapp.viewmodel.history.PaymentHistoryDetailViewModel;

public class PaymentHistoryDetailBinding2
  extends PaymentHistoryDetailBinding
  {
   public static final IncludedLayouts sIncludes;
   /**
    * Slots 11 to 18 are located by view id, slots 1 to 10 come from binding tags, and slot 0 is
    * the root ScrollView, which is why mapBindings gets 19 slots.
    */
   public static final SparseIntArray sViewsWithIds;
   public final ScrollView rootView;
   /**
    * One handler is kept across passes and rebound to each new view model; it stays null until a
    * pass sees a non-null model.
    */
   public PaymentDetailHandler clickHandler;
   public long pendingFlags=-1;
   
   public static class PaymentDetailHandler
     implements ClickAction {
     public PaymentHistoryDetailViewModel viewModel;
     
     @Override
     public void perform() {
       // Relies on bind having stored a non-null model; bind returns null otherwise, so this
       // handler is not installed in that case.
       viewModel.issueReceipt();
      }
     public PaymentDetailHandler bind(PaymentHistoryDetailViewModel paymentHistoryDetailViewModel)
      {
       viewModel=paymentHistoryDetailViewModel;
       // A null model yields a null action, which then reaches setDebouncedClickListener in
       // executeBindings.
       return paymentHistoryDetailViewModel==null?null:this;
      }
    }
   static
    {
     sIncludes=null;
     SparseIntArray sparseintarray=new SparseIntArray();
     sViewsWithIds=sparseintarray;
     sparseintarray.put(ViewIds.paymentDetailAmountLayout, 11);
     sViewsWithIds.put(ViewIds.paymentDetailAmountRow, 12);
     sViewsWithIds.put(ViewIds.paymentDetailAmountLabel, 13);
     sViewsWithIds.put(ViewIds.paymentDetailTypeLayout, 14);
     sViewsWithIds.put(ViewIds.paymentDetailTypeLabel, 15);
     sViewsWithIds.put(ViewIds.paymentDetailCardLayout, 16);
     sViewsWithIds.put(ViewIds.paymentDetailCardLabel, 17);
     sViewsWithIds.put(ViewIds.paymentDetailImage, 18);
    }
   
   public PaymentHistoryDetailBinding2(
     DataBindingComponent dataBindingComponent,
     View view) { this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 19, sIncludes, sViewsWithIds)); }
   public PaymentHistoryDetailBinding2(
     DataBindingComponent dataBindingComponent,
     View view,
     Object[] objectArr)
    {
     // The casts hand the parent its views in its constructor's parameter order, which does not
     // follow slot order, so changing a slot index means changing the matching cast here.
     super(
       dataBindingComponent,
       view,
       0,
       (AppCompatImageView)objectArr[6],
       (AppCompatImageView)objectArr[18],
       (AppCompatTextView)objectArr[10],
       (Group)objectArr[9],
       (MaterialButton)objectArr[3],
       (AppCompatTextView)objectArr[7],
       (ConstraintLayout)objectArr[16],
       (AppCompatTextView)objectArr[8],
       (AppCompatTextView)objectArr[17],
       (ConstraintLayout)objectArr[11],
       (ConstraintLayout)objectArr[12],
       (AppCompatTextView)objectArr[2],
       (AppCompatTextView)objectArr[4],
       (AppCompatTextView)objectArr[13],
       (AppCompatTextView)objectArr[1],
       (ConstraintLayout)objectArr[14],
       (AppCompatTextView)objectArr[5],
       (AppCompatTextView)objectArr[15]);
     this.closeIcon.setTag(null);
     this.titleText.setTag(null);
     this.detailGroup.setTag(null);
     this.actionButton.setTag(null);
     this.detailLabel.setTag(null);
     this.rootView=(ScrollView)objectArr[0];
     rootView.setTag(null);
     this.detailValue.setTag(null);
     this.amountText.setTag(null);
     this.dateText.setTag(null);
     this.methodText.setTag(null);
     this.noteText.setTag(null);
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
      // Taking and zeroing the mask under the lock means a setViewModel call during this pass
      // leaves bit 1 set for a later pass.
      l4=this.pendingFlags;
      this.pendingFlags=0L;
     }
     PaymentHistoryDetailViewModel viewModel=super.viewModel;
     // Bit 1 comes from setViewModel and bit 2 from invalidateAll. The constructor's invalidateAll
     // sets only bit 2, so the first pass still refreshes every view.
     long l5=l4&3L;
     PaymentDetailHandler clickHandler=null;
     ImageSource icon=null;
     Text dateValue=null,resultMessage=null,amountValue=null,typeValue=null,timeValue=null,subtitle=null;
     // Both visibilities default to 0, which is View.VISIBLE. With a null model or a null detail,
     // the group and the button stay shown while every text and the icon are passed null.
     int headerVisibility=0;
     int footerVisibility=0;
     if(l5!=0L)
     {
       SubscriptionPaymentHistoryDetail detail=null;
       if(viewModel!=null)
        {
         PaymentDetailHandler handler=this.clickHandler;
         if(handler==null)
          {
           handler=new PaymentDetailHandler();
           this.clickHandler=handler;
          }
         clickHandler=handler.bind(viewModel);
         // Taken as a snapshot for this pass only; later changes inside the view model are not
         // seen until the next rebind.
         detail=viewModel.getDetail();
        }
       if(detail!=null)
        {
         dateValue=detail.getDateText();
         icon=detail.getPaymentIcon();
         headerVisibility=detail.getFailureVisibility();
         amountValue=detail.getAmountText();
         resultMessage=detail.getResultMessage();
         footerVisibility=detail.getCardVisibility();
         typeValue=detail.getTypeLabel();
         timeValue=detail.getTimeText();
         subtitle=detail.getSubtitle();
       }
     }
     if(l5!=0L)
      {
       ImageBinding.loadImage(closeIcon,icon);
       TextViewExtKt.applyText(titleText,resultMessage);
       detailGroup.setVisibility(headerVisibility);
       // The listener is replaced on each pass, and set to null when the model is null.
       ViewClickKt.setDebouncedClickListener(actionButton,clickHandler);
       actionButton.setVisibility(footerVisibility);
       TextViewExtKt.applyText(detailLabel,timeValue);
       TextViewExtKt.applyText(detailValue,dateValue);
       TextViewExtKt.applyText(amountText,amountValue);
       TextViewExtKt.applyText(dateText,amountValue);
       TextViewExtKt.applyText(methodText,subtitle);
       TextViewExtKt.applyText(noteText,typeValue);
      }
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
     PaymentHistoryDetailViewModel paymentHistoryDetailViewModel) {
     this.viewModel=paymentHistoryDetailViewModel;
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
            setViewModel((PaymentHistoryDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
  }
