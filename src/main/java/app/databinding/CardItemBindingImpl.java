/*
 * Binds a card row that embeds an included PaymentDetailBinding header. setReserveInfo stores a
 * WithCardItem and marks it dirty, and executeBindings later pushes its card item holder into the
 * included header and its Header item's visibilities into the action button and subtitle text.
 * Taps on the card and on the action button come back through onClick and go to the stored
 * WithCardItem as onDismiss and onRetry. Dirty bits are 1 for a change reported by the include, 2
 * for reserveInfo and 4 for a full bind. The include's own pending state and its bindings are
 * chained onto this binding's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.soldario.userapp.R;
import app.binding.callback.ClickCallback;
import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.branemex.ui.CardItemSource;
import app.branemex.ui.BraneMexItem.Header;
import app.branemex.ui.CardItemPresenter.WithCardItem;

public class CardItemBindingImpl extends CardItemBinding implements ClickCallback.ClickListener {
    /**
     * Declares that slot 0, the root, contains the point_card_view include, which mapBindings
     * places in slot 4 of the eight-slot components array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views located by resource id rather than by binding tag; each id's value is its index in the
     * components array the constructor reads.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Click action for the card view; it carries id 1, which onClick treats as a card tap.
     */
    public final ClickAction encoderImpl2;
    /**
     * Click action for the action button; it carries id 2, which onClick treats as a button tap.
     */
    public final ClickAction encoderImpl3;
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 4.
     */
    public long dirtyFlags = -1L;

    static {
        String[] cardInfo = new String[]{"point_card_view"};
        int[] infoArray = new int[]{4};
        int[] resourceArray = new int[]{R.layout.point_card_view};
        // Eight slots: 0 is the root, 1 to 3 are views found by tag (their tags are cleared
        // below), 4 is the included header and 5 to 7 are the id-mapped views.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(0, cardInfo, infoArray, resourceArray);
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.line, 5);
        VIEWS_WITH_IDS.put(R.id.secondLine, 6);
        VIEWS_WITH_IDS.put(R.id.condition_image, 7);
    }


    public CardItemBindingImpl(DataBindingComponent localComponent, View root) {
        this(localComponent, root, mapBindings(localComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    public CardItemBindingImpl(DataBindingComponent localComponent, View root, Object[] components) {
        // A local field count of 1 gives the included header field 0, which onFieldChange routes
        // to onIncludedChanged. Each cast must match the view type in its slot, or construction
        // fails with a ClassCastException.
        super(localComponent, root, 1, (AppCompatImageView) components[7], (PaymentDetailBinding) components[4], (AppCompatButton) components[3], (AppCompatTextView) components[6], (CardView) components[1], (AppCompatImageView) components[5], (AppCompatTextView) components[2]);
        // Makes this binding the header's container; the header's pending work is then run from
        // this binding's executeBindings through executeBindingsOn.
        setContainedBinding(this.includedHeader);
        // Tags that served only for the mapBindings lookup are cleared once the views are
        // captured.
        this.actionButton.setTag(null);
        this.cardView.setTag(null);
        this.rootLayout = (ConstraintLayout) components[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are the values onClick switches on.
        this.encoderImpl2 = new ClickCallback(this, 1);
        this.encoderImpl3 = new ClickCallback(this, 2);
        // Sets the full-bind bit, so the first executeBindings binds everything, including the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycle) {
        super.setLifecycleOwner(lifecycle);
        this.includedHeader.setLifecycleOwner(lifecycle);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludedChanged((PaymentDetailBinding) object, fieldId);
            default :
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setReserveInfo(WithCardItem reserveInfo) {
        this.reserveInfo = reserveInfo;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    /**
     * Only fieldId 0 marks bit 1. Bit 1 lies outside both masks in executeBindings, so a pass
     * caused by it only forwards work to the include.
     */
    public final boolean onIncludedChanged(PaymentDetailBinding included, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    // 1: the card was tapped, 2: the action button was tapped
    @Override
    public final void onClick(int step) {
        WithCardItem fReserveInfo;
        switch (step) {
            case 1 :
                // The field is read at tap time, so a tap after setReserveInfo(null) does nothing.
                fReserveInfo = this.reserveInfo;
                if (fReserveInfo != null) {
                    fReserveInfo.onDismiss();
                }
                return;
            case 2 :
                fReserveInfo = this.reserveInfo;
                if (fReserveInfo != null) {
                    fReserveInfo.onRetry();
                    return;
                }
                return;
            default :
                return;
        }
    }

    @Override
    public void executeBindings() {
        int fItemUsePointVisibility;
        CardItemSource fReserveInfoCardItemHolder;
        long fFlags;
        synchronized (this) {
            fFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WithCardItem fReserveInfo = this.reserveInfo;
        Header fItem = null;
        int fItemExchangeButtonVisibility = 0;
        // Mask 6 means a reserveInfo change or a full bind. For example, setReserveInfo(null) sets
        // bit 2: item and holder stay null, the header gets null, and the button and subtitle keep
        // visibility 0 (View.VISIBLE).
        if ((fFlags & 6L) != 0) {

            if (fReserveInfo != null) {
                fItem = fReserveInfo.getItem();
                fReserveInfoCardItemHolder = fReserveInfo.getCardItemHolder();

            } else {

                fReserveInfoCardItemHolder = null;
            }

            if (fItem != null) {
                fItemUsePointVisibility = fItem.getUsePointVisibility();
                fItemExchangeButtonVisibility = fItem.getExchangeButtonVisibility();
            } else {

                fItemUsePointVisibility = 0;
            }

        } else {

            fItemUsePointVisibility = 0;
            fReserveInfoCardItemHolder = null;
        }
        if ((fFlags & 6L) != 0) {
            this.includedHeader.setItem(fReserveInfoCardItemHolder);
            this.actionButton.setVisibility(fItemExchangeButtonVisibility);
            this.subtitleText.setVisibility(fItemUsePointVisibility);
        }

        // The click listeners depend on no variable, so only the full-bind bit 4 attaches them.
        if ((fFlags & 4L) != 0) {
            ViewClickKt.setDebouncedClickListener(this.actionButton, this.encoderImpl3);
            ViewClickKt.setDebouncedClickListener(this.cardView, this.encoderImpl2);
        }

        // Runs any pending work in the included header, which keeps its own dirty state, after
        // this binding's views are set.
        executeBindingsOn(this.includedHeader);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.reserveInfo == variableId) {
            setReserveInfo((WithCardItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
