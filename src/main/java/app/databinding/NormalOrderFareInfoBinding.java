/*
 * Concrete binding that renders a fare information screen from a StateFlow of
 * NormalOrderFareInfoActivityUiModel held by the view model. Setting the view model or
 * invalidating marks dirty bits. executeBindings then re-registers the StateFlow observer, reads
 * the current value and its three nested price models, and pushes every text, visibility, enabled,
 * selected and color value into the views in one pass. Later emissions on the flow arrive through
 * onFieldChange, set bit 1 and schedule another full pass, so no part of the screen is ever
 * updated on its own.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.di2.ResourceIds3;
import app.map.state.TextViewExtKt;
import kotlinx.coroutines.flow.StateFlow;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.viewmodel.fare_info.NormalOrderFareInfoActivityViewModel;
import jp.soldario.userapp.viewmodel.fare_info.NormalOrderFareInfoActivityUiModel;

public class NormalOrderFareInfoBinding extends FareInfoBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Views listed here are found by ID only and take array slots 21 to 44; slots 0 to 20 hold the
     * tagged views that receive bound values.
     */
    public static final SparseIntArray viewsWithIds;
    public final CoordinatorLayout coordinatorLayout;
    public final AppCompatTextView priceText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    /**
     * Bit 1 means the ui state flow emitted, bit 2 means a new view model, and bit 4 means a full
     * invalidation; executeBindings treats all three the same way.
     */
    public long dirtyFlags;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds3.appBarLayout, 21);
        viewsWithIds.put(ResourceIds3.headerTitle, 22);
        viewsWithIds.put(ResourceIds3.headerSubtitle, 23);
        viewsWithIds.put(ResourceIds3.guideline, 24);
        viewsWithIds.put(ResourceIds3.submitButton, 25);
        viewsWithIds.put(ResourceIds3.contentLayout, 26);
        viewsWithIds.put(ResourceIds3.contentTitle, 27);
        viewsWithIds.put(ResourceIds3.contentBody, 28);
        viewsWithIds.put(ResourceIds3.contentList, 29);
        viewsWithIds.put(ResourceIds3.meterList, 30);
        viewsWithIds.put(ResourceIds3.meterTitle, 31);
        viewsWithIds.put(ResourceIds3.meterFrame, 32);
        viewsWithIds.put(ResourceIds3.predeterminedList, 33);
        viewsWithIds.put(ResourceIds3.predeterminedTitle, 34);
        viewsWithIds.put(ResourceIds3.predeterminedFrame, 35);
        viewsWithIds.put(ResourceIds3.noteText, 36);
        viewsWithIds.put(ResourceIds3.bottomLayout, 37);
        viewsWithIds.put(ResourceIds3.bottomMessage, 38);
        viewsWithIds.put(ResourceIds3.bottomButton, 39);
        viewsWithIds.put(ResourceIds3.bannerLayout, 40);
        viewsWithIds.put(ResourceIds3.bannerMessage, 41);
        viewsWithIds.put(ResourceIds3.bannerTitle, 42);
        viewsWithIds.put(ResourceIds3.bannerButton, 43);
        viewsWithIds.put(ResourceIds3.bottomSpace, 44);
    }

    public NormalOrderFareInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 45 is the total slot count, one per mapped view from index 0 to 44.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, includes, viewsWithIds));
    }

    public NormalOrderFareInfoBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // A local field count of 1 reserves observer slot 0 for the ui state flow. Each cast
        // depends on a view keeping its slot number; a mismatch fails with a ClassCastException
        // during construction.
        super(bindingComponent, root, 1, (ConstraintLayout) objs[40], (ConstraintLayout) objs[37], (AppBarLayout) objs[21], (View) objs[10], (Guideline) objs[24], (AppCompatTextView) objs[15], (Space) objs[44], (MaterialButton) objs[43], (AppCompatImageView) objs[11], (AppCompatImageView) objs[7], (AppCompatImageView) objs[3], (AppCompatTextView) objs[42], (AppCompatTextView) objs[20], (AppCompatTextView) objs[19], (MaterialButton) objs[25], (LinearLayoutCompat) objs[29], (AppCompatTextView) objs[27], (ConstraintLayout) objs[28], (AppCompatTextView) objs[41], (AppCompatTextView) objs[38], (ConstraintLayout) objs[2], (AppCompatTextView) objs[36], (MaterialButton) objs[39], (FrameLayout) objs[32], (LinearLayoutCompat) objs[30], (AppCompatTextView) objs[31], (AppCompatTextView) objs[14], (AppCompatTextView) objs[5], (AppCompatTextView) objs[9], (ConstraintLayout) objs[6], (AppCompatTextView) objs[13], (ConstraintLayout) objs[26], (AppCompatTextView) objs[4], (FrameLayout) objs[35], (LinearLayoutCompat) objs[33], (AppCompatTextView) objs[34], (AppCompatTextView) objs[8], (AppCompatTextView) objs[12], (AppCompatTextView) objs[22], (AppCompatTextView) objs[23], (Toolbar) objs[1]);
        // All bits are set here until invalidateAll below replaces them with 4.
        this.dirtyFlags = -1;
        // Tags are cleared once the views are captured, because data binding only uses them to
        // locate views during mapping.
        this.separator.setTag(null);
        this.fareTitle.setTag(null);
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.iconThird.setTag(null);
        this.labelSecond.setTag(null);
        this.labelThird.setTag(null);
        // The root and the three text views are fields of this subclass rather than the
        // superclass, so they are assigned and untagged here.
        this.coordinatorLayout = (CoordinatorLayout) objs[0];
        this.coordinatorLayout.setTag(null);
        this.titleText = (AppCompatTextView) objs[16];
        this.titleText.setTag(null);
        this.subtitleText = (AppCompatTextView) objs[17];
        this.subtitleText.setTag(null);
        this.priceText = (AppCompatTextView) objs[18];
        this.priceText.setTag(null);
        this.summaryLayout.setTag(null);
        this.detailFirst.setTag(null);
        this.detailSecond.setTag(null);
        this.detailThird.setTag(null);
        this.detailLayout.setTag(null);
        this.detailLabel.setTag(null);
        this.footerText.setTag(null);
        this.footerSecond.setTag(null);
        this.footerThird.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invoked through onFieldChange for slot 0. Only fieldId 0, a whole new value from the flow,
     * counts as a change. Returning true tells ViewDataBinding to schedule a rebind; returning
     * false leaves the views alone.
     */
    private boolean onChangeFareInfo(StateFlow uiState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly the full-invalidation bit, and executeBindings still runs its whole
            // block because 4 & 7 is nonzero.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the ui state flow registered in executeBindings, and no other slot exists.
        switch (localFieldId) {
            case 0:
                return onChangeFareInfo((StateFlow) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(NormalOrderFareInfoActivityViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next pass fetch the ui state flow from the new model and register it
            // in place of the old one.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are snapshotted and cleared under the lock, so an emission during binding
            // sets bit 1 again and causes another pass.
            this.dirtyFlags = 0;
        }
        NormalOrderFareInfoActivityViewModel viewModel = this.viewModel;
        // Keeps only the three meaningful bits. For example, a flow emission alone gives 1, a
        // fresh view model gives 2, and the value right after construction is 4; each of these
        // leads to the same full update.
        long changed = dirtyFlags & 7L;
        int predeterminedTextColor = 0;
        Text price;
        String discountHelp;
        String distancedDiscountHelp;
        String fareInfo;
        String detailPrice;
        String tabTitle;
        String autoPriceText;
        String meterPriceText;
        String predeterminedPriceText;
        int secondIconVisibility;
        int thirdIconVisibility;
        int distancedDiscountHelpVisibility;
        boolean meterEnabled;
        boolean meterSelected;
        boolean predeterminedEnabled;
        boolean predeterminedSelected;
        boolean autoEnabled;
        boolean autoSelected;
        int autoVisibility;
        int autoIconVisibility;
        int autoPriceVisibility;
        int autoPriceTextVisibility;
        int meterPriceVisibility;
        int meterPriceTextVisibility;
        int predeterminedPriceVisibility;
        int predeterminedPriceTextVisibility;
        ColorStateList autoTextColorList;
        ColorStateList predeterminedTextColorList;
        if (changed != 0L) {
            StateFlow uiState;
            if (viewModel != null) {
                uiState = viewModel.getUiState();
            } else {
                uiState = null;
            }
            // Registering a null flow drops any earlier observer, so once the view model is
            // cleared, its old flow no longer triggers rebinds.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState);
            NormalOrderFareInfoActivityUiModel model;
            if (uiState != null) {
                // The current value is read once here; later values are delivered through
                // onFieldChange, not polled.
                model = (NormalOrderFareInfoActivityUiModel) uiState.getValue();
            } else {
                model = null;
            }
            NormalOrderFareInfoActivityUiModel.AutoFareTypeUiModel fareTypeAuto;
            NormalOrderFareInfoActivityUiModel.MeterPriceUiModel meterPrice;
            NormalOrderFareInfoActivityUiModel.PredeterminedPriceUiModel predeterminedPrice;
            if (model != null) {
                price = model.getDetailPickUpFee();
                fareTypeAuto = model.getFareTypeAuto();
                tabTitle = model.getToolbarTitle();
                distancedDiscountHelp = model.getDistancedDiscountHelp();
                meterPrice = model.getMeterPrice();
                predeterminedPrice = model.getPredeterminedPrice();
                fareInfo = model.getFareInfo();
                predeterminedEnabled = model.isPredeterminedEnabled();
                detailPrice = model.getDetailPrice();
                distancedDiscountHelpVisibility = model.getDistancedDiscountHelpVisibility();
                discountHelp = model.getDiscountHelp();
                thirdIconVisibility = model.getPredeterminedVisibility();
                secondIconVisibility = model.getMeterVisibility();
                predeterminedSelected = model.isPredeterminedSelected();
                meterEnabled = model.isMeterEnabled();
                meterSelected = model.isMeterSelected();
            } else {
                meterSelected = false;
                predeterminedEnabled = false;
                distancedDiscountHelpVisibility = 0;
                thirdIconVisibility = 0;
                secondIconVisibility = 0;
                predeterminedSelected = false;
                meterEnabled = false;
                price = null;
                fareTypeAuto = null;
                tabTitle = null;
                distancedDiscountHelp = null;
                meterPrice = null;
                predeterminedPrice = null;
                fareInfo = null;
                detailPrice = null;
                discountHelp = null;
            }
            int autoTextColor;
            // The auto fare model drives many views at once: its enabled, selected and error
            // visibility values are reused below for separator, fareTitle, iconFirst, detailFirst,
            // detailLabel and footerThird.
            if (fareTypeAuto != null) {
                autoVisibility = fareTypeAuto.getErrorVisibility();
                autoPriceText = fareTypeAuto.getPriceAutoFareText();
                autoIconVisibility = fareTypeAuto.getIconVisibility();
                autoPriceTextVisibility = fareTypeAuto.getPriceTextVisibility();
                autoEnabled = fareTypeAuto.isEnabled();
                autoSelected = fareTypeAuto.isSelected();
                autoTextColor = fareTypeAuto.getTextColor();
                autoPriceVisibility = fareTypeAuto.getPriceVisibility();
            } else {
                autoTextColor = 0;
                autoPriceVisibility = 0;
                autoVisibility = 0;
                autoIconVisibility = 0;
                autoPriceTextVisibility = 0;
                autoEnabled = false;
                autoSelected = false;
                autoPriceText = null;
            }
            // The meter and predetermined price models supply only visibility and text here; the
            // enabled and selected states of those options come from the top-level model instead.
            if (meterPrice != null) {
                meterPriceVisibility = meterPrice.priceVisibility();
                meterPriceTextVisibility = meterPrice.priceTextVisibility();
                meterPriceText = meterPrice.isEnabled();
            } else {
                meterPriceVisibility = 0;
                meterPriceTextVisibility = 0;
                meterPriceText = null;
            }
            if (predeterminedPrice != null) {
                predeterminedPriceVisibility = predeterminedPrice.priceVisibility();
                predeterminedTextColor = predeterminedPrice.errorVisibility();
                predeterminedPriceTextVisibility = predeterminedPrice.priceTextVisibility();
                predeterminedPriceText = predeterminedPrice.isEnabled();
            } else {
                predeterminedPriceVisibility = 0;
                predeterminedPriceTextVisibility = 0;
                predeterminedPriceText = null;
            }
            // Context.getColorStateList treats these ints as color resource ids and resolves them
            // against the root view's context and theme.
            autoTextColorList = getRoot().getContext().getColorStateList(autoTextColor);
            predeterminedTextColorList = getRoot().getContext().getColorStateList(predeterminedTextColor);
        } else {
            meterSelected = false;
            meterEnabled = false;
            secondIconVisibility = 0;
            autoIconVisibility = 0;
            distancedDiscountHelpVisibility = 0;
            thirdIconVisibility = 0;
            autoEnabled = false;
            autoSelected = false;
            autoVisibility = 0;
            autoPriceVisibility = 0;
            meterPriceVisibility = 0;
            predeterminedPriceVisibility = 0;
            predeterminedEnabled = false;
            predeterminedSelected = false;
            autoPriceTextVisibility = 0;
            meterPriceTextVisibility = 0;
            predeterminedPriceTextVisibility = 0;
            discountHelp = null;
            price = null;
            distancedDiscountHelp = null;
            fareInfo = null;
            detailPrice = null;
            tabTitle = null;
            predeterminedTextColorList = null;
            predeterminedPriceText = null;
            meterPriceText = null;
            autoTextColorList = null;
            autoPriceText = null;
        }
        // Single write pass: every bound view is rewritten whenever any of the three bits was set,
        // even if only one field of the model changed.
        if (changed != 0L) {
            this.separator.setEnabled(autoEnabled);
            this.separator.setSelected(autoSelected);
            this.separator.setVisibility(autoVisibility);
            this.fareTitle.setEnabled(autoEnabled);
            this.fareTitle.setVisibility(autoVisibility);
            this.iconFirst.setEnabled(autoEnabled);
            this.iconFirst.setSelected(autoSelected);
            this.iconFirst.setVisibility(autoIconVisibility);
            this.iconSecond.setVisibility(secondIconVisibility);
            this.iconThird.setVisibility(thirdIconVisibility);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // repeated full passes avoid needless text resets.
            TextViewBindingAdapter.setText(this.labelSecond, discountHelp);
            TextViewBindingAdapter.setText(this.labelThird, distancedDiscountHelp);
            this.labelThird.setVisibility(distancedDiscountHelpVisibility);
            TextViewBindingAdapter.setText(this.titleText, fareInfo);
            TextViewBindingAdapter.setText(this.subtitleText, detailPrice);
            // The pick-up fee arrives as a Text object rather than a String, so it goes through
            // applyText instead of the standard adapter.
            TextViewExtKt.applyText(this.priceText, price);
            // summaryLayout mirrors the meter option's enabled and selected state, and
            // detailLayout below mirrors the predetermined option's.
            this.summaryLayout.setEnabled(meterEnabled);
            this.summaryLayout.setSelected(meterSelected);
            this.detailFirst.setEnabled(autoEnabled);
            this.detailFirst.setVisibility(autoPriceVisibility);
            this.detailSecond.setVisibility(meterPriceVisibility);
            this.detailThird.setVisibility(predeterminedPriceVisibility);
            this.detailLayout.setEnabled(predeterminedEnabled);
            this.detailLayout.setSelected(predeterminedSelected);
            this.detailLabel.setEnabled(autoEnabled);
            TextViewBindingAdapter.setText(this.detailLabel, autoPriceText);
            this.detailLabel.setTextColor(autoTextColorList);
            this.detailLabel.setVisibility(autoPriceTextVisibility);
            TextViewBindingAdapter.setText(this.footerText, meterPriceText);
            this.footerText.setVisibility(meterPriceTextVisibility);
            TextViewBindingAdapter.setText(this.footerSecond, predeterminedPriceText);
            this.footerSecond.setTextColor(predeterminedTextColorList);
            this.footerSecond.setVisibility(predeterminedPriceTextVisibility);
            this.footerThird.setEnabled(autoEnabled);
            this.footerThird.setVisibility(autoVisibility);
            // The toolbar title is null whenever the view model, flow or current value is absent.
            this.toolbar.setTitle(tabTitle);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id returns false.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((NormalOrderFareInfoActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
