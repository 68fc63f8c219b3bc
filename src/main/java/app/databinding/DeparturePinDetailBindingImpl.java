/*
 * Binds one on-order panel card from a DecoratedOrderItem.AirportFlatRateDecorator. Its panel
 * model supplies dispatch, departure place, departure pin, fare, destination and payment data for
 * icons, texts, backgrounds, visibilities and an included image-and-text layout. setItem sets bit
 * 0x2, invalidateAll sets 0x4, and a change reported by the include sets 0x1. executeBindings
 * rewrites the views on 0x2 or 0x4, attaches the three click listeners only on 0x4, and always
 * finishes by executing the include. Clicks come back through onClick to the current item.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.callback.ClickCallback;
import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.di2.ResourceIds3;
import app.di2.ResourceIds4;
import app.map.state.TextViewExtKt;
import jp.soldario.userapp.domain.model.ui.Icon2;
import jp.soldario.userapp.domain.model.ui.BackgroundBinding;
import jp.soldario.userapp.domain.model.ui.HeaderState;
import jp.soldario.userapp.domain.model.ui.ImageBinding;
import jp.soldario.userapp.domain.model.ui.ImageSource;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.domain.model.ui.TextColor;
import jp.soldario.userapp.domain.model.ui.TextColorBinding;
import jp.soldario.userapp.view.top.onorder.DeparturePin;
import order.ui.DecoratedOrderItem;
import order.ui.OrderDestination;
import order.ui.OnOrderPanelModel;
import order.ui.OrderInfoDispatch;
import order.ui.OrderInfoFare;
import order.ui.OrderInfoPayment;
import order.ui.PanelItem;

public class DeparturePinDetailBindingImpl extends CardListItemBinding implements ClickCallback.ClickListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen binding slots in total. The root at slot 0 contains the include tagged
        // include_image_text, whose binding lands in slot 13 and is inflated from
        // ResourceIds4.resLayoutImageTextInclude.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0,
            new String[] {"include_image_text"},
            new int[] {13},
            new int[] {ResourceIds4.resLayoutImageTextInclude});
        // These four views carry no binding expressions, so they are located by resource id into
        // slots 14 to 17 rather than by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.resIdPanelDivider, 14);
        sViewsWithIds.put(ResourceIds3.resIdPanelImage, 15);
        sViewsWithIds.put(ResourceIds3.resIdPanelCard, 16);
        sViewsWithIds.put(ResourceIds3.resIdPanelBottomLayout, 17);
    }
    // views
    public final AppCompatTextView mboundView2;
    // listeners
    public final ClickAction mCallback1;
    public final ClickAction mCallback3;
    public final ClickAction mCallback2;
    // state: bit 0 = header binding, bit 1 = item, bit 2 = initial binding
    public long mDirtyFlags = -1L;
    public DeparturePinDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills all 18 slots from the root view, using the include and id tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public DeparturePinDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included binding at local id 0,
        // whose changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (AppCompatImageView) bindings[7]
            , (IconTitleBinding) bindings[13]
            , (AppCompatImageView) bindings[15]
            , (ConstraintLayout) bindings[1]
            , (CardView) bindings[16]
            , (View) bindings[14]
            , (AppCompatImageView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (ConstraintLayout) bindings[10]
            , (AppCompatImageView) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[6]
            , (AppCompatTextView) bindings[9]
            , (ConstraintLayout) bindings[17]
            );
        this.leadingIcon.setTag(null);
        this.titleText.setTag(null);
        this.titleLayout.setTag(null);
        this.noteIcon.setTag(null);
        // Registers the included binding as a child of this one, so its changes come back as local
        // field 0.
        setContainedBinding(this.imageTextInclude);
        this.headerLayout.setTag(null);
        this.routeIcon.setTag(null);
        this.routeText.setTag(null);
        this.routeLayout.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.arrowIcon.setTag(null);
        this.noteLayout.setTag(null);
        this.priceIcon.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        mCallback3 = new ClickCallback(this, 3);
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits. 0x4 alone still covers
                // every view, because executeBindings treats it like an item change.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full refresh also reaches its views.
        imageTextInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so anything waiting on this binding
        // also waits for the child.
        if (imageTextInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so lifecycle-aware data it observes follows this card's
        // lifecycle.
        imageTextInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the included header binding, exists; other ids are ignored.
                return onChangeHeaderBinding((IconTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(IconTitleBinding binding, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true to request a rebind; other field ids of
        // the include are not tracked. Bit 0x1 alone does not rewrite this card's views, since
        // executeBindings tests only 0x6 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Example: right after construction the flags are 0x4, and setItem makes them 0x6. Both bits
     * fall in the 0x6 mask, so a single pass rewrites every view and also attaches the click
     * listeners.
     */
    @Override
    public void setItem(DecoratedOrderItem.AirportFlatRateDecorator item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DecoratedOrderItem.AirportFlatRateDecorator item = mItem;
        // Either bit 0x2 (new item) or bit 0x4 (full invalidate) requires re-reading the whole
        // model.
        long itemDirtyFlags = dirtyFlags & 0x6L;
        Icon2 dispatchBackground;
        ImageSource dispatchImage;
        Text dispatchText;
        int dispatchVisibility;
        Icon2 destinationBackground;
        Text destinationText;
        Text destinationHint;
        TextColor destinationTextColor;
        ImageSource fareImage;
        Text fareText;
        int paymentVisibility;
        int paymentSubIconVisibility;
        ImageSource paymentImage;
        Text paymentText;
        HeaderState header;
        Drawable departurePinDrawable;

        if (itemDirtyFlags != 0L) {
            // Any level of the chain (item, order item, panel model) may be null. A null anywhere
            // leaves every value below it at null or 0.
            PanelItem.OrderItem orderItem = item != null ? item.getItem() : null;
            OnOrderPanelModel panelItem = orderItem != null ? orderItem.getPanelItem() : null;

            OrderInfoDispatch dispatch;
            DeparturePin departurePin;
            OrderInfoFare fare;
            OrderDestination destination;
            OrderInfoPayment payment;
            if (panelItem != null) {
                dispatch = panelItem.getOrderInfoDispatch();
                header = panelItem.getDeparturePlaceText();
                departurePin = panelItem.getDeparturePin();
                fare = panelItem.getOrderInfoFare();
                destination = panelItem.getDestination();
                payment = panelItem.getOrderInfoPayment();
            } else {
                dispatch = null;
                header = null;
                departurePin = null;
                fare = null;
                destination = null;
                payment = null;
            }

            if (dispatch != null) {
                dispatchBackground = dispatch.getBackground();
                dispatchImage = dispatch.getImage();
                dispatchText = dispatch.getText();
                dispatchVisibility = dispatch.getVisibility();
            } else {
                // A missing dispatch gives visibility 0, which is View.VISIBLE, so the title text
                // stays shown with null text.
                dispatchVisibility = 0;
                dispatchBackground = null;
                dispatchImage = null;
                dispatchText = null;
            }

            // Without a departure pin the icon id is 0, and no drawable is loaded for it
            // below.
            int departurePinIconId = departurePin != null ? departurePin.getIconResId() : 0;

            if (fare != null) {
                fareImage = fare.getImage();
                fareText = fare.getText();
            } else {
                fareText = null;
                fareImage = null;
            }

            HeaderState destinationHeader;
            // Only the destination's header and background are used; the header is unpacked
            // further below.
            if (destination != null) {
                destinationHeader = destination.getHeader();
                destinationBackground = destination.getBackground();
            } else {
                destinationBackground = null;
                destinationHeader = null;
            }

            if (payment != null) {
                paymentVisibility = payment.getPaymentVisibility();
                paymentSubIconVisibility = payment.getSubIconVisibility();
                paymentText = payment.getText();
                paymentImage = payment.getImage();
            } else {
                paymentVisibility = 0;
                paymentSubIconVisibility = 0;
                paymentImage = null;
                paymentText = null;
            }

            // Resolving through getRoot().getContext() loads the drawable with the card's own
            // context and theme.
            departurePinDrawable = departurePinIconId != 0
                    ? getRoot().getContext().getDrawable(departurePinIconId) : null;

            // The header supplies the destination line's subtitle as its text, its title hint as
            // its hint, and its getIcon value as its hint color.
            if (destinationHeader != null) {
                destinationText = destinationHeader.getSubtitle();
                destinationHint = destinationHeader.getTitleHint();
                destinationTextColor = destinationHeader.getIcon();
            } else {
                destinationHint = null;
                destinationText = null;
                destinationTextColor = null;
            }
        } else {
            // When neither 0x2 nor 0x4 is set, these defaults never reach a view, because the
            // block below checks the same mask. They exist only so every variable is definitely
            // assigned.
            paymentVisibility = 0;
            paymentSubIconVisibility = 0;
            dispatchVisibility = 0;
            destinationText = null;
            destinationTextColor = null;
            fareText = null;
            destinationHint = null;
            dispatchText = null;
            departurePinDrawable = null;
            header = null;
            fareImage = null;
            destinationBackground = null;
            dispatchBackground = null;
            dispatchImage = null;
            paymentImage = null;
            paymentText = null;
        }

        // Dispatch data fills leadingIcon, titleText and titleLayout. Payment visibilities drive
        // noteIcon and arrowIcon, and its image and text go to priceIcon and priceText. Fare fills
        // the route row, the destination sets headerLayout's background and mboundView2, and the
        // departure header and pin drawable go to the include.
        if (itemDirtyFlags != 0L) {
            ImageBinding.loadImage(this.leadingIcon, dispatchImage);
            TextViewExtKt.applyText(this.titleText, dispatchText);
            this.titleText.setVisibility(dispatchVisibility);
            BackgroundBinding.applyBackground(this.titleLayout, dispatchBackground);
            this.noteIcon.setVisibility(paymentVisibility);
            this.imageTextInclude.setIcon(departurePinDrawable);
            // These setters only stage values on the include; its views change when
            // executeBindingsOn runs at the end of this method.
            this.imageTextInclude.setItem(header);
            BackgroundBinding.applyBackground(this.headerLayout, destinationBackground);
            ImageBinding.loadImage(this.routeIcon, fareImage);
            TextViewExtKt.applyText(this.routeText, fareText);
            TextViewExtKt.applyHint(this.mboundView2, destinationHint);
            TextViewExtKt.applyText(this.mboundView2, destinationText);
            TextColorBinding.applyHintColor(this.mboundView2, destinationTextColor);
            this.arrowIcon.setVisibility(paymentSubIconVisibility);
            ImageBinding.loadImage(this.priceIcon, paymentImage);
            TextViewExtKt.applyText(this.priceText, paymentText);
        }
        // Listeners are attached only on the invalidateAll pass. They read mItem at click time, so
        // a later setItem does not need to re-attach them.
        if ((dirtyFlags & 0x4L) != 0L) {
            ViewClickKt.setDebouncedClickListener(this.titleLayout, this.mCallback2);
            ViewClickKt.setDebouncedClickListener(this.headerLayout, this.mCallback1);
            ViewClickKt.setDebouncedClickListener(this.routeLayout, this.mCallback3);
        }
        // Runs the include's pending bindings on every pass, including passes triggered only by
        // bit 0x1.
        executeBindingsOn(imageTextInclude);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId) {
        // Each tap reads mItem at that moment, so taps before setItem or after setting null do
        // nothing. Source 1 comes from headerLayout, 2 from titleLayout and 3 from routeLayout; an
        // unknown id is ignored.
        switch(sourceId) {
            case 1: {
                DecoratedOrderItem.AirportFlatRateDecorator item = mItem;
                if (item != null) {
                    item.onClickDestinationPlace();
                }
                break;
            }
            case 2: {
                DecoratedOrderItem.AirportFlatRateDecorator item = mItem;
                if (item != null) {
                    item.onClickCarType();
                }
                break;
            }
            case 3: {
                DecoratedOrderItem.AirportFlatRateDecorator item = mItem;
                if (item != null) {
                    item.onClickFare();
                }
                break;
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item variable id is accepted; any other id returns false.
        if (jp.soldario.userapp.BR.item == variableId) {
            setItem((DecoratedOrderItem.AirportFlatRateDecorator) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
