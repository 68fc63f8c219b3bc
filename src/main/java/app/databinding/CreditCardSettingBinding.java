/*
 * Binds six boolean flags of a credit card settings screen to view visibilities, a switch's
 * checked state and an included header binding. Each setter stores its value, sets its own bit in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears the bits under the lock
 * and updates only the views whose mask overlaps them. Bit 128, set by invalidateAll, is part of
 * every mask, so the first pass writes every view. The included header is invalidated, given the
 * lifecycle owner and executed together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.resources2.Ids;
import app.resources2.Layouts;

import jp.soldario.userapp.view.custom_view.CreditCardsSelectView;
import jp.soldario.userapp.view.custom_view.SafeSwitch;

public class CreditCardSettingBinding extends PaymentMethodBinding {
    /**
     * Table of 23 slots filled by mapBindings; the root view at slot 0 includes header_menu, whose
     * binding is placed in slot 18.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(23);
    /**
     * Views located by id rather than by tag, mapped to slots 19 to 22; the static block fills it
     * before any constructor runs.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Pending-change bits: 1 header, 2 cardsVisible, 4 loading, 8 switchChecked, 16
     * autoChargeEnabled, 32 hasCards, 64 saveCardEnabled, 128 full refresh. Outside the
     * constructor, every read and write here happens inside synchronized(this).
     */
    public long dirtyFlags;
    public final LinearLayout layoutSaveCardLabel;
    public final TextView textSaveCardLabel;
    public final View dividerTop;
    public final LinearLayout layoutAutoCharge;
    public final TextView textAutoCharge;
    public final View dividerBottom;
    public final LinearLayout layoutCards;
    public final TextView textCardsTitle;
    public final TextView textCardsHint;
    public final TextView textHint;
    public final TextView textSubtitle;
    public final LinearLayout layoutEmpty;
    public final LinearLayout layoutFooter;
    public final View dividerFooter;

    static {
        INCLUDES.setIncludes(0, new String[]{"header_menu"}, new int[]{18}, new int[]{Layouts.header_menu});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(Ids.settingSwitch, 19);
        VIEWS_WITH_IDS.put(Ids.creditCardsSelectView, 20);
        VIEWS_WITH_IDS.put(Ids.titleText, 21);
        VIEWS_WITH_IDS.put(Ids.actionButton, 22);
    }

    public CreditCardSettingBinding(DataBindingComponent component, View root) {
        // mapBindings walks the inflated tree once and returns the 23 slots that the second
        // constructor unpacks.
        this(component, root, mapBindings(component, root, 23, INCLUDES, VIEWS_WITH_IDS));
    }

    public CreditCardSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must agree with INCLUDES and VIEWS_WITH_IDS: slots 9, 10, 14, 16 and 18 to
        // 22 go to the parent's fields and the rest to this class. The 1 is the number of observed
        // local fields, here only the header binding.
        super(bindingComponent, root, 1, (SafeSwitch) bindings[19], (LinearLayout) bindings[9], (SafeSwitch) bindings[10],
                (CreditCardsSelectView) bindings[20], (LinearLayout) bindings[16], (HeaderMenuBinding) bindings[18], (Button) bindings[22],
                (LinearLayout) bindings[14], (TextView) bindings[21]);
        // Every bit is set until invalidateAll below replaces the value with 128.
        this.dirtyFlags = -1L;
        // Each captured view's tag is reset to null, since mapBindings has already used it to put
        // the view in its slot.
        this.layoutCharge.setTag((Object) null);
        this.switchAutoCharge.setTag((Object) null);
        this.layoutEmptyMessage.setTag((Object) null);
        // Links the header binding to this one as its container; it is also invalidated from
        // invalidateAll and executed at the end of executeBindings.
        setContainedBinding(this.includedLayout);
        this.layoutCardsFooter.setTag((Object) null);
        this.layoutSaveCardLabel = (LinearLayout) bindings[0];
        this.layoutSaveCardLabel.setTag((Object) null);
        this.textSaveCardLabel = (TextView) bindings[1];
        this.textSaveCardLabel.setTag((Object) null);
        this.dividerTop = (View) bindings[11];
        this.dividerTop.setTag((Object) null);
        this.layoutAutoCharge = (LinearLayout) bindings[12];
        this.layoutAutoCharge.setTag((Object) null);
        this.textAutoCharge = (TextView) bindings[13];
        this.textAutoCharge.setTag((Object) null);
        this.dividerBottom = (View) bindings[15];
        this.dividerBottom.setTag((Object) null);
        this.layoutCards = (LinearLayout) bindings[17];
        this.layoutCards.setTag((Object) null);
        this.textCardsTitle = (TextView) bindings[2];
        this.textCardsTitle.setTag((Object) null);
        this.textCardsHint = (TextView) bindings[3];
        this.textCardsHint.setTag((Object) null);
        this.textHint = (TextView) bindings[4];
        this.textHint.setTag((Object) null);
        this.textSubtitle = (TextView) bindings[5];
        this.textSubtitle.setTag((Object) null);
        this.layoutEmpty = (LinearLayout) bindings[6];
        this.layoutEmpty.setTag((Object) null);
        this.layoutFooter = (LinearLayout) bindings[7];
        this.layoutFooter.setTag((Object) null);
        this.dividerFooter = (View) bindings[8];
        this.dividerFooter.setTag((Object) null);
        // Associates this binding with the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Only fieldId 0 is handled, and other ids return false. Bit 1 is not part of any mask in
     * executeBindings, so it only keeps hasPendingBindings true until the next pass clears it.
     */
    private boolean onHeaderChange(HeaderMenuBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * True while this binding has any dirty bit or the header still has pending work; the lock is
     * released before the header is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (!this.includedLayout.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    /**
     * Bit 128 alone is enough because every mask in executeBindings includes it; the header is
     * invalidated as well before a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Local field 0, the header binding, is the only observed field; any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onHeaderChange((HeaderMenuBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setHasCards(boolean hasCards) {
        this.hasCards = hasCards;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setAutoChargeEnabled(boolean autoChargeEnabled) {
        this.autoChargeEnabled = autoChargeEnabled;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setSaveCardEnabled(boolean saveCardEnabled) {
        this.saveCardEnabled = saveCardEnabled;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setSwitchChecked(boolean switchChecked) {
        this.switchChecked = switchChecked;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setCardsVisible(boolean cardsVisible) {
        this.cardsVisible = cardsVisible;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean cardsVisible2 = this.cardsVisible;
        boolean loading2 = this.loading;
        boolean switchChecked2 = this.switchChecked;
        boolean autoChargeEnabled2 = this.autoChargeEnabled;
        boolean hasCards2 = this.hasCards;
        boolean saveCardEnabled2 = this.saveCardEnabled;
        // Mask 0x88 is switchChecked or a full refresh. Checked gives 0 (VISIBLE) and unchecked
        // gives 8 (GONE); when the mask is clear the value is never applied.
        long switchCheckedDirty = dirtyFlags2 & 0x88L;
        int visibleFooterHint;
        if (switchCheckedDirty != 0L) {
            if (switchCheckedDirty != 0L) {
                // The high bits record only which branch was taken, in this local copy; they are
                // never written back to dirtyFlags.
                dirtyFlags2 |= switchChecked2 ? 131072L : 65536L;
            }
            if (!switchChecked2) {
                visibleFooterHint = 8;
            } else {
                visibleFooterHint = 0;
            }
        } else {
            visibleFooterHint = 0;
        }
        // Mask 0x90 is autoChargeEnabled or a full refresh; enabled shows textCardsHint, disabled
        // hides it.
        long autoChargeDirty = dirtyFlags2 & 0x90L;
        int visibleFooterCardBrand;
        if (autoChargeDirty != 0L) {
            if (autoChargeDirty != 0L) {
                dirtyFlags2 |= autoChargeEnabled2 ? 32768L : 16384L;
            }
            if (!autoChargeEnabled2) {
                visibleFooterCardBrand = 8;
            } else {
                visibleFooterCardBrand = 0;
            }
        } else {
            visibleFooterCardBrand = 0;
        }
        // Mask 0xa0 is hasCards or a full refresh; the footer and its divider are hidden when
        // cards exist and shown when there are none.
        long hasCardsDirty = dirtyFlags2 & 0xa0L;
        int visibleCharge2;
        if (hasCardsDirty != 0L) {
            if (hasCardsDirty != 0L) {
                if (hasCards2) {
                    dirtyFlags2 |= 0x800L;
                } else {
                    dirtyFlags2 |= 0x400L;
                }
            }
            visibleCharge2 = hasCards2 ? View.GONE : View.VISIBLE;
        } else {
            visibleCharge2 = 0;
        }
        // Mask 0xe0 adds hasCards to the saveCardEnabled mask because the hint and subtitle depend
        // on both flags.
        long saveCardDirty = dirtyFlags2 & 0xe0L;
        int visibleCharge3;
        int visibleCharge;
        if (saveCardDirty != 0L) {
            if (saveCardDirty != 0L) {
                if (saveCardEnabled2) {
                    dirtyFlags2 |= 0x2200L;
                } else {
                    dirtyFlags2 |= 0x1100L;
                }
            }
            // A change to hasCards alone enters the outer block but not this one. The two values
            // then stay 0, and the block that applies them also tests 0xc0, so nothing is written.
            if ((dirtyFlags2 & 0xc0L) != 0L) {
                dirtyFlags2 |= saveCardEnabled2 ? 35651584L : 17825792L;
            }
            if ((dirtyFlags2 & 0xc0L) != 0L) {
                // The two values are opposite. Saving enabled gives GONE for visibleCharge3 and
                // VISIBLE for visibleCharge; disabled gives the reverse.
                visibleCharge3 = saveCardEnabled2 ? View.GONE : View.VISIBLE;
                visibleCharge = saveCardEnabled2 ? View.VISIBLE : View.GONE;
            } else {
                visibleCharge3 = 0;
                visibleCharge = 0;
            }
        } else {
            visibleCharge3 = 0;
            visibleCharge = 0;
        }
        boolean showSubtitle;
        // Bit 0x2200 is set above only when saveCardEnabled is true, so showSubtitle becomes
        // !hasCards only for an enabled save option.
        if ((dirtyFlags2 & 0x2200L) != 0L) {
            if ((dirtyFlags2 & 0xa0L) != 0L) {
                if (hasCards2) {
                    dirtyFlags2 |= 0x800L;
                } else {
                    dirtyFlags2 |= 0x400L;
                }
            }
            if ((dirtyFlags2 & 0x2000L) != 0L) {
                showSubtitle = !hasCards2;
            } else {
                showSubtitle = false;
            }
        } else {
            showSubtitle = false;
        }
        long saveCardDirty2 = dirtyFlags2 & 0xe0L;
        int visibleTextHint;
        int visibleTextSubtitle;
        // Overwriting hasCards2 is harmless here because the footer visibility was already
        // computed from the real value. Example: saving on and no cards gives hint GONE and
        // subtitle VISIBLE; saving on with cards gives hint VISIBLE and subtitle GONE; saving off
        // hides both.
        if (saveCardDirty2 != 0L) {
            if (!saveCardEnabled2) {
                hasCards2 = false;
            }
            if (!saveCardEnabled2) {
                showSubtitle = false;
            }
            if (saveCardDirty2 != 0L) {
                dirtyFlags2 |= hasCards2 ? 524288L : 262144L;
            }
            if ((dirtyFlags2 & 0xe0L) != 0L) {
                dirtyFlags2 |= showSubtitle ? 8388608L : 4194304L;
            }
            visibleTextHint = hasCards2 ? View.VISIBLE : View.GONE;
            visibleTextSubtitle = showSubtitle ? View.VISIBLE : View.GONE;
        } else {
            visibleTextHint = 0;
            visibleTextSubtitle = 0;
        }
        if ((0x88L & dirtyFlags2) != 0L) {
            this.layoutCharge.setVisibility(visibleFooterHint);
            this.dividerTop.setVisibility(visibleFooterHint);
        }
        // The switch's checked state follows loading; mask 0x84 is loading or a full refresh.
        if ((0x84L & dirtyFlags2) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchAutoCharge, loading2);
        }
        // Six views follow visibleCharge and three follow its opposite, visibleCharge3.
        if ((dirtyFlags2 & 0xc0L) != 0L) {
            this.layoutEmptyMessage.setVisibility(visibleCharge);
            this.layoutCardsFooter.setVisibility(visibleCharge);
            this.textSaveCardLabel.setVisibility(visibleCharge3);
            this.layoutAutoCharge.setVisibility(visibleCharge);
            this.textAutoCharge.setVisibility(visibleCharge);
            this.dividerBottom.setVisibility(visibleCharge);
            this.layoutCards.setVisibility(visibleCharge3);
            this.textCardsTitle.setVisibility(visibleCharge3);
            this.layoutEmpty.setVisibility(visibleCharge);
        }
        if ((0x80L & dirtyFlags2) != 0L) {
            // The header's primary, secondary and loading flags are written once, only on a full
            // invalidate.
            this.includedLayout.setPrimaryVisible(false);
            this.includedLayout.setSecondaryVisible(false);
            this.includedLayout.setLoading(false);
        }
        // The header's selected state and the card hint both follow autoChargeEnabled.
        if ((dirtyFlags2 & 0x90L) != 0L) {
            this.includedLayout.setSelected(autoChargeEnabled2);
            this.textCardsHint.setVisibility(visibleFooterCardBrand);
        }
        // Mask 0x82 is cardsVisible or a full refresh.
        if ((0x82L & dirtyFlags2) != 0L) {
            this.includedLayout.setChecked(cardsVisible2);
        }
        if ((dirtyFlags2 & 0xe0L) != 0L) {
            this.textHint.setVisibility(visibleTextHint);
            this.textSubtitle.setVisibility(visibleTextSubtitle);
        }
        if ((dirtyFlags2 & 0xa0L) != 0L) {
            this.layoutFooter.setVisibility(visibleCharge2);
            this.dividerFooter.setVisibility(visibleCharge2);
        }
        // Runs the header's pending bindings after the values above have been pushed into it, so
        // they take effect in this same pass.
        executeBindingsOn(this.includedLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.saveCardEnabled == variableId) {
            setSaveCardEnabled((boolean) variable);
        } else if (jp.soldario.userapp.BR.cardsVisible == variableId) {
            setCardsVisible((boolean) variable);
        } else if (jp.soldario.userapp.BR.autoChargeEnabled == variableId) {
            setAutoChargeEnabled((boolean) variable);
        } else if (jp.soldario.userapp.BR.switchChecked == variableId) {
            setSwitchChecked((boolean) variable);
        } else if (jp.soldario.userapp.BR.loading == variableId) {
            setLoading((boolean) variable);
        } else if (jp.soldario.userapp.BR.hasCards == variableId) {
            setHasCards((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
