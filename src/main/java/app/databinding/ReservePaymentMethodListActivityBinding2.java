/*
 * Concrete data binding for the reserve payment-method list screen. It finds the screen's views
 * and three included layouts, observes the view model's LiveData and UI-state StateFlow, and
 * pushes their values into visibilities, texts, text colors, click listeners and recycler
 * adapters. Each observed source owns one bit in mDirtyFlags: onFieldChange and setViewModel set
 * bits and request a rebind, and executeBindings snapshots the bits, reads only the sources whose
 * bits are set and updates only the views that depend on them. The included bindings share this
 * binding's lifecycle owner, invalidation and pending state, and run after the screen's own views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.di2.ResourceIds3;
import app.di2.ResourceIds4;
import app.payment.ui.BusinessPaymentMethodAdapterExtensionsKt;
import app.payment.ui.SectionAdapterExtensionsKt;
import app.map.state.TextViewExtKt;
import kotlin.jvm.functions.Function1;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.domain.model.ui.TextColor;
import jp.soldario.userapp.domain.model.ui.TextColorBinding;
import app.paymentmethod.ui.ReservePaymentMethodListActivityUiModel;
import jp.soldario.userapp.viewmodel.payment.ReservePaymentMethodListActivityViewModel;

  public class ReservePaymentMethodListActivityBinding2 extends ReservePaymentMethodListActivityBinding {

  /**
   * Include metadata for the 21 binding slots that mapBindings fills; only slot 1 contains
   * includes.
   */
  public static final ViewDataBinding.IncludedLayouts PLACEHOLDER_INCLUDE_HOLDER = new ViewDataBinding.IncludedLayouts(21);
  /**
   * Maps view ids to binding slots for views found by id rather than by binding tag: slot 9 and
   * slots 13 to 20.
   */
  public static final SparseIntArray viewIds;
  static {
    // the three included layouts sit inside the view at index 1
    PLACEHOLDER_INCLUDE_HOLDER.setIncludes(1
        , new String[] {"recycler_credit_card_header", "recycler_credit_card_footer", "recycler_coupon_empty"}
        , new int[] {10, 11, 12}
        , new int[] {ResourceIds4.recycler_credit_card_header, ResourceIds4.recycler_credit_card_footer, ResourceIds4.recycler_coupon_empty});
    viewIds = new SparseIntArray();
    viewIds.put(ResourceIds3.spacer_view, 9);
    viewIds.put(ResourceIds3.toolbar, 13);
    viewIds.put(ResourceIds3.header_layout, 14);
    viewIds.put(ResourceIds3.content_layout, 15);
    viewIds.put(ResourceIds3.title_text, 16);
    viewIds.put(ResourceIds3.recycler_view, 17);
    viewIds.put(ResourceIds3.list_layout, 18);
    viewIds.put(ResourceIds3.barrier, 19);
    viewIds.put(ResourceIds3.fragment_container, 20);
  }
  /**
   * The layout root, taken from slot 0, and below it the constraint root from slot 1, which holds
   * the three includes.
   */
  public final CoordinatorLayout coordinatorRoot;
  public final ConstraintLayout constraintRoot;
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x800 before any
   * binding runs.
   */
  public long mDirtyFlags = -1;

  public ReservePaymentMethodListActivityBinding2(androidx.databinding.DataBindingComponent component, View root) {
    // mapBindings walks the view tree once and returns an array of 21 views or included bindings,
    // indexed by the slots set up in the static block.
    this(component, root, ViewDataBinding.mapBindings(component, root, 21, PLACEHOLDER_INCLUDE_HOLDER, viewIds));
  }
  public ReservePaymentMethodListActivityBinding2(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
    // The 10 is the number of observable slots, 0 to 9, that onFieldChange dispatches on. The
    // casts fix which slot feeds which parent field, so these indices must match the static
    // tables.
    super(component, root, 10
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.constraintlayout.widget.Group) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.fragment.app.FragmentContainerView) bindings[20]
        , (app.databinding.EmptyStateBinding2) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (androidx.constraintlayout.widget.Barrier) bindings[19]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.view.View) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (app.databinding.TitledCardBinding) bindings[11]
        , (app.databinding.LabelBinding2) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.Toolbar) bindings[13]
        );
    // Views bound by expression were located through their binding tags; clearing each tag frees
    // it for app code.
    this.couponEmptyText.setTag(null);
    this.couponGroup.setTag(null);
    this.coupons.setTag(null);
    // Registering the include makes this binding its container, so the include's rebind requests
    // go through this binding; titledCard and label are registered the same way below.
    setContainedBinding(this.emptyState);
    this.couponLabel.setTag(null);
    this.paymentAccounts.setTag(null);
    this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.coordinatorRoot.setTag(null);
    this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.constraintRoot.setTag(null);
    this.businessAccounts.setTag(null);
    setContainedBinding(this.titledCard);
    setContainedBinding(this.label);
    this.summaryTitle.setTag(null);
    // Attaches this binding to the root view so DataBindingUtil.getBinding can find it later.
    setRootTag(root);
    // Marks everything dirty and schedules the first bind.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock the writers use; the includes are asked only when this
    // screen itself has no pending bits.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (label.hasPendingBindings()) {
      return true;
    }
    if (titledCard.hasPendingBindings()) {
      return true;
    }
    if (this.emptyState.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x800 is the full-rebind bit. Every mask tested in executeBindings contains it, so the
      // next pass refreshes every view here.
      mDirtyFlags = 2048;
    }
    // The includes keep flags of their own, so they are invalidated separately.
    label.invalidateAll();
    titledCard.invalidateAll();
    this.emptyState.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each local field id i maps to dirty bit 1 << i; for example, id 6, the UI-state StateFlow,
    // sets 0x40. Returning true asks the base class to schedule a rebind, while unknown ids return
    // false and are ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeHeader((app.databinding.LabelBinding2) object, fieldId);
      case 1 :
        return onChangeCardListLiveData((LiveData) object, fieldId);
      case 2 :
        return onChangeVisibilityLiveData((LiveData) object, fieldId);
      case 3 :
        return onChangeIncludeFooter((app.databinding.TitledCardBinding) object, fieldId);
      case 4 :
        return onChangeIncludeEmpty((app.databinding.EmptyStateBinding2) object, fieldId);
      case 5 :
        return onChangeEmptyVisibilityLiveData((LiveData) object, fieldId);
      case 6 :
        return onChangeStateFlow((kotlinx.coroutines.flow.StateFlow) object, fieldId);
      case 7 :
        return onChangeCountLiveData((LiveData) object, fieldId);
      case 8 :
        return onChangeFooterListLiveData((LiveData) object, fieldId);
      case 9 :
        return onChangeHeaderListLiveData((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeHeader(app.databinding.LabelBinding2 IncludeHeader, int fieldId) {
    // fieldId 0 means the whole object changed; any other fieldId is not treated as dirty by this
    // or the sibling handlers.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCardListLiveData(LiveData CardListLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVisibilityLiveData(LiveData VisibilityLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeFooter(app.databinding.TitledCardBinding IncludeFooter, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStateFlow(kotlinx.coroutines.flow.StateFlow StateFlow, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeEmpty(app.databinding.EmptyStateBinding2 IncludeEmpty, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmptyVisibilityLiveData(LiveData EmptyVisibilityLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCountLiveData(LiveData CountLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFooterListLiveData(LiveData FooterListLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeaderListLiveData(LiveData HeaderListLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The included bindings need the same owner, otherwise the LiveData they observe would not
    // deliver updates to them.
    super.setLifecycleOwner(lifecycleOwner);
    label.setLifecycleOwner(lifecycleOwner);
    titledCard.setLifecycleOwner(lifecycleOwner);
    this.emptyState.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(jp.soldario.userapp.viewmodel.payment.ReservePaymentMethodListActivityViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x400 is tested by every block in executeBindings, so a new model causes every source to
      // be re-read and re-registered.
      mDirtyFlags |= 0x400L;
    }
    // Tells anyone observing this binding as an Observable that its view model property changed.
    notifyPropertyChanged(85);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the flags in one locked step means a change that arrives while views are
    // updating sets a fresh bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // each low bit marks one observed source; 0x400 is the view model, 0x800 a full rebind
    ReservePaymentMethodListActivityViewModel viewModel = this.viewModel;
    View.OnClickListener actionClickListener = null;
    Function1 cardListHandler = null;
    Function1 sectionHandler = null;
    Text noticeText = null;
    int messageVisibility = 0;
    int noticeVisibility = 0;
    int groupVisibility = 0;
    int footerVisibility = 0;
    int cardListVisibility = 0;
    List cardItems = null;
    List sectionItems = null;
    int emptyPosition = 0;
    Text messageText = null;
    TextColor.ColorResource messageTextColor = null;

    // 0xfe6 is the union of every bit that needs a source read. The include bits 0x1, 0x8 and 0x10
    // are left out, so a change in an include alone skips straight to executeBindingsOn at the
    // end.
    if ((dirtyFlags & 0xfe6L) != 0) {
      // Listeners and adapter actions come straight from the model, so only a new model (0x400) or
      // a full rebind (0x800) re-reads them. With a null model they stay null and are cleared on
      // the views.
      if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
        actionClickListener = viewModel.getBackButtonListener();
        cardListHandler = viewModel.getPaymentAccountListAdapterUiAction();
        sectionHandler = viewModel.getBusinessPaymentMethodListAdapterUiAction();
      }
      if ((dirtyFlags & 0xc02L) != 0) {
        LiveData noticeTextLiveData = viewModel != null ? viewModel.getPaymentTypeSummary() : null;
        // Re-registering slot 1 moves the observer onto the current LiveData and drops the old one
        // if the model changed; a null LiveData just unregisters it.
        updateLiveDataRegistration(1, noticeTextLiveData);
        if (noticeTextLiveData != null) {
          noticeText = (Text) noticeTextLiveData.getValue();
        }
      }
      if ((dirtyFlags & 0xc04L) != 0) {
        LiveData messageVisibilityLiveData = viewModel != null ? viewModel.getAvailableCouponVisibility() : null;
        updateLiveDataRegistration(2, messageVisibilityLiveData);
        // safeUnbox turns a missing value into 0, which equals View.VISIBLE, so a null model or an
        // empty LiveData leaves the label shown.
        messageVisibility = ViewDataBinding.safeUnbox(messageVisibilityLiveData != null ? (Integer) messageVisibilityLiveData.getValue() : null);
      }
      if ((dirtyFlags & 0xc20L) != 0) {
        LiveData noticeVisibilityLiveData = viewModel != null ? viewModel.getCouponVisibility() : null;
        updateLiveDataRegistration(5, noticeVisibilityLiveData);
        noticeVisibility = ViewDataBinding.safeUnbox(noticeVisibilityLiveData != null ? (Integer) noticeVisibilityLiveData.getValue() : null);
      }
      if ((dirtyFlags & 0xc40L) != 0) {
        kotlinx.coroutines.flow.StateFlow stateFlow = viewModel != null ? viewModel.getUiState() : null;
        // StateFlows use their own registration helper but follow the same slot scheme; their
        // changes arrive as local field 6.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 6, stateFlow);
        ReservePaymentMethodListActivityUiModel creditCardSummary = stateFlow != null ? (ReservePaymentMethodListActivityUiModel) stateFlow.getValue() : null;
        ReservePaymentMethodListActivityUiModel.PaymentMethodType summaryAmounts = null;
        if (creditCardSummary != null) {
          summaryAmounts = creditCardSummary.getPaymentMethodType();
          cardItems = creditCardSummary.getPaymentAccountListItems();
          sectionItems = creditCardSummary.getBusinessPaymentMethodListItems();
        }
        // If the UI model or its payment method type is null, the three visibilities stay 0
        // (visible) and the item lists stay null.
        if (summaryAmounts != null) {
          footerVisibility = summaryAmounts.getFirstVisibility();
          cardListVisibility = summaryAmounts.getSecondVisibility();
          groupVisibility = summaryAmounts.getThirdVisibility();
        }
      }
      if ((dirtyFlags & 0xc80L) != 0) {
        LiveData emptyPositionLiveData = viewModel != null ? viewModel.getNoAvailableCouponVisibility() : null;
        updateLiveDataRegistration(7, emptyPositionLiveData);
        // This integer is used further down as the visibility of the empty-state root.
        emptyPosition = ViewDataBinding.safeUnbox(emptyPositionLiveData != null ? (Integer) emptyPositionLiveData.getValue() : null);
      }
      if ((dirtyFlags & 0xd00L) != 0) {
        LiveData messageTextLiveData = viewModel != null ? viewModel.getPaymentTypeTitle() : null;
        updateLiveDataRegistration(8, messageTextLiveData);
        if (messageTextLiveData != null) {
          messageText = (Text) messageTextLiveData.getValue();
        }
      }
      if ((dirtyFlags & 0xe00L) != 0) {
        LiveData messageTextColorLiveData = viewModel != null ? viewModel.getPaymentTypeIcon() : null;
        updateLiveDataRegistration(9, messageTextColorLiveData);
        if (messageTextColorLiveData != null) {
          messageTextColor = (TextColor.ColorResource) messageTextColorLiveData.getValue();
        }
      }
    }
    // Views are written only after every read and are grouped by the same masks, so each view is
    // touched only when one of its sources is dirty.
    if ((dirtyFlags & 0xc00L) != 0) {
      this.couponEmptyText.setOnClickListener(actionClickListener);
      SectionAdapterExtensionsKt.dispatchUiAction(this.paymentAccounts, cardListHandler);
      BusinessPaymentMethodAdapterExtensionsKt.dispatchUiAction(this.businessAccounts, sectionHandler);
      // The footer include receives this screen's view model, so its own bindings read from the
      // same model.
      this.titledCard.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0xc40L) != 0) {
      // groupVisibility drives both the coupon group and the payment account list;
      // footerVisibility drives the business account list.
      this.couponGroup.setVisibility(groupVisibility);
      this.creditCardsView.setVisibility(cardListVisibility);
      // The new item lists go to the adapters through the extension functions; when the UI model
      // is missing, null is passed as is.
      SectionAdapterExtensionsKt.submitItems(this.paymentAccounts, cardItems);
      this.paymentAccounts.setVisibility(groupVisibility);
      BusinessPaymentMethodAdapterExtensionsKt.submitItems(this.businessAccounts, sectionItems);
      this.businessAccounts.setVisibility(footerVisibility);
      // The footer include's root (adding a card) takes the card list's visibility, so the two
      // always show and hide together.
      this.titledCard.getRoot().setVisibility(cardListVisibility);
    }
    if ((dirtyFlags & 0xc80L) != 0) {
      // For example, when getNoAvailableCouponVisibility holds 8 (View.GONE), the whole included
      // empty-state layout is hidden.
      this.emptyState.getRoot().setVisibility(emptyPosition);
    }
    if ((dirtyFlags & 0xd00L) != 0) {
      // couponLabel takes its text from slot 8, its color from slot 9 and its visibility from slot
      // 2, so each can change without redoing the others.
      TextViewExtKt.applyText(this.couponLabel, messageText);
    }
    if ((dirtyFlags & 0xe00L) != 0) {
      TextColorBinding.applyTextColor(this.couponLabel, messageTextColor);
    }
    if ((dirtyFlags & 0xc04L) != 0) {
      this.couponLabel.setVisibility(messageVisibility);
    }
    if ((dirtyFlags & 0xc02L) != 0) {
      // summaryTitle likewise takes its text from slot 1 and its visibility from slot 5.
      TextViewExtKt.applyText(this.summaryTitle, noticeText);
    }
    if ((dirtyFlags & 0xc20L) != 0) {
      this.summaryTitle.setVisibility(noticeVisibility);
    }
    // The included bindings run last, after this screen's own views are set.
    executeBindingsOn(label);
    executeBindingsOn(titledCard);
    executeBindingsOn(this.emptyState);
  }

  @Override // androidx.databinding.ViewDataBinding
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id returns false, telling the caller the variable
    // does not belong to this layout.
    if (jp.soldario.userapp.BR.viewModel == variableId) {
      setViewModel((jp.soldario.userapp.viewmodel.payment.ReservePaymentMethodListActivityViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
