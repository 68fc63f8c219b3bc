/*
 * Binds the status card to a ReserveOrderSetupState whose seven LiveData values drive the views.
 * One long of dirty bits carries the state: bits 0 to 6 (1 to 64) mark a changed LiveData, bit 7
 * (128) a new item from setItem, and bit 8 (256) a full refresh from invalidateAll. LiveData
 * callbacks arrive through onFieldChange, which routes each slot to a handler that sets its bit.
 * Both paths lead to executeBindings, which takes and clears the bits, re-reads every source whose
 * mask matches and writes only the views those masks cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.map.state.TextViewExtKt;
import app.reservation.order.ReserveOrderSetupState;
import jp.soldario.userapp.domain.model.ui.ImageBinding;
import jp.soldario.userapp.domain.model.ui.ImageSource;
import jp.soldario.userapp.domain.model.ui.Text;

public class StatusCardBindingImpl extends StatusCardBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    /**
     * Root view from slot 0, kept here because the parent class has no field for it.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Nine bits are meaningful, 0x1ff in all; executeBindings shows the mask each view uses.
     */
    public long dirtyFlags;


    public StatusCardBindingImpl(DataBindingComponent component, View root) {
        // Eight slots: 0 for the root ConstraintLayout and 1 to 7 for the card's views; with a
        // null viewsWithIds, views are found only by their binding tags.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, includes, viewsWithIds));
    }

    public StatusCardBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The 7 is the number of LiveData slots, matching the local field ids 0 to 6 used by
        // updateLiveDataRegistration and onFieldChange. Views come from these slots: title 5,
        // amount 2, date 4, status 3, primary group 7, secondary group 6, icon 1.
        super(component, root, 7, (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (Group) bindings[7], (Group) bindings[6], (ImageView) bindings[1]);
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.groupPrimary.setTag(null);
        this.groupSecondary.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 with 256, which every mask in executeBindings contains, so the first
        // pass reads all seven sources and writes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; the handlers are matched
        // by slot, not by the order in which they are declared below.
        switch (localFieldId) {
            case 0:
                return onSlotsChanged((LiveData) variable, fieldId);
            case 1:
                return onLoadingChanged((LiveData) variable, fieldId);
            case 2:
                return onDisclaimerChanged((LiveData) variable, fieldId);
            case 3:
                return onErrorMessageChanged((LiveData) variable, fieldId);
            case 4:
                return onIconChanged((LiveData) variable, fieldId);
            case 5:
                return onSelectedSlotChanged((LiveData) variable, fieldId);
            case 6:
                return onCloseEventChanged((LiveData) variable, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setItem(@Nullable ReserveOrderSetupState item) {
        // The field is written before the bit is set, so the rebind that follows sees the new
        // item.
        this.item = item;
        synchronized (this) {
            // Bit 7 is part of every mask, so a new item, or null, makes the next pass re-register
            // and re-read all seven LiveData sources.
            this.dirtyFlags |= 128L;
        }
        // Notifies property-change listeners of this property id before the rebind is requested.
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    /**
     * The LiveData listener reports fieldId 0 for a value change. Any other id returns false, so
     * no rebind follows. Each handler below follows the same pattern with its own bit: slots 1,
     * loading 2, disclaimer 4, errorMessage 8, icon 16, selectedSlot 32, closeEvent 64.
     */
    public final boolean onSlotsChanged(LiveData<Text> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCloseEventChanged(LiveData<Text> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDisclaimerChanged(LiveData<Text> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSelectedSlotChanged(LiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLoadingChanged(LiveData<Text> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onErrorMessageChanged(LiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onIconChanged(LiveData<ImageSource> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Bits are taken and zeroed in one locked step, so a change that arrives during this
            // pass sets fresh bits and is picked up by the next one.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReserveOrderSetupState reserveOrderSetupState = this.item;
        int visibility2;
        ImageSource icon;
        Text closeEvent;
        Text loading;
        int visibility;
        Text slots;
        Text disclaimer;
        // 0x1ff covers all nine bits; when none is set, the else branch leaves every value at its
        // default and the guarded view writes below are skipped as well.
        if ((0x1ffL & dirtyFlags2) != 0L) {
            // Each mask is the source's own bit plus 0x180 (new item or full refresh); for
            // example, 0x181 = 256 + 128 + 1 for slots.
            if ((dirtyFlags2 & 0x181L) != 0L) {
                LiveData<Text> slots2 = reserveOrderSetupState != null ? reserveOrderSetupState.getSlots() : null;
                // Re-registering moves the slot-0 observer onto the current LiveData, or removes
                // it when the item or its LiveData is null.
                updateLiveDataRegistration(0, slots2);
                if (slots2 != null) {
                    slots = slots2.getValue();
                } else {
                    slots = null;
                }
            } else {
                slots = null;
            }
            if ((dirtyFlags2 & 0x182L) != 0L) {
                LiveData<Text> loading2 = reserveOrderSetupState != null ? reserveOrderSetupState.getLoading() : null;
                updateLiveDataRegistration(1, loading2);
                if (loading2 != null) {
                    loading = loading2.getValue();
                } else {
                    loading = null;
                }
            } else {
                loading = null;
            }
            if ((dirtyFlags2 & 0x184L) != 0L) {
                LiveData<Text> disclaimer2 = reserveOrderSetupState != null ? reserveOrderSetupState.getDisclaimer() : null;
                updateLiveDataRegistration(2, disclaimer2);
                if (disclaimer2 != null) {
                    disclaimer = disclaimer2.getValue();
                } else {
                    disclaimer = null;
                }
            } else {
                disclaimer = null;
            }
            if ((dirtyFlags2 & 0x188L) != 0L) {
                LiveData<Integer> errorMessage = reserveOrderSetupState != null ? reserveOrderSetupState.getErrorMessage() : null;
                updateLiveDataRegistration(3, errorMessage);
                // safeUnbox turns a null Integer into 0. The result goes unchanged to
                // setVisibility, so with no item or no value the secondary group becomes VISIBLE
                // (0), and any stored value acts as a View visibility constant.
                visibility2 = ViewDataBinding.safeUnbox(errorMessage != null ? errorMessage.getValue() : null);
            } else {
                visibility2 = 0;
            }
            if ((dirtyFlags2 & 0x190L) != 0L) {
                LiveData<ImageSource> icon2 = reserveOrderSetupState != null ? reserveOrderSetupState.getIcon() : null;
                updateLiveDataRegistration(4, icon2);
                if (icon2 != null) {
                    icon = icon2.getValue();
                } else {
                    icon = null;
                }
            } else {
                icon = null;
            }
            if ((dirtyFlags2 & 0x1a0L) != 0L) {
                LiveData<Integer> selectedSlot = reserveOrderSetupState != null ? reserveOrderSetupState.getSelectedSlot() : null;
                updateLiveDataRegistration(5, selectedSlot);
                // Same rule for the primary group: a null selectedSlot value gives 0, which
                // setVisibility treats as VISIBLE.
                visibility = ViewDataBinding.safeUnbox(selectedSlot != null ? selectedSlot.getValue() : null);
            } else {
                visibility = 0;
            }
            if ((dirtyFlags2 & 0x1c0L) != 0L) {
                LiveData<Text> closeEvent2 = reserveOrderSetupState != null ? reserveOrderSetupState.getCloseEvent() : null;
                updateLiveDataRegistration(6, closeEvent2);
                if (closeEvent2 != null) {
                    closeEvent = closeEvent2.getValue();
                } else {
                    closeEvent = null;
                }
            } else {
                closeEvent = null;
            }
        } else {
            closeEvent = null;
            disclaimer = null;
            visibility = 0;
            slots = null;
            loading = null;
            visibility2 = 0;
            icon = null;
        }
        // Example: if onIconChanged alone fired, 0x10 is set; 0x10 & 0x181 is 0, so the title is
        // not rewritten, and only the 0x190 check below passes, reloading the icon.
        if ((dirtyFlags2 & 0x181L) != 0L) {
            TextViewExtKt.applyText(this.titleText, slots);
        }
        // amountText takes the closeEvent text and dateText the disclaimer text; these masks fix
        // which source reaches which view.
        if ((0x1c0L & dirtyFlags2) != 0L) {
            TextViewExtKt.applyText(this.amountText, closeEvent);
        }
        if ((0x184L & dirtyFlags2) != 0L) {
            TextViewExtKt.applyText(this.dateText, disclaimer);
        }
        if ((dirtyFlags2 & 0x182L) != 0L) {
            TextViewExtKt.applyText(this.statusText, loading);
        }
        if ((dirtyFlags2 & 0x1a0L) != 0L) {
            this.groupPrimary.setVisibility(visibility);
        }
        if ((0x188L & dirtyFlags2) != 0L) {
            this.groupSecondary.setVisibility(visibility2);
        }
        if ((dirtyFlags2 & 0x190L) != 0L) {
            // ImageBinding.loadImage receives null when there is no item or no icon value.
            ImageBinding.loadImage(this.iconView, icon);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item variable id is recognised; any other id leaves the state untouched and
        // returns false.
        if (jp.soldario.userapp.BR.item == variableId) {
            setItem((ReserveOrderSetupState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
