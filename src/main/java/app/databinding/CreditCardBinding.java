/*
 * Shows one credit card row: a brand icon, the card's display name, and two side icons whose
 * visibility comes from the item. setItem stores the item, sets bit 1 in dirtyFlags and requests a
 * rebind, while invalidateAll sets bit 2. executeBindings later takes a snapshot of the flags,
 * clears them, and copies the item's values into the views when either bit is set. The bound views
 * in slots 1 to 4 are kept as fields here, and slot 5 goes to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.payment.ui.PaymentCardItem.CreditCardItem;
import app.di2.ResourceIds3;

import jp.soldario.userapp.domain.model.CreditCardBrand;
import jp.soldario.userapp.domain.model.ui.ImageBinding;
import jp.soldario.userapp.domain.model.ui.ImageSource;

public class CreditCardBinding extends LinearListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only cardLayout is found by ID; slots 1 to 4 are bound views that mapBindings locates
        // without an entry here, and slot 0 is the root.
        sViewsWithIds.put(ResourceIds3.cardLayout, 5);
    }

    public final AppCompatImageView brandIcon;
    public final AppCompatTextView labelText;
    public final AppCompatImageView leftIcon;
    public final FrameLayout root;
    public final AppCompatImageView rightIcon;
    public long dirtyFlags;

    public CreditCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public CreditCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[5]);
        this.dirtyFlags = -1;
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.brandIcon = (AppCompatImageView) bindings[1];
        this.brandIcon.setTag(null);
        this.labelText = (AppCompatTextView) bindings[2];
        this.labelText.setTag(null);
        this.leftIcon = (AppCompatImageView) bindings[3];
        this.leftIcon.setTag(null);
        this.rightIcon = (AppCompatImageView) bindings[4];
        this.rightIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full rebind even when no item has been set, so the constructor's call
            // leaves the views showing empty values.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(CreditCardItem item2) {
        this.item = item2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2 = 0;
        int moneyIconvisibility = 0;
        int concurIconVisibility = 0;
        String cardDisplayName = null;
        ImageSource brandIcon2 = null;
        CreditCardBrand cardBrand = null;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a setItem that lands during
            // binding sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CreditCardItem creditCardItem = this.item;

        // Mask 3 covers both the item bit and the full-rebind bit. With a null item the label gets
        // null text, the brand icon gets null, and both visibilities stay 0, which is
        // View.VISIBLE.
        if ((dirtyFlags2 & 3) != 0) {
            if (creditCardItem != null) {
                moneyIconvisibility = creditCardItem.getMoneyForwardIconVisibility();
                concurIconVisibility = creditCardItem.getConcurIconVisibility();
                cardDisplayName = creditCardItem.getCardDisplayName();
                cardBrand = creditCardItem.getBrand();
            }


            // The brand icon is derived only when the item supplies a brand; otherwise loadImage
            // receives null.
            if (cardBrand != null) {
                brandIcon2 = cardBrand.toIcon();
            }
        }
        if ((dirtyFlags2 & 3) != 0) {
            ImageBinding.loadImage(this.brandIcon, brandIcon2);
            TextViewBindingAdapter.setText(this.labelText, cardDisplayName);
            this.leftIcon.setVisibility(concurIconVisibility);
            this.rightIcon.setVisibility(moneyIconvisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item id is accepted. Any other id returns false so the caller knows nothing was
        // applied, and a value of the wrong type fails the cast.
        if (jp.soldario.userapp.BR.item == variableId) {
            setItem((CreditCardItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
