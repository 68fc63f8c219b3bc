/*
 * Binds one ride history row to a RideHistoryItemUiModel. Each pass reads sixteen values from the
 * ui model, some resolved against the root view's Context. It writes them to the row's views as
 * texts, text colors, a start drawable and visibilities. setUiModel marks bit 0x1 and a full
 * refresh marks bit 0x2, and either bit makes executeBindings reread and rewrite every view.
 * Nothing inside the ui model is observed, so changes to it only show after setUiModel or
 * invalidateAll.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.di2.ResourceIds3;
import jp.soldario.userapp.view.history.ui_model.RideHistoryItemUiModel;

public class RideHistoryItemBinding2 extends RideHistoryItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Four id-only views fill slots 14 to 17 of the eighteen-slot bindings array; slots 0 to
        // 13 are tagged views, and slot 0 is the root layout.
        sViewsWithIds.put(ResourceIds3.resIdX4, 14);
        sViewsWithIds.put(ResourceIds3.resIdG2, 15);
        sViewsWithIds.put(ResourceIds3.resIdQ2, 16);
        sViewsWithIds.put(ResourceIds3.resIdLowerX, 17);
    }
    /**
     * This class holds these two text views rather than the base class; the constructor fills them
     * from slots 2 and 3.
     */
    public final AppCompatTextView departureAddressText;
    public final AppCompatTextView endTimeText;

    public RideHistoryItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public RideHistoryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes views in its own parameter order, which differs from slot
        // order, so each slot number must be matched to its parameter position when the layout
        // changes.
        super(bindingComponent, root
                , 0
                , (AppCompatTextView) (bindings[17])
                , (AppCompatTextView) (bindings[4])
                , (AppCompatImageView) (bindings[12])
                , (AppCompatTextView) (bindings[11])
                , (ConstraintLayout) (bindings[0])
                , (AppCompatImageView) (bindings[9])
                , (AppCompatTextView) (bindings[1])
                , (AppCompatTextView) (bindings[15])
                , (AppCompatTextView) (bindings[16])
                , (AppCompatImageView) (bindings[13])
                , (AppCompatTextView) (bindings[5])
                , (AppCompatTextView) (bindings[7])
                , (AppCompatTextView) (bindings[6])
                , (Guideline) (bindings[14])
                , (AppCompatTextView) (bindings[8])
                , (AppCompatImageView) (bindings[10])
                );
        // Clears the binding tags of all fourteen tagged views in slots 0 to 13, including the two
        // assigned below; the id-only views in slots 14 to 17 need no clearing.
        this.destinationAddressText.setTag(null);
        this.cancelStatusIcon.setTag(null);
        this.cancelStatusText.setTag(null);
        this.rootLayout.setTag(null);
        this.arrowIcon.setTag(null);
        this.fareTypeText.setTag(null);
        this.moneyForwardIcon.setTag(null);
        this.linkTitleText.setTag(null);
        this.fareTypeLabel.setTag(null);
        this.priceValueText.setTag(null);
        this.cancelLabelText.setTag(null);
        this.departureAddressText = (AppCompatTextView) (bindings[2]);
        this.departureAddressText.setTag(null);
        this.endTimeText = (AppCompatTextView) (bindings[3]);
        this.endTimeText.setTag(null);
        this.linkIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit, which the 0x3 masks treat the same as a new ui model.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object e, int fieldId) {
        // Nothing is observed (local field count 0), so field changes never trigger a rebind.
        return false;
    }
    @Override
    public void setUiModel(RideHistoryItemUiModel variable) {
        this.mUiModel = variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits under the lock means a setUiModel arriving during this
            // pass sets a fresh bit and is applied by a later pass rather than lost.
            mDirtyFlags = 0;
        }
        java.lang.String uiModelPrice = null;
        int uiModelLinkTitleVisibility = 0;
        java.lang.String uiModelCancelStatusText = null;
        int uiModelArrowVisibility = 0;
        int uiModelLinkErrorVisibility = 0;
        int uiModelConcurVisibility = 0;
        java.lang.String uiModelFareTypeText = null;
        java.lang.String uiModelDestinationAddress = null;
        int uiModelFareTypeVisibility = 0;
        int uiModelMoneyForwardVisibility = 0;
        java.lang.String uiModelDepartureAddress = null;
        java.lang.String uiModelDateTime = null;
        int uiModelCancelStatusColor = 0;
        int uiModelPriceColor = 0;
        Drawable uiModelCancelStatusIcon = null;
        int uiModelCancelStatusLabelVisibility = 0;
        RideHistoryItemUiModel uiModel = mUiModel;

        // Both masks are 0x3, so any pending bit rereads every getter; there is no partial update.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null ui model all reads are skipped and the defaults declared above
                // apply: null texts and drawable, and 0 for every color and visibility. Since 0 is
                // View.VISIBLE and a fully transparent color, every view becomes visible, texts
                // and the start drawable are cleared, and both text colors turn transparent.
                if (uiModel != null) {
                    // read uiModel.getPrice(getRoot().getContext())
                    uiModelPrice = uiModel.price(getRoot().getContext());
                    // read uiModel.getLinkTitleVisibility()
                    uiModelLinkTitleVisibility = uiModel.getLinkTitleVisibility();
                    // read uiModel.getCancelStatusText(getRoot().getContext())
                    uiModelCancelStatusText = uiModel.getCancelStatusText(getRoot().getContext());
                    // read uiModel.getArrowVisibility()
                    uiModelArrowVisibility = uiModel.getArrowVisibility();
                    // read uiModel.getLinkErrorVisibility()
                    uiModelLinkErrorVisibility = uiModel.getLinkErrorVisibility();
                    // read uiModel.getConcurVisibility()
                    uiModelConcurVisibility = uiModel.getConcurVisibility();
                    // read uiModel.getFareTypeText(getRoot().getContext())
                    uiModelFareTypeText = uiModel.getFareTypeText(getRoot().getContext());
                    // read uiModel.getDestinationAddress()
                    uiModelDestinationAddress = uiModel.getDestinationAddress();
                    // read uiModel.getFareTypeVisibility()
                    uiModelFareTypeVisibility = uiModel.getFareTypeVisibility();
                    // read uiModel.getMoneyForwardVisibility()
                    uiModelMoneyForwardVisibility = uiModel.getMoneyForwardVisibility();
                    // read uiModel.getDepartureAddress()
                    uiModelDepartureAddress = uiModel.getDepartureAddress();
                    // read uiModel.getDateTime()
                    uiModelDateTime = uiModel.getDateTime();
                    // read uiModel.getCancelStatusColor(getRoot().getContext())
                    uiModelCancelStatusColor = uiModel.getCancelStatusColor(getRoot().getContext());
                    // read uiModel.getPriceColor(getRoot().getContext())
                    uiModelPriceColor = uiModel.getPriceColor(getRoot().getContext());
                    // read uiModel.getCancelStatusIcon(getRoot().getContext())
                    uiModelCancelStatusIcon = uiModel.getCancelStatusIcon(getRoot().getContext());
                    // read uiModel.getCancelStatusLabelVisibility()
                    uiModelCancelStatusLabelVisibility = uiModel.getCancelStatusLabelVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each setter below writes one getter result to one view and does not depend on the
            // others, so their order does not matter; which view gets which value is fixed only by
            // these calls.
            TextViewBindingAdapter.setText(this.destinationAddressText, uiModelPrice);
            this.destinationAddressText.setTextColor(uiModelPriceColor);
            this.cancelStatusIcon.setVisibility(uiModelArrowVisibility);
            // The start drawable, text, color and visibility of cancelStatusText come from four
            // separate getters, so the label can be hidden while still holding its text.
            TextViewBindingAdapter.setDrawableStart(this.cancelStatusText, uiModelCancelStatusIcon);
            TextViewBindingAdapter.setText(this.cancelStatusText, uiModelCancelStatusText);
            this.cancelStatusText.setTextColor(uiModelCancelStatusColor);
            this.cancelStatusText.setVisibility(uiModelCancelStatusLabelVisibility);
            this.arrowIcon.setVisibility(uiModelConcurVisibility);
            TextViewBindingAdapter.setText(this.fareTypeText, uiModelDateTime);
            this.moneyForwardIcon.setVisibility(uiModelLinkErrorVisibility);
            // One fare-type visibility value drives linkTitleText, fareTypeLabel and
            // priceValueText, so these three always show or hide together.
            this.linkTitleText.setVisibility(uiModelFareTypeVisibility);
            this.fareTypeLabel.setVisibility(uiModelFareTypeVisibility);
            TextViewBindingAdapter.setText(this.priceValueText, uiModelFareTypeText);
            this.priceValueText.setVisibility(uiModelFareTypeVisibility);
            this.cancelLabelText.setVisibility(uiModelLinkTitleVisibility);
            TextViewBindingAdapter.setText(this.departureAddressText, uiModelDepartureAddress);
            TextViewBindingAdapter.setText(this.endTimeText, uiModelDestinationAddress);
            this.linkIcon.setVisibility(uiModelMoneyForwardVisibility);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the uiModel variable is accepted; any other id returns false.
        if (jp.soldario.userapp.BR.uiModel == variableId) {
            setUiModel((RideHistoryItemUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
