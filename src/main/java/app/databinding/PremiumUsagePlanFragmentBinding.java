/*
 * Drives a premium plan card from a view model. executeBindings reads the view model's planDisplay
 * LiveData and spreads the current PremiumUsagePlan over the button text, icon, subtitle, date
 * layout, price and duration views. It also wires the button's debounced click to the view model
 * through a cached listener. dirtyFlags records the cause of a rebind: 0x1 when the LiveData value
 * changes, 0x2 when a view model is set and 0x4 for a full invalidation. The LiveData is
 * registered in observable slot 0 on each pass, so a replaced view model's data is watched instead
 * of the old one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import jp.soldario.userapp.domain.model.ui.ImageBinding;
import jp.soldario.userapp.domain.model.ui.ImageSource;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.domain.model.ui.premium.PremiumUsagePlan;
import jp.soldario.userapp.viewmodel.premium.PremiumUsagePlanViewModel;
import app.di2.ResourceIds3;
import app.map.state.TextViewExtKt;

public class PremiumUsagePlanFragmentBinding extends PremiumUsagePlanBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The header and footer texts have ids but no bound values. They take indexes 7 and 8 so
        // the base class still receives them; index 0 is the root and indexes 1 to 6 hold the
        // bound views.
        viewsWithIds.put(ResourceIds3.headerText, 7);
        viewsWithIds.put(ResourceIds3.footerText, 8);
    }
    // views
    public final ConstraintLayout root;
    // variables
    public PremiumUsagePlanFragmentBinding.PremiumUsagePlanListener planListener;

    public long dirtyFlags = -1L;

    public PremiumUsagePlanFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    public PremiumUsagePlanFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                );
        this.button.setTag(null);
        this.icon.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.subtitleView.setTag(null);
        this.layout.setTag(null);
        this.priceView.setTag(null);
        this.durationView.setTag(null);
        setRootTag(root);
        // The field initializer left dirtyFlags with every bit set. This call narrows it to the
        // full-invalidation bit 0x4 and schedules the first pass.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // A planDisplay change sets 0x1, which passes the 0x7 checks but not 0x6. The views
            // are refreshed while the click listener is left as it was.
            return onChangePlanData((LiveData<PremiumUsagePlan>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlanData(LiveData<PremiumUsagePlan> LiveData, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(PremiumUsagePlanViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelPlanDisplayValueMPaymentMethodName = null;
        PremiumUsagePlan viewModelPlanDisplayValue = null;
        PremiumUsagePlanFragmentBinding.PremiumUsagePlanListener viewModelOnClickCashOrPremiumButton2ClickViewClickClickListener = null;
        // These ints default to 0, which is View.VISIBLE. When planDisplay is missing or holds
        // null, the icon, price, duration and date views end up visible with null texts and image.
        int viewModelPlanDisplayValueViewVisibility = 0;
        int viewModelPlanDisplayValueMDateVisibility = 0;
        ImageSource viewModelPlanDisplayValueMIconSource = null;
        Text viewModelPlanDisplayValueMNextPaymentDateTimeText = null;
        Text viewModelPlanDisplayValueMDescriptionText = null;
        PremiumUsagePlanFragmentBinding.PremiumUsagePlanListener planListener = null;
        PremiumUsagePlanViewModel viewModel = this.viewModel;
        LiveData<PremiumUsagePlan> viewModelPlanDisplay = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Skipped when only the LiveData changed, because the listener depends on the view
            // model alone.
            if ((dirtyFlags & 0x6L) != 0) {

                    // With no view model the listener local stays null, and that null is what the
                    // button receives from setDebouncedClickListener.
                    if (viewModel != null) {
                        planListener = this.planListener;
                        if (planListener == null) {
                            planListener = new PremiumUsagePlanFragmentBinding.PremiumUsagePlanListener();
                            this.planListener = planListener;
                        }
                        // read planListener.setValue(viewModel)
                        viewModelOnClickCashOrPremiumButton2ClickViewClickClickListener = planListener.setValue(viewModel);
                    }
            }
            if (viewModel != null) {
                // read viewModel.planDisplay
                viewModelPlanDisplay = viewModel.getPlanDisplay();
            }
            // Passing null here removes any earlier observer from slot 0.
            updateLiveDataRegistration(0, viewModelPlanDisplay);


            if (viewModelPlanDisplay != null) {
                // read viewModel.planDisplay.getValue()
                viewModelPlanDisplayValue = viewModelPlanDisplay.getValue();
            }

            if (viewModelPlanDisplayValue != null) {
                // read viewModel.planDisplay.getValue().mNextPaymentDateTimeText
                viewModelPlanDisplayValueMNextPaymentDateTimeText = viewModelPlanDisplayValue.getNextPaymentDateTimeText();
                // read viewModel.planDisplay.getValue().viewVisibility
                viewModelPlanDisplayValueViewVisibility = viewModelPlanDisplayValue.getVisibility();
                // read viewModel.planDisplay.getValue().mIconSource
                viewModelPlanDisplayValueMIconSource = viewModelPlanDisplayValue.getIcon();
                // read viewModel.planDisplay.getValue().mDescriptionText
                viewModelPlanDisplayValueMDescriptionText = viewModelPlanDisplayValue.getDescriptionText();
                // read viewModel.planDisplay.getValue().mDateVisibility
                viewModelPlanDisplayValueMDateVisibility = viewModelPlanDisplayValue.getDateVisibility();
                // read viewModel.planDisplay.getValue().mPaymentMethodName
                viewModelPlanDisplayValueMPaymentMethodName = viewModelPlanDisplayValue.getPaymentMethodName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewClickKt.setDebouncedClickListener(this.button, viewModelOnClickCashOrPremiumButton2ClickViewClickClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The button shows the plan's description text through the applyText helper, not a
            // fixed label.
            TextViewExtKt.applyText(this.button, viewModelPlanDisplayValueMDescriptionText);
            ImageBinding.loadImage(this.icon, viewModelPlanDisplayValueMIconSource);
            // One visibility value from the plan drives the icon, price view and duration view
            // together; the date layout has its own value.
            this.icon.setVisibility(viewModelPlanDisplayValueViewVisibility);
            TextViewExtKt.applyText(this.subtitleView, viewModelPlanDisplayValueMNextPaymentDateTimeText);
            this.layout.setVisibility(viewModelPlanDisplayValueMDateVisibility);
            this.priceView.setVisibility(viewModelPlanDisplayValueViewVisibility);
            // The duration view's text comes from the payment method name, set through the
            // standard TextView adapter.
            TextViewBindingAdapter.setText(this.durationView, viewModelPlanDisplayValueMPaymentMethodName);
            this.durationView.setVisibility(viewModelPlanDisplayValueViewVisibility);
        }
    }
    // callbacks
    public static class PremiumUsagePlanListener implements ClickAction {
        public PremiumUsagePlanViewModel value;
        /**
         * Stores the view model and returns this listener, or null when the view model is null, so
         * the result can go straight to a click setter.
         */
        public PremiumUsagePlanListener setValue(PremiumUsagePlanViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void perform() {
            this.value.onClickActionButton();
        }
    }
    /*flag mapping
        flag 0 (0x1L): planDisplay
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is handled; other ids return false.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((PremiumUsagePlanViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
