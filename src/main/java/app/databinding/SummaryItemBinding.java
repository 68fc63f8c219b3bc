/*
 * Binds a price-summary row to a SummaryItem whose seven display values are each exposed as a
 * LiveData: price, price color, title, title color, expiration date, expiration-date color and
 * background. setItem sets bit 0x80, invalidateAll sets 0x100, and each LiveData emission sets one
 * of bits 0x1 to 0x40 through onFieldChange, with all changes made under this object's lock.
 * executeBindings re-reads and re-observes a LiveData only when its own bit, the item bit or the
 * full bit is set. It then writes text, text color or background only on the view that value
 * feeds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import summary.SummaryItem;
import app.map.state.TextViewExtKt;
import jp.soldario.userapp.domain.model.ui.BackgroundBinding;
import jp.soldario.userapp.domain.model.ui.Icon2;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.domain.model.ui.TextColor;
import jp.soldario.userapp.domain.model.ui.TextColorBinding;

public class SummaryItemBinding extends PriceSummaryBinding  {

    /**
     * Both are null because there are no included layouts and no views located by id alone.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with
     * 0x100.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout container;

    public SummaryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: slot 0 is the container and slots 1 to 3 are the text views passed to the
        // parent.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SummaryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 matches local field ids 0 to 6, which onFieldChange handles.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.descriptionText.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.badgeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Sets bit 1 << localFieldId, which is 0x1 for field 0. Only fieldId 0 counts, and any other
     * id returns false without marking anything. The six handlers below follow the same pattern up
     * to 0x40.
     */
    public final boolean onChangeDescription(LiveData Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBackgroundIcon(LiveData BackgroundIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(LiveData Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDateColor(LiveData DateColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBadgeColor(LiveData BadgeColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAmountColor(LiveData AmountColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBadge(LiveData Badge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending whenever any bit is set, including bits set by an emission that has not
        // been bound yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed; 0x100 alone passes every read mask, so everything
                // rebinds.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the local field id that executeBindings gives to
        // updateLiveDataRegistration for that value.
        switch (localFieldId) {
            case 0 :
                return onChangeDescription((LiveData) object, fieldId);
            case 1 :
                return onChangeBackgroundIcon((LiveData) object, fieldId);
            case 2 :
                return onChangeTitle((LiveData) object, fieldId);
            case 3 :
                return onChangeDateColor((LiveData) object, fieldId);
            case 4 :
                return onChangeBadgeColor((LiveData) object, fieldId);
            case 5 :
                return onChangeAmountColor((LiveData) object, fieldId);
            case 6 :
                return onChangeBadge((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setItem(SummaryItem Item) {
        this.item = Item;
        synchronized(this) {
            // 0x80 is part of every read mask, so a new item causes all seven LiveData to be
            // re-read and moves each observation to the new item's LiveData.
            mDirtyFlags |= 0x80L;
        }
        // 85 is the property id reported to observers of this binding.
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step, so an emission during binding leaves its
        // bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SummaryItem item = this.item;
        // These nulls are bound when the item, one of its LiveData or its current value is
        // missing.
        Text badge = null;
        Text description = null;
        Icon2 backgroundIcon = null;
        Text title = null;
        TextColor dateColor = null;
        TextColor badgeColor = null;
        TextColor amountColor = null;

        // 0x1ff covers every bit this class uses, and each block below tests 0x180 plus its own
        // bit. Example: if only the expiration-date color emits, case 4 sets 0x10, only the 0x190
        // block reads a value, and only badgeText's color is written.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData descriptionData = null;
                if (item != null) {
                    // read item.price
                    descriptionData = item.getPrice();
                }
                // Registers the price as local field 0, so later emissions set 0x1; with a null
                // item, the slot's earlier observation is dropped.
                updateLiveDataRegistration(0, descriptionData);
                if (descriptionData != null) {
                    description = (Text) descriptionData.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData backgroundIconData = null;
                if (item != null) {
                    // read item.background
                    backgroundIconData = item.getBackground();
                }
                updateLiveDataRegistration(1, backgroundIconData);
                if (backgroundIconData != null) {
                    backgroundIcon = (Icon2) backgroundIconData.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData titleData = null;
                if (item != null) {
                    // read item.title
                    titleData = item.getTitle();
                }
                updateLiveDataRegistration(2, titleData);
                if (titleData != null) {
                    title = (Text) titleData.getValue();
                }
            }
            // The title color is held in dateColor and applied to titleText below.
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData dateColorData = null;
                if (item != null) {
                    // read item.titleColor
                    dateColorData = item.getTitleColor();
                }
                updateLiveDataRegistration(3, dateColorData);
                if (dateColorData != null) {
                    dateColor = (TextColor) dateColorData.getValue();
                }
            }
            // badgeColor holds the expiration-date color and styles badgeText.
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData badgeColorData = null;
                if (item != null) {
                    // read item.expirationDateColor
                    badgeColorData = item.getExpirationDateColor();
                }
                updateLiveDataRegistration(4, badgeColorData);
                if (badgeColorData != null) {
                    badgeColor = (TextColor) badgeColorData.getValue();
                }
            }
            // amountColor holds the price color and styles descriptionText, the same view that
            // shows the price.
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData amountColorData = null;
                if (item != null) {
                    // read item.priceColor
                    amountColorData = item.getPriceColor();
                }
                updateLiveDataRegistration(5, amountColorData);
                if (amountColorData != null) {
                    amountColor = (TextColor) amountColorData.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData badgeData = null;
                if (item != null) {
                    // read item.expirationDate
                    badgeData = item.getExpirationDate();
                }
                updateLiveDataRegistration(6, badgeData);
                if (badgeData != null) {
                    badge = (Text) badgeData.getValue();
                }
            }
        }
        // Text and color on one view are driven by different bits, so a price color change (0x20)
        // does not rewrite the price text.
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewExtKt.applyText(this.descriptionText, description);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextColorBinding.applyTextColor(this.descriptionText, amountColor);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The background is applied to the container, the root view, not to one of the text
            // views.
            BackgroundBinding.applyBackground(this.container, backgroundIcon);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewExtKt.applyText(this.badgeText, badge);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextColorBinding.applyTextColor(this.badgeText, badgeColor);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewExtKt.applyText(this.titleText, title);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextColorBinding.applyTextColor(this.titleText, dateColor);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item id is accepted; any other id returns false.
        if (jp.soldario.userapp.BR.item == variableId) {
            setItem((SummaryItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
