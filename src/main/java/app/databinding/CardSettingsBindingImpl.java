/*
 * Binds six boolean variables to the visibility of the card-settings views, to the checked state
 * of one switch and to the state of a nested header binding. Each setter stores the value in the
 * parent class's field, sets one bit in dirtyFlags under the object's lock and requests a rebind.
 * executeBindings later takes and clears the bits, derives visibilities only for the groups whose
 * bits are set, applies them, and then rebinds the header. invalidateAll runs at the end of
 * construction and sets the 0x80 bit, which every group's mask contains, so the first pass applies
 * every value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import jp.soldario.userapp.view.custom_view.CreditCardsSelectView;
import jp.soldario.userapp.view.custom_view.SafeSwitch;
import res.LayoutIds;
import res.ViewIds;

public class CardSettingsBindingImpl extends CreditCardSettingsBinding {

    /**
     * Index 0, the root, includes one header_menu layout whose binding lands in slot 17 of the
     * 21-slot array that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to slots 18 to 20 so that mapBindings still
     * collects them.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"header_menu"}, new int[]{17}, new int[]{LayoutIds.headerMenu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cardSettingsSwitch, 18);
        sViewsWithIds.put(ViewIds.cardSettingsSelectView, 19);
        sViewsWithIds.put(ViewIds.cardSettingsTitle, 20);
    }

    public final LinearLayout cardsLayout;
    public final TextView cardsTitle;
    public final View cardsDivider;
    public final LinearLayout notifyLayout;
    public final TextView notifyTitle;
    public final View notifyDivider;
    public final TextView footerTitle;
    public final TextView footerValue;
    public final TextView footerLabel;
    public final TextView footerHint;
    public final LinearLayout extraLayout;
    public final LinearLayout leftPanel;
    public final View rightPanel;
    /**
     * Bits 0x1 to 0x40 mark single changes and 0x80 marks a full refresh; the initial -1 sets
     * every bit until the constructor's invalidateAll replaces it with 0x80.
     */
    public long dirtyFlags = -1L;

    public CardSettingsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and returns the views and the nested binding in
        // slot order for the other constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    public CardSettingsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 1 reserves one observed field, which onFieldChange handles as local id
        // 0; slot 17 is the included header and slots 18 to 20 come from sViewsWithIds.
        super(bindingComponent, view, 1,
                (SafeSwitch) bindings[18],
                (LinearLayout) bindings[9],
                (SafeSwitch) bindings[10],
                (CreditCardsSelectView) bindings[19],
                (LinearLayout) bindings[16],
                (HeaderMenuBinding) bindings[17],
                (LinearLayout) bindings[14],
                (TextView) bindings[20]);

        // Clears the layout tags that mapBindings has already used to place these views into
        // slots.
        cardContainer.setTag(null);
        notifySwitch.setTag(null);
        sectionLayout.setTag(null);
        // Registers the header as a contained binding, so its rebind requests are routed through
        // this binding.
        setContainedBinding(headerMenu);
        footerLayout.setTag(null);

        cardsLayout = (LinearLayout) bindings[0];
        cardsLayout.setTag(null);
        cardsTitle = (TextView) bindings[1];
        cardsTitle.setTag(null);
        cardsDivider = (View) bindings[11];
        cardsDivider.setTag(null);
        notifyLayout = (LinearLayout) bindings[12];
        notifyLayout.setTag(null);
        notifyTitle = (TextView) bindings[13];
        notifyTitle.setTag(null);
        notifyDivider = (View) bindings[15];
        notifyDivider.setTag(null);
        footerTitle = (TextView) bindings[2];
        footerTitle.setTag(null);
        footerValue = (TextView) bindings[3];
        footerValue.setTag(null);
        footerLabel = (TextView) bindings[4];
        footerLabel.setTag(null);
        footerHint = (TextView) bindings[5];
        footerHint.setTag(null);
        extraLayout = (LinearLayout) bindings[6];
        extraLayout.setTag(null);
        leftPanel = (LinearLayout) bindings[7];
        leftPanel.setTag(null);
        rightPanel = (View) bindings[8];
        rightPanel.setTag(null);

        // invalidateAll must come after every field is assigned, because it reaches headerMenu and
        // schedules a pass over all the views.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing into them; 0x80 alone is enough, because every
            // mask tested in executeBindings includes it.
            dirtyFlags = 0x80L;
        }
        // Invalidating the header too means a full refresh also rebinds the included layout's own
        // values.
        headerMenu.invalidateAll();
        requestRebind();
    }

    /**
     * Passes the owner on to the included header, so the nested binding observes with the same
     * lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only this binding's own flags; the header's pending state is asked for
        // outside it.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (headerMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only local field 0 is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onHeaderChange((SettingsDialogBinding) obj, fieldId);
        }
        return false;
    }

    private boolean onHeaderChange(SettingsDialogBinding obj, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id returns false, so no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // No mask in executeBindings contains bit 0x1, so a change here leads only to the
            // header's own rebind at the end of the pass.
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Bit 0x10 drives the left and right panels and, together with enabledCards, the footer label
     * and hint.
     */
    @Override
    public void setShowCards(boolean showCards) {
        this.showCards = showCards;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Bit 0x2 drives footerValue's visibility and the header's checked state.
     */
    @Override
    public void setShowNotify(boolean showNotify) {
        this.showNotify = showNotify;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Bit 0x20 drives the largest group: the section, footer, notify and extra layouts follow it,
     * the two titles take the opposite value, and the footer label and hint depend on it as well.
     */
    @Override
    public void setEnabledCards(boolean enabledCards) {
        this.enabledCards = enabledCards;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Bit 0x8 shows or hides the card container and its divider.
     */
    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Bit 0x4 updates only notifySwitch's checked state.
     */
    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * Bit 0x40 forwards the value to the header's selected state.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    // Recomputes the visibilities for the dirty flags and applies them to the views.
    @Override
    public void executeBindings() {
        long j;
        boolean notifySwitchChecked;
        int enabledVisible;
        int cardContainerVisible;
        int notifyVisible;
        int extraVisible;
        int footerValueVisible;
        int footerLabelVisible;
        int footerHintVisible;
        boolean isEnabled;

        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a setter that runs during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Each variable is read once into a local; visible1 may be overwritten further down.
        boolean notifyShown = this.showNotify;
        notifySwitchChecked = this.checked;
        boolean visible3 = this.loading;
        boolean visible1 = this.showCards;
        boolean visible2 = this.enabledCards;
        boolean highlighted = this.selected;

        // Each mask pairs a variable's own bit with 0x80, so a block runs on its own change or on
        // a full refresh; the bits from 0x100 up that are OR-ed into j record only which case was
        // taken, for the later tests.
        if ((j & 0x82L) != 0L) {
            j |= notifyShown ? 0x8000L : 0x4000L;
            notifyVisible = notifyShown ? View.VISIBLE : View.GONE;
        } else {
            // A skipped branch leaves 0, which equals View.VISIBLE, but it is never applied,
            // because each setter below is guarded by the same mask that computed its value.
            notifyVisible = 0;
        }

        if ((j & 0x88L) != 0L) {
            j |= visible3 ? 0x2000L : 0x1000L;
            cardContainerVisible = visible3 ? View.VISIBLE : View.GONE;
        } else {
            cardContainerVisible = 0;
        }

        if ((j & 0x90L) != 0L) {
            j |= visible1 ? 0x800L : 0x400L;
            // Inverted, so the panels hide while cards are shown.
            extraVisible = visible1 ? View.GONE : View.VISIBLE;
        } else {
            extraVisible = 0;
        }

        // 0xB0 covers showCards, enabledCards and a full refresh; bit 0x20000 (part of 0x20200) is
        // set only when enabledCards is true, and the next block relies on that.
        if ((j & 0xB0L) != 0L) {
            j |= visible2 ? 0x20200L : 0x10100L;
            if ((j & 0xA0L) != 0L) {
                j |= visible2 ? 0x2800000L : 0x1400000L;
            }
            if ((j & 0xA0L) != 0L) {
                // Example: enabledCards true makes the section group VISIBLE and the two titles
                // GONE; false gives the reverse.
                enabledVisible = visible2 ? View.VISIBLE : View.GONE;
                footerValueVisible = visible2 ? View.GONE : View.VISIBLE;
            } else {
                enabledVisible = 0;
                footerValueVisible = 0;
            }
        } else {
            enabledVisible = 0;
            footerValueVisible = 0;
        }

        // Reached only when enabledCards is true, so isEnabled becomes !showCards; otherwise it
        // stays false.
        if ((j & 0x20200L) != 0L) {
            if ((j & 0x90L) != 0L) {
                j |= visible1 ? 0x800L : 0x400L;
            }
            if ((j & 0x20000L) != 0L) {
                isEnabled = !visible1;
            } else {
                isEnabled = false;
            }
        } else {
            isEnabled = false;
        }

        // Clearing both when enabledCards is false gives footerLabel = showCards && enabledCards
        // and footerHint = !showCards && enabledCards; for example, enabledCards true with
        // showCards false shows the hint and hides the label.
        if ((j & 0xB0L) != 0L) {
            if (!visible2) {
                visible1 = false;
            }
            if (!visible2) {
                isEnabled = false;
            }
            if ((j & 0xB0L) != 0L) {
                j |= visible1 ? 0x80000L : 0x40000L;
            }
            if ((j & 0xB0L) != 0L) {
                j |= isEnabled ? 0x200000L : 0x100000L;
            }
            footerLabelVisible = visible1 ? View.VISIBLE : View.GONE;
            footerHintVisible = isEnabled ? View.VISIBLE : View.GONE;
        } else {
            footerLabelVisible = 0;
            footerHintVisible = 0;
        }

        if ((j & 0x88L) != 0L) {
            this.cardContainer.setVisibility(cardContainerVisible);
            this.cardsDivider.setVisibility(cardContainerVisible);
        }

        if ((j & 0x84L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.notifySwitch, notifySwitchChecked);
        }

        if ((j & 0xA0L) != 0L) {
            this.sectionLayout.setVisibility(enabledVisible);
            this.footerLayout.setVisibility(enabledVisible);
            this.cardsTitle.setVisibility(footerValueVisible);
            this.notifyLayout.setVisibility(enabledVisible);
            this.notifyTitle.setVisibility(enabledVisible);
            this.notifyDivider.setVisibility(enabledVisible);
            this.footerTitle.setVisibility(footerValueVisible);
            this.extraLayout.setVisibility(enabledVisible);
        }

        if ((j & 0x80L) != 0L) {
            // Only on a full refresh are the header's primary, secondary and loading states reset
            // to false; no variable of this binding controls them.
            this.headerMenu.setPrimaryVisible(false);
            this.headerMenu.setSecondaryVisible(false);
            this.headerMenu.setLoading(false);
        }

        if ((j & 0x82L) != 0L) {
            // showNotify feeds both the header's checked state and footerValue's visibility.
            this.headerMenu.setChecked(notifyShown);
            this.footerValue.setVisibility(notifyVisible);
        }

        if ((j & 0xC0L) != 0L) {
            this.headerMenu.setSelected(highlighted);
        }

        if ((j & 0xB0L) != 0L) {
            this.footerLabel.setVisibility(footerLabelVisible);
            this.footerHint.setVisibility(footerHintVisible);
        }

        if ((j & 0x90L) != 0L) {
            this.leftPanel.setVisibility(extraVisible);
            this.rightPanel.setVisibility(extraVisible);
        }

        // Runs the header's pending bindings last, after the setters above have marked it dirty.
        ViewDataBinding.executeBindingsOn(headerMenu);
    }

    /**
     * Dispatches by variable id to the matching setter and returns false for an unknown id. The
     * Object is unboxed to boolean, so a value that is not a Boolean throws ClassCastException and
     * null throws NullPointerException.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.showCards == variableId) {
            setShowCards((boolean) variable);
        } else if (jp.soldario.userapp.BR.showNotify == variableId) {
            setShowNotify((boolean) variable);
        } else if (jp.soldario.userapp.BR.enabledCards == variableId) {
            setEnabledCards((boolean) variable);
        } else if (jp.soldario.userapp.BR.loading == variableId) {
            setLoading((boolean) variable);
        } else if (jp.soldario.userapp.BR.checked == variableId) {
            setChecked((boolean) variable);
        } else if (jp.soldario.userapp.BR.selected == variableId) {
            setSelected((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
