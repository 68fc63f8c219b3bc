/*
 * Binds a payment card row: a brand icon, the masked card number and a checked switch. Each setter
 * stores its value, sets a dirty bit, notifies and requests a rebind. executeBindings then
 * snapshots and clears the flags and updates only the views whose inputs changed. Bit 1 means
 * checked changed, bit 2 means the card changed and bit 4 means a full invalidate. Bits 8 and 0x10
 * are added during the pass to choose between the brand icon and the default icon.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.di2.ResourceIds2;
import app.di2.ResourceIds3;
import jp.soldario.userapp.domain.model.CreditCardBrand;
import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.util.extentions.ImageViewKt;
import jp.soldario.userapp.view.custom_view.SafeSwitch;

public class CreditCardItemBindingImpl extends PaymentCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider is located through this table, at slot 4; mapBindings fills the other
        // slots without it.
        sViewsWithIds.put(ResourceIds3.divider, 4);
    }

    // views
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView titleView;

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public CreditCardItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CreditCardItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            @NonNull Object[] bindings
    ) {
        // Zero observable fields: the card and checked values are plain fields, so changes arrive
        // only through the setters.
        super(
                bindingComponent,
                root,
                0,
                (SafeSwitch) bindings[3],
                (View) bindings[4]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        // mSwitch belongs to the parent class and was filled from bindings[3].
        this.mSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls in both the 6 mask and the 5 mask, so a full invalidate refreshes the
            // icon, the title and the switch.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        return false;
    }

    @Override
    public void setCreditCard(@Nullable PaymentMethod.Private.CreditCard value) {
        this.mCreditCard = value;
        synchronized (this) {
            // Bit 2 rebinds the icon and the title but leaves the switch alone.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean value) {
        this.mChecked = value;
        synchronized (this) {
            // Bit 1 rebinds only the switch.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean cardValue = mChecked;
        PaymentMethod.Private.CreditCard creditCardValue = mCreditCard;
        // Nonzero when the card changed or everything was invalidated.
        long branch = dirtyFlags & 6L;
        CreditCardBrand creditCardBrand = null;
        int loadResource = 0;
        boolean creditCardNull;
        String maskedCardNumberValue;

        if (branch != 0L) {
            // read creditCard.maskedCardNumber
            maskedCardNumberValue = creditCardValue != null ? creditCardValue.getMaskedCardNumber() : null;

            creditCardNull = (creditCardValue == null);

            // Records which icon source applies: 0x10 for a null card and 8 for a present one.
            // Exactly one of them is set whenever branch is nonzero.
            if (branch != 0L) {
                if (creditCardNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        } else {
            maskedCardNumberValue = null;
            creditCardNull = false;
        }

        int creditCardBrandIconResId;
        // If a card is present but its brand is null, the resource ID falls back to 0.
        if ((dirtyFlags & 8L) != 0) {
            if (creditCardValue != null) {
                // read creditCard.brand
                creditCardBrand = creditCardValue.getBrand();
            }

            if (creditCardBrand != null) {
                // read creditCard.brand.iconResId
                creditCardBrandIconResId = creditCardBrand.getIconResId();
            } else {
                creditCardBrandIconResId = 0;
            }
        } else {
            creditCardBrandIconResId = 0;
        }

        // icon shown when no card is set
        int defaultIconResId = (dirtyFlags & 0x10L) != 0 ? ResourceIds2.defaultCardIcon : 0;

        long iconBranch = 6L & dirtyFlags;
        if (iconBranch != 0L) {
            // Example: setCreditCard(null) leaves flags at 2, so bit 0x10 is set, the default icon
            // is chosen and the title gets null. A card with a brand instead yields that brand's
            // icon ID.
            loadResource = creditCardNull ? defaultIconResId : creditCardBrandIconResId;
        }

        // The icon and the title are written together whenever the card bit or the invalidate bit
        // is set.
        if (iconBranch != 0L) {
            ImageViewKt.loadResource(
                    this.iconView,
                    loadResource
            );

            String applyText = maskedCardNumberValue;

            TextViewBindingAdapter.setText(
                    this.titleView,
                    applyText
            );
        }

        // The switch is rewritten when checked changed or on a full invalidate.
        if ((dirtyFlags & 5L) != 0) {
            boolean setIsCheckedBoolean = cardValue;

            CompoundButtonBindingAdapter.setChecked(
                    this.mSwitch,
                    setIsCheckedBoolean
            );
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so the caller knows the variable doesn't belong to this
        // layout. A value of the wrong type throws ClassCastException, and unboxing a null for
        // checked throws NullPointerException.
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.creditCard == variableId) {
            setCreditCard((PaymentMethod.Private.CreditCard) variable);
        } else if (jp.soldario.userapp.BR.checked == variableId) {
            setChecked((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
