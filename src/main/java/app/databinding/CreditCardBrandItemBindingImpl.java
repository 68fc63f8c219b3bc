/*
 * Binds one credit card row from a PaymentCard.CreditCard item: a brand image, a check icon, the
 * card name text and an arrow icon. setItem, or setVariable, stores the item, sets bit 0x1 and
 * requests a rebind, while invalidateAll, which the constructor calls, sets bit 0x2.
 * executeBindings later copies and clears the flags under the object lock. It then reads the item
 * and writes all four views whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.map.state.PaymentCard;
import jp.soldario.userapp.domain.model.CreditCardBrand;
import jp.soldario.userapp.domain.model.ui.ImageBinding;
import jp.soldario.userapp.domain.model.ui.ImageSource;

public class CreditCardBrandItemBindingImpl extends ImageCardBinding  {

    /**
     * There are no included layouts and no views located by id only, so both tables are null and
     * mapBindings fills the five slots from binding tags alone.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final ConstraintLayout mboundView0;
    // state
    public long mDirtyFlags = -1L;
    public CreditCardBrandItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 is the root ConstraintLayout, and slots 1 to 4 are the row's three
        // image views and one text view, handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CreditCardBrandItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            );
        // Clearing each tag removes the binding marker the layout placed on the view, once that
        // view has been mapped.
        this.brandImage.setTag(null);
        this.checkImage.setTag(null);
        this.numberText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.arrowImage.setTag(null);
        setRootTag(root);
        // Replaces the field's initial -1 with 0x2, so the first executeBindings writes every view
        // even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after construction the flags hold 0x2, and setItem makes them 0x3. The next
     * executeBindings sees 0x3 & 0x3 != 0 and rebinds. Passing null still sets the bit and clears
     * the row on that pass.
     */
    @Override
    public void setItem(PaymentCard.CreditCard item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and the clear happen in one locked block. A setItem that races with this
            // pass is either seen now or leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        PaymentCard.CreditCard item = mItem;
        CreditCardBrand itemBrand = null;
        String itemDisplayCardName = null;
        int itemConcurIconVisibility = 0;
        ImageSource leftImageViewToIcon = null;
        int itemMoneyForwardIconVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the name stays null and both visibilities stay 0, which is
                // View.VISIBLE. The check and arrow icons therefore show while the text is
                // cleared.
                if (item != null) {
                    // read item.brand
                    itemBrand = item.getBrand();
                    // read item.moneyForwardIconVisibility
                    itemMoneyForwardIconVisibility = item.getMoneyForwardIconVisibility();
                    // read item.displayCardName
                    itemDisplayCardName = item.getDisplayCardName();
                    // read item.concurIconVisibility
                    itemConcurIconVisibility = item.getConcurIconVisibility();
                }

                // The icon is derived only from a non-null brand; otherwise loadImage receives
                // null.
                if (itemBrand != null) {
                    // read item.brand.toIcon()
                    leftImageViewToIcon = itemBrand.toIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBinding.loadImage(this.brandImage, leftImageViewToIcon);
            this.checkImage.setVisibility(itemConcurIconVisibility);
            TextViewBindingAdapter.setText(this.numberText, itemDisplayCardName);
            this.arrowImage.setVisibility(itemMoneyForwardIconVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item variable id is accepted, and any other id returns false so the caller
        // knows it was not applied. A value of the wrong type fails the cast with
        // ClassCastException.
        if (jp.soldario.userapp.BR.item == variableId) {
            setItem((PaymentCard.CreditCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
