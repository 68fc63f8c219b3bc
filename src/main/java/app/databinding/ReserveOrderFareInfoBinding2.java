/*
 * Binds the reservation fare-information screen to ReserveOrderFareInfoActivityViewModel. The view
 * model supplies FAQ click actions, and its StateFlow supplies a UI model from which prices,
 * pickup fees, discounts, premium styling and the selected reserve note are drawn. The dirty bits
 * are 1 for a state emission, 2 for a new view model and 4 for invalidateAll. The mask 7 rewrites
 * every state-derived view, while the mask 6 reattaches click listeners, so a plain state emission
 * never touches the listeners. Each executeBindings re-registers the state flow as local field 0,
 * reads its current value, falls back to 0, null or false for any missing piece, and then writes
 * the views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.di2.ColorIds;
import app.di2.ResourceIds2;
import app.di2.ResourceIds3;
import jp.soldario.userapp.view.fareinfo.reserve.FareDiscountInfo;
import jp.soldario.userapp.view.fareinfo.reserve.FarePriceDisplay;
import jp.soldario.userapp.view.fareinfo.reserve.PickupFeeDetail;
import jp.soldario.userapp.view.fareinfo.reserve.PickupFeeDisplay;
import jp.soldario.userapp.view.fareinfo.reserve.ReserveNote;
import jp.soldario.userapp.view.fareinfo.reserve.ReserveOrderFareInfoActivityUiModel;
import jp.soldario.userapp.view.fareinfo.reserve.ReserveOrderFareInfoActivityViewModel;
import kotlinx.coroutines.flow.StateFlow;

public class ReserveOrderFareInfoBinding2 extends ReserveOrderFareInfoBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding tags are found by these ids at indexes 23 to 48; indexes 0 to 22 hold
     * the tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    /**
     * These views are stored here rather than in the superclass; each is assigned from its own
     * index in the constructor.
     */
    public final AppCompatTextView amountText;
    public final AppCompatTextView detailText;
    public final CoordinatorLayout coordinatorRoot;
    public final LinearLayoutCompat infoContainer;
    public final AppCompatTextView titleText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView subtitleText;
    public final AppCompatImageView iconFirst;
    public final AppCompatImageView iconSecond;
    public final AppCompatImageView iconThird;

    static {
        sViewsWithIds.put(ResourceIds3.appBarLayout, 23);
        sViewsWithIds.put(ResourceIds3.toolbar, 24);
        sViewsWithIds.put(ResourceIds3.contentLayout, 25);
        sViewsWithIds.put(ResourceIds3.fareTypeIconFirst, 26);
        sViewsWithIds.put(ResourceIds3.fareTypeTitleFirst, 27);
        sViewsWithIds.put(ResourceIds3.fareTypeIconSecond, 28);
        sViewsWithIds.put(ResourceIds3.fareTypeTitleSecond, 29);
        sViewsWithIds.put(ResourceIds3.priceHeaderText, 30);
        sViewsWithIds.put(ResourceIds3.priceHeaderLayout, 31);
        sViewsWithIds.put(ResourceIds3.priceListLayout, 32);
        sViewsWithIds.put(ResourceIds3.midnightPriceLayout, 33);
        sViewsWithIds.put(ResourceIds3.midnightPriceLabel, 34);
        sViewsWithIds.put(ResourceIds3.midnightPriceHeaderLayout, 35);
        sViewsWithIds.put(ResourceIds3.pickupFeeLayout, 36);
        sViewsWithIds.put(ResourceIds3.pickupFeeLabel, 37);
        sViewsWithIds.put(ResourceIds3.pickupFeeDivider, 38);
        sViewsWithIds.put(ResourceIds3.pickupFeeHeaderLayout, 39);
        sViewsWithIds.put(ResourceIds3.airportFlatRateLayout, 40);
        sViewsWithIds.put(ResourceIds3.airportFlatRateLabel, 41);
        sViewsWithIds.put(ResourceIds3.airportFlatRateDivider, 42);
        sViewsWithIds.put(ResourceIds3.airportFlatRateNote, 43);
        sViewsWithIds.put(ResourceIds3.airportFlatRateHeaderLayout, 44);
        sViewsWithIds.put(ResourceIds3.discountTitle, 45);
        sViewsWithIds.put(ResourceIds3.discountForDisabledLabel, 46);
        sViewsWithIds.put(ResourceIds3.distanceDiscountLabel, 47);
        sViewsWithIds.put(ResourceIds3.cancellationTitle, 48);
    }

    public ReserveOrderFareInfoBinding2(DataBindingComponent component, View root) {
        // 49 entries are mapped, covering indexes 0 to 48, which matches the highest index used in
        // the constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 49, sIncludes, sViewsWithIds));
    }

    public ReserveOrderFareInfoBinding2(DataBindingComponent component, View root, Object[] args) {
        // A local field count of 1 reserves field 0 for the state flow. Each cast index must match
        // where mapBindings placed that view, and the argument order must match the superclass
        // constructor, or a view of the same type is silently bound to the wrong field.
        super(component, root, 1,
                (ConstraintLayout) args[4],
                (AppBarLayout) args[23],
                (MaterialButton) args[22],
                (AppCompatImageView) args[28],
                (AppCompatImageView) args[26],
                (AppCompatTextView) args[48],
                (AppCompatTextView) args[20],
                (AppCompatTextView) args[19],
                (LinearLayoutCompat) args[32],
                (AppCompatTextView) args[30],
                (RelativeLayout) args[31],
                (AppCompatTextView) args[47],
                (AppCompatTextView) args[46],
                (ConstraintLayout) args[1],
                (AppCompatTextView) args[45],
                (MaterialButton) args[21],
                (RelativeLayout) args[35],
                (LinearLayoutCompat) args[33],
                (AppCompatTextView) args[34],
                (AppCompatTextView) args[3],
                (AppCompatTextView) args[6],
                (AppCompatTextView) args[15],
                (AppCompatTextView) args[2],
                (RelativeLayout) args[44],
                (ConstraintLayout) args[40],
                (AppCompatTextView) args[43],
                (AppCompatTextView) args[41],
                (ConstraintLayout) args[25],
                (View) args[38],
                (View) args[42],
                (RelativeLayout) args[39],
                (ConstraintLayout) args[36],
                (AppCompatTextView) args[16],
                (AppCompatTextView) args[37],
                (AppCompatTextView) args[5],
                (AppCompatTextView) args[27],
                (AppCompatTextView) args[29],
                (AppCompatButton) args[7],
                (Toolbar) args[24]);
        // Clears the binding tags on the tagged views once they have been captured.
        this.reserveNoteOneLayout.setTag(null);
        this.cancellationInfoButton.setTag(null);
        this.discountForDisabledTextView.setTag(null);
        this.distancedDiscountHelpTextView.setTag(null);
        // The root coordinator layout is always at index 0.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) args[0];
        this.coordinatorRoot = coordinatorLayout;
        coordinatorLayout.setTag(null);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) args[10];
        this.infoContainer = linearLayoutCompat;
        linearLayoutCompat.setTag(null);
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) args[11];
        this.titleText = appCompatTextView4;
        appCompatTextView4.setTag(null);
        AppCompatTextView appCompatTextView5 = (AppCompatTextView) args[12];
        this.priceText = appCompatTextView5;
        appCompatTextView5.setTag(null);
        AppCompatTextView appCompatTextView6 = (AppCompatTextView) args[13];
        this.subtitleText = appCompatTextView6;
        appCompatTextView6.setTag(null);
        AppCompatImageView appCompatImageView7 = (AppCompatImageView) args[14];
        this.iconFirst = appCompatImageView7;
        appCompatImageView7.setTag(null);
        AppCompatImageView appCompatImageView8 = (AppCompatImageView) args[17];
        this.iconSecond = appCompatImageView8;
        appCompatImageView8.setTag(null);
        AppCompatImageView appCompatImageView9 = (AppCompatImageView) args[18];
        this.iconThird = appCompatImageView9;
        appCompatImageView9.setTag(null);
        AppCompatTextView appCompatTextView10 = (AppCompatTextView) args[8];
        this.amountText = appCompatTextView10;
        appCompatTextView10.setTag(null);
        AppCompatTextView appCompatTextView11 = (AppCompatTextView) args[9];
        this.detailText = appCompatTextView11;
        appCompatTextView11.setTag(null);
        this.reserveNoteTwoLayout.setTag(null);
        this.otherDiscountInfoButton.setTag(null);
        this.meterPickupFeeTextView.setTag(null);
        this.airportPickupFeeTextView.setTag(null);
        this.premiumUserTextView.setTag(null);
        this.meterPriceTextView.setTag(null);
        this.useServicePriceTextView.setTag(null);
        this.airportFlatRatePriceTextView.setTag(null);
        this.airPortFlatRateButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone covers both masks 7 and 6, so a full invalidate refreshes both the views
            // and the listeners.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0 is the state flow registered in executeBindings; nothing else is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeFareInfoState((StateFlow) obj, fieldId);
    }

    private boolean onChangeFareInfoState(StateFlow stateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 marks the state as changed; on its own it refreshes only the mask-7 views.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(ReserveOrderFareInfoActivityViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is set when the view model is replaced, which refreshes both the views and the
            // listeners.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReserveOrderFareInfoActivityViewModel viewModel2 = this.viewModel;
        // The low three bits decide whether anything is recomputed; for example, flags 1 from a
        // state emission give 1 here.
        long dirtyState = j & 7;
        Drawable drawable;
        int viewColor;
        ClickAction otherDiscountClick;
        ClickAction airPortFlatRateClick;
        ClickAction pickUpFeeClick;
        ClickAction cancellationClick;
        ClickAction roadFeeClick;
        ClickAction serviceFeeClick;
        String discountForDisabledText;
        int pickupFeeTextVisibility;
        String pickupFeeText;
        int pickupFeeDisplayTextVisibility;
        int normalPriceTextColor;
        int premiumUserVisibility;
        String realPickupFeeText;
        int pickupFeeDisplayVisibility;
        String pickupFeeDisplayText;
        String normalPriceText;
        String pickupPriceRangeText;
        int midnightPriceTextColor;
        String detailPriceText;
        String useServicePriceText;
        String distancedDiscountHelpText;
        int pickupFeeVisibility;
        int discountVisibility;
        String midnightPriceText;
        boolean isSelectNote1;
        int normalPriceVisibility;
        int midnightPriceVisibility;
        boolean isSelectNote2;
        if (dirtyState != 0) {
            // Click actions are read only when bit 2 or 4 is set. On a state-only pass (j = 1)
            // they stay null, but they are never applied in that case because the listener block
            // also needs j & 6.
            if ((j & 6) != 0 && viewModel2 != null) {
                otherDiscountClick = viewModel2.getOtherDiscountInfoFaqClick();
                airPortFlatRateClick = viewModel2.getAirPortFlatRateFaqClick();
                pickUpFeeClick = viewModel2.getPickUpFeeHelpFaqClick();
                cancellationClick = viewModel2.getCancellationInfoFaqClick();
                roadFeeClick = viewModel2.getRoadFeeHelpFaqClick();
                serviceFeeClick = viewModel2.getServiceFeeHelpFaqClick();
            } else {
                otherDiscountClick = null;
                airPortFlatRateClick = null;
                pickUpFeeClick = null;
                cancellationClick = null;
                roadFeeClick = null;
                serviceFeeClick = null;
            }
            // The registration runs again on every pass, so replacing the view model moves
            // observation to the new model's state flow.
            StateFlow state = viewModel2 != null ? viewModel2.getState() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);
            // Reads a snapshot of the state at bind time; a later emission sets bit 1 and triggers
            // another pass.
            ReserveOrderFareInfoActivityUiModel value = state != null ? (ReserveOrderFareInfoActivityUiModel) state.getValue() : null;
            boolean isPremiumUser;
            PickupFeeDetail pickupFeeDetail;
            PickupFeeDisplay pickupFeeDisplay;
            FarePriceDisplay farePriceDisplay;
            FareDiscountInfo aboutDiscounts;
            ReserveNote selectFareType;
            // A null UI model leaves the user non-premium with no fare type, fees, prices or
            // discounts.
            if (value != null) {
                selectFareType = value.getSelectFareType();
                isPremiumUser = value.isPremiumUser();
                pickupFeeDetail = value.getMeterPrice();
                pickupFeeDisplay = value.getAirportFlatRatePrice();
                farePriceDisplay = value.getPriceDetails();
                aboutDiscounts = value.getAboutDiscounts();
            } else {
                isPremiumUser = false;
                aboutDiscounts = null;
                selectFareType = null;
                pickupFeeDetail = null;
                pickupFeeDisplay = null;
                farePriceDisplay = null;
            }
            // Marks the premium-dependent expression branches as dirty.
            if (dirtyState != 0) {
                j |= isPremiumUser ? 336 : 168;
            }
            // instanceof is false for null, so with no selected fare type both note layouts end up
            // disabled and unselected.
            isSelectNote1 = selectFareType instanceof ReserveNote.ReserveNoteOne;
            isSelectNote2 = selectFareType instanceof ReserveNote.ReserveNoteTwo;
            // 0 is View.VISIBLE and 8 is View.GONE, so the premium label is shown only for premium
            // users.
            if (isPremiumUser) {
                premiumUserVisibility = 0;
            } else {
                premiumUserVisibility = 8;
            }
            if (isPremiumUser) {
                // Non-premium users get a null drawable, which clears any foreground set on an
                // earlier pass.
                drawable = AppCompatResources.getDrawable(this.useServicePriceTextView.getContext(), ResourceIds2.premiumForeground);
            } else {
                drawable = null;
            }
            // The text colour of the service price follows the premium flag, resolved from the
            // view's own resources.
            viewColor = ViewDataBinding.getColorFromResource(this.useServicePriceTextView,
                    isPremiumUser ? ColorIds.premiumText : ColorIds.defaultText);
            // A missing pickup-fee detail gives visibility 0 (VISIBLE) and null texts, so the
            // views stay shown but empty.
            if (pickupFeeDetail != null) {
                pickupFeeVisibility = pickupFeeDetail.pickupFeeVisibility();
                pickupFeeTextVisibility = pickupFeeDetail.textVisibility();
                realPickupFeeText = pickupFeeDetail.text();
                pickupFeeText = pickupFeeDetail.pickupFeeText();
            } else {
                pickupFeeVisibility = 0;
                pickupFeeTextVisibility = 0;
                pickupFeeText = null;
                realPickupFeeText = null;
            }
            // The same fallback applies here: the airport views stay visible with no text when
            // this part is missing.
            if (pickupFeeDisplay != null) {
                pickupFeeDisplayVisibility = pickupFeeDisplay.pickupFeeVisibility();
                pickupFeeDisplayText = pickupFeeDisplay.text();
                pickupFeeDisplayTextVisibility = pickupFeeDisplay.textVisibility();
            } else {
                pickupFeeDisplayTextVisibility = 0;
                pickupFeeDisplayVisibility = 0;
                pickupFeeDisplayText = null;
            }
            // With no price display, both text colours fall back to the colour int 0, which is
            // fully transparent.
            if (farePriceDisplay != null) {
                normalPriceVisibility = farePriceDisplay.normalPriceVisibility();
                normalPriceText = farePriceDisplay.normalPriceText();
                pickupPriceRangeText = farePriceDisplay.pickupPriceRangeText();
                midnightPriceTextColor = farePriceDisplay.midnightPriceTextColor();
                midnightPriceVisibility = farePriceDisplay.midnightPriceVisibility();
                detailPriceText = farePriceDisplay.detailPriceText();
                useServicePriceText = farePriceDisplay.useServicePriceText();
                midnightPriceText = farePriceDisplay.midnightPriceText();
                normalPriceTextColor = farePriceDisplay.normalPriceTextColor();
            } else {
                normalPriceTextColor = 0;
                normalPriceVisibility = 0;
                normalPriceText = null;
                pickupPriceRangeText = null;
                midnightPriceTextColor = 0;
                midnightPriceVisibility = 0;
                detailPriceText = null;
                useServicePriceText = null;
                midnightPriceText = null;
            }
            // With no discount info, the help text stays visible (0) and both discount texts are
            // cleared.
            if (aboutDiscounts != null) {
                discountForDisabledText = aboutDiscounts.discountForDisabledText();
                discountVisibility = aboutDiscounts.discountVisibility();
                distancedDiscountHelpText = aboutDiscounts.distancedDiscountHelpText();
            } else {
                discountVisibility = 0;
                distancedDiscountHelpText = null;
                discountForDisabledText = null;
            }
        } else {
            // Nothing is dirty here, so these defaults are never written: both view blocks below
            // are skipped.
            discountVisibility = 0;
            normalPriceVisibility = 0;
            normalPriceTextColor = 0;
            midnightPriceTextColor = 0;
            isSelectNote1 = false;
            midnightPriceText = null;
            normalPriceText = null;
            distancedDiscountHelpText = null;
            discountForDisabledText = null;
            pickupFeeDisplayVisibility = 0;
            pickupFeeVisibility = 0;
            isSelectNote2 = false;
            midnightPriceVisibility = 0;
            premiumUserVisibility = 0;
            pickupFeeTextVisibility = 0;
            viewColor = 0;
            pickupFeeDisplayTextVisibility = 0;
            pickupPriceRangeText = null;
            detailPriceText = null;
            pickupFeeText = null;
            realPickupFeeText = null;
            useServicePriceText = null;
            pickupFeeDisplayText = null;
            drawable = null;
            roadFeeClick = null;
            cancellationClick = null;
            otherDiscountClick = null;
            serviceFeeClick = null;
            airPortFlatRateClick = null;
            pickUpFeeClick = null;
        }
        // Every state-derived view is written whenever any of bits 1, 2 or 4 is set.
        if ((j & 7) != 0) {
            this.reserveNoteOneLayout.setEnabled(isSelectNote1);
            this.reserveNoteOneLayout.setSelected(isSelectNote1);
            TextViewBindingAdapter.setText(this.discountForDisabledTextView, discountForDisabledText);
            TextViewBindingAdapter.setText(this.distancedDiscountHelpTextView, distancedDiscountHelpText);
            this.distancedDiscountHelpTextView.setVisibility(discountVisibility);
            // The info container, the title text and its colour all come from the normal-price
            // fields.
            this.infoContainer.setVisibility(normalPriceVisibility);
            TextViewBindingAdapter.setText(this.titleText, normalPriceText);
            this.titleText.setTextColor(normalPriceTextColor);
            TextViewBindingAdapter.setText(this.priceText, midnightPriceText);
            this.priceText.setTextColor(midnightPriceTextColor);
            TextViewBindingAdapter.setText(this.subtitleText, pickupPriceRangeText);
            // The amount and detail texts share the midnight-price visibility, so they are shown
            // or hidden together.
            this.amountText.setVisibility(midnightPriceVisibility);
            TextViewBindingAdapter.setText(this.detailText, detailPriceText);
            this.detailText.setVisibility(midnightPriceVisibility);
            this.reserveNoteTwoLayout.setEnabled(isSelectNote2);
            this.reserveNoteTwoLayout.setSelected(isSelectNote2);
            TextViewBindingAdapter.setText(this.meterPickupFeeTextView, pickupFeeText);
            this.meterPickupFeeTextView.setVisibility(pickupFeeVisibility);
            this.airportPickupFeeTextView.setVisibility(pickupFeeDisplayVisibility);
            this.premiumUserTextView.setVisibility(premiumUserVisibility);
            TextViewBindingAdapter.setText(this.meterPriceTextView, realPickupFeeText);
            this.meterPriceTextView.setVisibility(pickupFeeTextVisibility);
            TextViewBindingAdapter.setText(this.useServicePriceTextView, useServicePriceText);
            this.useServicePriceTextView.setTextColor(viewColor);
            TextViewBindingAdapter.setText(this.airportFlatRatePriceTextView, pickupFeeDisplayText);
            this.airportFlatRatePriceTextView.setVisibility(pickupFeeDisplayTextVisibility);
            // View.setForeground exists from API 23, so below that level the premium foreground is
            // not applied.
            if (ViewDataBinding.getBuildSdkInt() >= 23) {
                this.useServicePriceTextView.setForeground(drawable);
            }
        }
        // Listeners are attached only when the view model is set or everything is invalidated. If
        // the view model is null, each action passed is null.
        if ((j & 6) != 0) {
            ViewClickKt.setDebouncedClickListener(this.cancellationInfoButton, cancellationClick);
            // The three icons open the pickup-fee, service-fee and road-fee help in that order.
            ViewClickKt.setDebouncedClickListener(this.iconFirst, pickUpFeeClick);
            ViewClickKt.setDebouncedClickListener(this.iconSecond, serviceFeeClick);
            ViewClickKt.setDebouncedClickListener(this.iconThird, roadFeeClick);
            ViewClickKt.setDebouncedClickListener(this.otherDiscountInfoButton, otherDiscountClick);
            ViewClickKt.setDebouncedClickListener(this.airPortFlatRateButton, airPortFlatRateClick);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((ReserveOrderFareInfoActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
