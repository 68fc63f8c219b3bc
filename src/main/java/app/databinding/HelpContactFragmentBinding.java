/*
 * Keeps the contact form's views in step with HelpActivityViewModel and with the screen's plain
 * variables. Setters store into the HelpScreenBinding fields, OR a dirty bit in under the lock and
 * request a rebind, and observed live data arrives through onFieldChange as bits too.
 * executeBindings takes and clears the bits, runs each group of view updates whose mask they meet,
 * then runs the included header's bindings. Typed text flows the other way: watchers attached on
 * the full pass call setLiveData, which writes the EditText's text into the matching live data.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import jp.soldario.userapp.R;
import jp.soldario.userapp.viewmodel.help.HelpActivityViewModel;

/**
 * The mapper's binding of layout help_contact_fragment, the generated subclass of
 * HelpScreenBinding: the header is the included header_menu (slot 11); slots 12 to 18 are the
 * order header, number, date and time, history address, attachment count, hint and map progress;
 * slot 19 is the form's validation message.
 * The reply address, subject and message inputs are bound both ways to the view model's
 * replyEmailData, subjectData and messageData (local fields 0, 1, 2). The send button is enabled
 * only while the view model's validation message (local field 3) is empty; the message shows once
 * a field has been typed in (replyEmailValidData, subjectValidData, messageValidData: local fields
 * 4, 5, 6). Dirty bits: 1, 2, 4 the inputs' live data, 8 the view model, 16 the other variables and
 * the validation data, 32 full rebind.
 */
public class HelpContactFragmentBinding extends HelpScreenBinding {
    /**
     * Names the one included layout, so mapBindings binds the header into its own slot rather than
     * leaving a bare view.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every mapped view is found by its binding tag; no view is reached by id alone.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long dirtyFlags;
    public final LinearLayout rootLayout;
    public final TextView mboundView12;
    public final TextView mboundView13;
    public final TextView mboundView14;
    public final TextView mboundView15;
    public final TextView mboundView16;
    public final TextView mboundView17;
    public final ProgressBar mboundView18;
    public final TextView mboundView19;
    /**
     * Each watcher passes its input's local field id, the same id used for that input's live data
     * registration and dirty bit.
     */
    private final InverseBindingListener replyEmailEditAttrChanged = () -> setLiveData(0);
    private final InverseBindingListener subjectEditAttrChanged = () -> setLiveData(1);
    private final InverseBindingListener messageEditAttrChanged = () -> setLiveData(2);

    static {
        // The 20 is the slot count and must match the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The include sits under the root (slot 0), and its binding lands in slot 11, inflated
        // from header_menu.
        sIncludes.setIncludes(0, new String[]{"header_menu"}, new int[]{11}, new int[]{R.layout.header_menu});
    }

