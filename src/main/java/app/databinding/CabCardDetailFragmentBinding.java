/*
 * Binds the card detail layout in both directions: view model LiveData flows into the views, and
 * text typed into numberEdit flows back to the view model. The constructor maps nine views, builds
 * the text callback and calls invalidateAll. setViewModel and the two LiveData change handlers OR
 * bits into mDirtyFlags and lead to a rebind; executeBindings then consumes those bits under the
 * lock to decide which views to refresh. The editing card name feeds numberEdit, while the card's
 * expiration date and brand feed cvcHintText and submitText.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.callback.ButtonClickListener;
import app.map.state.TextViewExtKt;
import app.res.ViewIds;
import jp.soldario.userapp.domain.model.ui.ExpirationDateString;
import jp.soldario.userapp.domain.model.ui.PaymentData;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.viewmodel.payment.CABCardDetailViewModel;

public class CabCardDetailFragmentBinding extends CabCardDetailBinding implements ButtonClickListener.ClickCallback
{
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout3;
    /**
     * Built from this object and the id 1; this class supplies the afterTextChanged callback, and
     * the listener is attached to numberEdit only on a full invalidation.
     */
    public final TextViewBindingAdapter.AfterTextChanged inputAttrChanged;
    // dirty bits: 1 = card name, 2 = card, 4 = view model, 8 = all
    public long mDirtyFlags = -1L;

    static
    {
        // Maps view ids to slots in the array that mapBindings fills; slots 0 to 3 hold the views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.nameText, 4);
        sViewsWithIds.put(ViewIds.rootLayout, 5);
        sViewsWithIds.put(ViewIds.brandImage, 6);
        sViewsWithIds.put(ViewIds.errorText, 7);
        sViewsWithIds.put(ViewIds.expiryText, 8);
    }

    public CabCardDetailFragmentBinding(final DataBindingComponent bindingComponent, final View root)
    {
        // The array size 9 covers slots 0 through 8, the highest slot used here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, CabCardDetailFragmentBinding.sIncludes, CabCardDetailFragmentBinding.sViewsWithIds));
    }

    public CabCardDetailFragmentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array)
    {
        // The count 2 matches the two observed LiveData fields, ids 0 and 1, that onFieldChange
        // dispatches; each array slot is cast to the type its parameter expects.
        super(bindingComponent, root, 2, (AppCompatImageView)array[6], (AppCompatEditText)array[3], (AppCompatTextView)array[8], (AppCompatTextView)array[4], (ConstraintLayout)array[5], (AppCompatTextView)array[2], (AppCompatTextView)array[7], (AppCompatTextView)array[1]);
        this.numberEdit.setTag((Object)null);
        this.cvcHintText.setTag((Object)null);
        this.submitText.setTag((Object)null);
        this.rootLayout3 = (ConstraintLayout)array[0];
        this.rootLayout3.setTag((Object)null);
        setRootTag(root);
        this.inputAttrChanged = new ButtonClickListener(this, 1);
        // Sets the all bit and requests the first rebind, so the text watcher is attached and
        // numberEdit gets a value even before a view model exists.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Any nonzero bit means executeBindings still has work to do.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns 8 instead of ORing it in; no pending work is lost, because bit 8 alone
            // selects every update in executeBindings.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2)
    {
        // n is the slot given to updateLiveDataRegistration in executeBindings: 0 for the editing
        // card name and 1 for the card; unknown slots return false.
        switch (n)
        {
            default:
            {
                return false;
            }
            case 1:
            {
                return this.onCardChanged((LiveData)o, n2);
            }
            case 0:
            {
                return this.onNumberChanged((LiveData)o, n2);
            }
        }
    }

    @Override
    public void setViewModel(final CABCardDetailViewModel viewModel)
    {
        this.viewModel = viewModel;
        synchronized (this)
        {
            // Bit 4 passes both masks 0xD and 0xE, so a new view model makes executeBindings
            // re-read and re-register both LiveData objects.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    public final boolean onCardChanged(final LiveData liveData, final int n)
    {
        // Only change code 0 marks the card bit and returns true; any other code leaves the flags
        // untouched and returns false.
        if (n == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onNumberChanged(final LiveData liveData, final int n)
    {
        if (n == 0)
        {
            synchronized (this)
            {
                // Bit 1 passes only mask 0xD, so a name change refreshes numberEdit without
                // touching the card views.
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void afterTextChanged(final int n, final Editable editable)
    {
        // Read into a local once; if no view model is set yet, the typed text is dropped, and the
        // id n is not used.
        final CABCardDetailViewModel viewModel = this.viewModel;
        if (viewModel != null)
        {
            viewModel.onEditingCardNameChanged(editable);
        }
    }

    @Override
    public void executeBindings()
    {
        long mDirtyFlags = 0L;
        // Snapshot and clear under the lock, so a change arriving during binding sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this)
        {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CABCardDetailViewModel viewModel = this.viewModel;
        // 0xF covers all four bits; if none is set, every value stays null and each later mask
        // test also fails, so no view is written.
        final boolean b = (mDirtyFlags & 0xFL) != 0x0L;
        CharSequence charSequence = null;
        Text brandCTAText = null;
        ExpirationDateString expirationDateString;
        if (b)
        {
            // 0xD selects bits 1, 4 and 8. For example, flags equal to 2 (only the card changed)
            // give 2 & 0xD = 0, so the name is not re-read.
            final boolean b2 = (mDirtyFlags & 0xDL) != 0x0L;
            LiveData editingCardName = null;
            if (b2)
            {
                if (viewModel != null)
                {
                    editingCardName = viewModel.getEditingCardName();
                }
                else
                {
                    editingCardName = null;
                }
                // Re-registers slot 0 even with a null LiveData, so any earlier registration in
                // that slot is replaced.
                this.updateLiveDataRegistration(0, editingCardName);
                if (editingCardName != null)
                {
                    charSequence = (CharSequence)editingCardName.getValue();
                }
                else
                {
                    charSequence = null;
                }
            }
            // 0xE selects bits 2, 4 and 8. For example, flags equal to 1 give 1 & 0xE = 0, so the
            // card views keep their text.
            final boolean b3 = (mDirtyFlags & 0xEL) != 0x0L;
            LiveData editableCabCard = null;
            if (b3)
            {
                if (viewModel != null)
                {
                    editableCabCard = viewModel.getEditableCabCard();
                }
                else
                {
                    editableCabCard = null;
                }
                this.updateLiveDataRegistration(1, editableCabCard);
                PaymentData.CABCard value = null;
                if (editableCabCard != null)
                {
                    value = (PaymentData.CABCard)editableCabCard.getValue();
                }
                else
                {
                    value = null;
                }
                // A missing card leaves both values null, which blanks cvcHintText and submitText
                // rather than leaving older text in them.
                if (value != null)
                {
                    brandCTAText = value.getCardBrand();
                    expirationDateString = value.getExpirationDate();
                }
                else
                {
                    expirationDateString = null;
                    brandCTAText = null;
                }
            }
            else
            {
                expirationDateString = null;
            }
        }
        else
        {
            expirationDateString = null;
        }
        if ((mDirtyFlags & 0xDL) != 0x0L)
        {
            // numberEdit shows the editing card name, which is null when there is no view model or
            // no value.
            TextViewBindingAdapter.setText(this.numberEdit, charSequence);
        }
        if ((mDirtyFlags & 0x8L) != 0x0L)
        {
            // Attached only when bit 8 is set, such as on the constructor's invalidation, not on
            // every data change.
            TextViewBindingAdapter.setTextWatcher(this.numberEdit, null, null, this.inputAttrChanged, null);
        }
        if ((mDirtyFlags & 0xEL) != 0x0L)
        {
            TextViewBindingAdapter.setText(this.cvcHintText, expirationDateString);
            // applyText takes the Text model rather than a CharSequence, so the brand is not
            // passed to setText.
            TextViewExtKt.applyText(this.submitText, brandCTAText);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false so the caller knows this
        // layout lacks that variable.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((CABCardDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