    public HelpContactFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    public HelpContactFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 7 tells the base class how many local observables to track, ids 0 to 6. Slots 1 to
        // 11 go to HelpScreenBinding's constructor in its parameter order, so the casts depend on
        // both that order and the layout's slots.
        super(bindingComponent, view, 7, (Button) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (SettingsDialogBinding) bindings[11], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[6], (ImageView) bindings[7], (EditText) bindings[8], (EditText) bindings[9],
                (EditText) bindings[10]);
        // All bits start set, so hasPendingBindings answers true even before invalidateAll narrows
        // them to 32.
        this.dirtyFlags = -1L;
        // Makes the header a child of this binding, so a rebind the header requests is carried out
        // through this binding's pass.
        setContainedBinding(this.toolbarHeader);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.agreementButton.setTag(null);
        this.clearReplyEmail.setTag(null);
        this.clearSubject.setTag(null);
        this.imageAttach.setTag(null);
        this.imageAdd.setTag(null);
        this.imageDelete.setTag(null);
        this.searchIcon.setTag(null);
        this.subjectEdit.setTag(null);
        this.replyEmailEdit.setTag(null);
        this.messageEdit.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (ProgressBar) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 32 is set, yet every group mask in executeBindings (47, 56, 48, 32)
            // contains it, so the next pass redoes everything.
            this.dirtyFlags = 32L;
        }
        // The header is invalidated as well, since this binding's pending check and its pass both
        // include it.
        this.toolbarHeader.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbarHeader.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its observed live data follow the same lifecycle.
        this.toolbarHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local fields 0, 1 and 2 are the view model's reply address, subject and message; 3 to 6 its
     * validation message and the fields' typed-in flags.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 6) {
            return false;
        }
        synchronized (this) {
            // Local fields 0 to 2 each get their own bit, 1 << id, and the rest share 16. Example:
            // id 2 (message) sets 4, while id 5 (subject typed-in flag) sets 16 alongside the
            // plain variables.
            this.dirtyFlags |= localFieldId < 3 ? 1L << localFieldId : 16L;
        }
        return true;
    }

    /** What the user typed goes back into the view model's live data of that input. */
    private void setLiveData(int localFieldId) {
        HelpActivityViewModel viewModel = this.mViewModel;
        if (viewModel == null) {
            return;
        }
        // Any id other than 0 or 1 reads the message input; the listeners only ever pass 0, 1 or
        // 2.
        EditText input = localFieldId == 0 ? this.replyEmailEdit : localFieldId == 1 ? this.subjectEdit : this.messageEdit;
        MutableLiveData<String> data = localFieldId == 0 ? viewModel.getReplyEmailData()
                : localFieldId == 1 ? viewModel.getSubjectData() : viewModel.getMessageData();
        if (data != null) {
            // The write notifies observers, so this binding's own observer rebinds the edit, where
            // setText leaves equal text untouched.
            data.setValue(String.valueOf(input.getText()));
        }
    }

    private void markDirty(long flag) {
        synchronized (this) {
            this.dirtyFlags |= flag;
        }
        // requestRebind schedules the pass rather than running it, so several setters in a row
        // lead to one pass over the combined bits.
        requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        // Every plain variable shares bit 16, so changing any one of them redoes the whole 48
        // group.
        markDirty(16L);
    }

    @Override
    public void setImageSet(boolean imageSet) {
        this.mImageSet = imageSet;
        markDirty(16L);
    }

    @Override
    public void setFilesVisible(boolean filesVisible) {
        this.mFilesVisible = filesVisible;
        markDirty(16L);
    }

    @Override
    public void setAttachmentCountText(String attachmentCountText) {
        this.mAttachmentCountText = attachmentCountText;
        markDirty(16L);
    }

    @Override
    public void setHintVisible(boolean hintVisible) {
        this.mHintVisible = hintVisible;
        markDirty(16L);
    }

    @Override
    public void setAttachmentEnabled(boolean attachmentEnabled) {
        this.mAttachmentEnabled = attachmentEnabled;
        markDirty(16L);
    }

    @Override
    public void setOrderVisible(boolean orderVisible) {
        this.mOrderVisible = orderVisible;
        markDirty(16L);
    }

    @Override
    public void setHeaderText(String headerText) {
        this.mHeaderText = headerText;
        markDirty(16L);
    }

    @Override
    public void setOrderNo(String orderNo) {
        this.mOrderNo = orderNo;
        markDirty(16L);
    }

    @Override
    public void setHistoryVisible(boolean historyVisible) {
        this.mHistoryVisible = historyVisible;
        markDirty(16L);
    }

    @Override
    public void setHistoryAddress(String historyAddress) {
        this.mHistoryAddress = historyAddress;
        markDirty(16L);
    }

    @Override
    public void setOrderDateTime(String orderDateTime) {
        this.mOrderDateTime = orderDateTime;
        markDirty(16L);
    }

    @Override
    public void setViewModel(HelpActivityViewModel viewModel) {
        this.mViewModel = viewModel;
        // Bit 8 falls in masks 47 and 56 but not 48, so a new view model re-registers the live
        // data, refills the inputs and reruns validation, while the order and attachment views
        // stay as they were.
        markDirty(8L);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only loading and viewModel can be set by id; the other variables have only their typed
        // setters, and any other id returns false.
        if (jp.soldario.userapp.BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((HelpActivityViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    private static int visibleOrGone(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Bits are copied and cleared under the lock, so a change arriving mid-pass sets fresh
            // bits and gets a pass of its own.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HelpActivityViewModel viewModel = this.mViewModel;
        // Mask 47 is bits 1, 2, 4, 8 and 32. Example: flags 4 (message changed) runs only this
        // group, since 4 & 56 and 4 & 48 are both 0.
        if ((flags & 47L) != 0) {
            MutableLiveData<String> replyEmail = viewModel != null ? viewModel.getReplyEmailData() : null;
            MutableLiveData<String> subject = viewModel != null ? viewModel.getSubjectData() : null;
            MutableLiveData<String> message = viewModel != null ? viewModel.getMessageData() : null;
            // Registration uses the same ids as onFieldChange, and passing null drops the old
            // observer, so a cleared view model stops further updates.
            updateLiveDataRegistration(0, replyEmail);
            updateLiveDataRegistration(1, subject);
            updateLiveDataRegistration(2, message);
            // TextViewBindingAdapter.setText leaves the view alone when the text is equal, so
            // echoing back what the user just typed keeps the cursor in place.
            TextViewBindingAdapter.setText(this.replyEmailEdit, replyEmail != null ? replyEmail.getValue() : null);
            TextViewBindingAdapter.setText(this.subjectEdit, subject != null ? subject.getValue() : null);
            TextViewBindingAdapter.setText(this.messageEdit, message != null ? message.getValue() : null);
            updateLiveDataRegistration(3, viewModel != null ? viewModel.getValidationMessageData() : null);
            updateLiveDataRegistration(4, viewModel != null ? viewModel.getReplyEmailValidData() : null);
            updateLiveDataRegistration(5, viewModel != null ? viewModel.getSubjectValidData() : null);
            updateLiveDataRegistration(6, viewModel != null ? viewModel.getMessageValidData() : null);
        }
        // Mask 56 covers a new view model, bit 16 (where the validation live data land) and the
        // full pass. Nothing here runs while the view model is null.
        if ((flags & 56L) != 0 && viewModel != null) {
            String validationMessage = viewModel.getValidationMessageData().getValue();
            // Boolean.TRUE.equals reads null as false, so an unset flag counts as not typed in.
            boolean typedIn = Boolean.TRUE.equals(viewModel.getReplyEmailValidData().getValue())
                    || Boolean.TRUE.equals(viewModel.getSubjectValidData().getValue())
                    || Boolean.TRUE.equals(viewModel.getMessageValidData().getValue());
            this.agreementButton.setEnabled(TextUtils.isEmpty(validationMessage));
            TextViewBindingAdapter.setText(this.mboundView19, validationMessage);
            // Example: with a non-empty message and nothing typed yet, the button is disabled and
            // the text hidden; once any field is typed in, the text shows. An empty message
            // enables the button and hides the text.
            this.mboundView19.setVisibility(visibleOrGone(typedIn && !TextUtils.isEmpty(validationMessage)));
        }
        // Mask 48 is bit 16 plus the full pass, and the validation live data also set 16, so their
        // changes redo this group too.
        if ((flags & 48L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, this.mHeaderText);
            TextViewBindingAdapter.setText(this.mboundView13, this.mOrderNo);
            TextViewBindingAdapter.setText(this.mboundView14, this.mOrderDateTime);
            this.mboundView12.setVisibility(visibleOrGone(this.mOrderVisible));
            this.mboundView13.setVisibility(visibleOrGone(this.mOrderVisible));
            this.mboundView14.setVisibility(visibleOrGone(this.mOrderVisible));
            TextViewBindingAdapter.setText(this.mboundView15, this.mHistoryAddress);
            this.mboundView15.setVisibility(visibleOrGone(this.mHistoryVisible));
            TextViewBindingAdapter.setText(this.mboundView16, this.mAttachmentCountText);
            this.mboundView16.setVisibility(visibleOrGone(this.mFilesVisible));
            // The delete icon shows and hides together with the attachment count.
            this.imageDelete.setVisibility(visibleOrGone(this.mFilesVisible));
            this.mboundView17.setVisibility(visibleOrGone(this.mHintVisible));
            this.mboundView18.setVisibility(visibleOrGone(this.mLoading));
            this.searchIcon.setVisibility(visibleOrGone(this.mImageSet));
            this.imageAttach.setEnabled(this.mAttachmentEnabled);
            this.imageAdd.setEnabled(this.mAttachmentEnabled);
        }
        // Only the full pass attaches the watchers, so it happens once. The null arguments skip
        // the before, on and after text callbacks and keep only the inverse listener.
        if ((flags & 32L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.replyEmailEdit, null, null, null, this.replyEmailEditAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.subjectEdit, null, null, null, this.subjectEditAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.messageEdit, null, null, null, this.messageEditAttrChanged);
        }
        // Runs the header's pending bindings within this pass, after this binding's own views.
        executeBindingsOn(this.toolbarHeader);
    }
}
