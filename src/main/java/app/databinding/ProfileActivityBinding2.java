/*
 * Binds a profile form to ProfileActivityViewModel. The view model's LiveData fill the text
 * fields, a validation message and a validity icon, while two-way listeners write edits in
 * titleText and inputField back into its MutableLiveData. setViewModel marks bit 0x40, and each
 * observed LiveData holds a local field id (0, 1, 3, 4, 5) whose change sets its own bit through
 * onFieldChange. executeBindings re-reads and re-registers only the LiveData whose bit or the
 * view-model bit is set, applies the values, then runs the included header_menu binding.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.di2.ResourceIds;
import app.di2.ResourceIds3;
import app.di2.ResourceIds4;
import jp.soldario.userapp.viewmodel.profile.ProfileActivityViewModel;

public class ProfileActivityBinding2 extends ProfileBinding2  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(10) matches the 10 binding slots. The header_menu include inside slot 1
        // (contentLayout) takes slot 8 and is bound as a SettingsDialogBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"header_menu"},
            new int[] {8},
            new int[] {ResourceIds.header_menu});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds3.profile_container, 9);
    }
    // views
    public final jp.soldario.userapp.view.custom_view.SystemFitRelativeLayout rootView;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    // two-way binding: titleText -> viewModel.birthdateText
    public androidx.databinding.InverseBindingListener titleTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(titleText);
            ProfileActivityViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> titleTextLiveData = viewModel.getBirthdateText();
                if (titleTextLiveData != null) {
                    titleTextLiveData.setValue(text);
                }
            }
        }
    };
    // two-way binding: inputField -> viewModel.kanaName
    public androidx.databinding.InverseBindingListener inputFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(inputField);
            ProfileActivityViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> inputTextLiveData = viewModel.getKanaName();
                if (inputTextLiveData != null) {
                    inputTextLiveData.setValue(text);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x20 are the local fields (0x4 is the included layout), 0x40 is the view model
     * and 0x80 a full rebind. Bits 0x100 to 0x800 are set only on the local copy in
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ProfileActivityBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ProfileActivityBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of local field ids this binding can observe, matching cases 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (app.databinding.SettingsDialogBinding) bindings[8]
            , (android.widget.EditText) bindings[2]
            );
        this.titleText.setTag(null);
        this.submitButton.setTag(null);
        // Links the included header binding to this one as its container. invalidateAll,
        // hasPendingBindings and setLifecycleOwner below also forward to it.
        setContainedBinding(this.includedLayout);
        this.rootView = (jp.soldario.userapp.view.custom_view.SystemFitRelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[3];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[6];
        this.subtitleView.setTag(null);
        this.inputField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The header is invalidated too, so a full rebind refreshes both bindings.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending for this binding.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable ProfileActivityViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x40 is in every LiveData mask (0xc1, 0xc2, 0xc8, 0xd0, 0xe0), so a new view
            // model re-fetches and re-registers all five LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id is the slot given to updateLiveDataRegistration: 0 is getKanaName, 1
        // getKanaNameMessage, 3 getBirthdateText, 4 getKanaNameValidity and 5 getGenderMessage; 2
        // is the included layout. Each handler sets the matching bit and returns true only for
        // fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onTitleLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onHeaderMenuChanged((app.databinding.SettingsDialogBinding) object, fieldId);
            case 3 :
                return onEmptyChanged((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onVisibilityChanged((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> TitleLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSubtitleChanged(androidx.lifecycle.MediatorLiveData<java.lang.String> Subtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onHeaderMenuChanged(app.databinding.SettingsDialogBinding HeaderMenu, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onEmptyChanged(androidx.lifecycle.MediatorLiveData<java.lang.String> Empty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onVisibilityChanged(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> Visibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileActivityViewModel viewModel = mViewModel;
        String inputTextValue;
        String validationMessageValue;
        boolean validationMessageEmpty;
        int validationMessageVisibility;
        String titleTextValue;
        int iconVisibility;
        String descriptionTextValue;

        // 0xfb is every bit except 0x4, so a change reported only by the included layout skips
        // every value read here.
        if ((dirtyFlags & 0xfbL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<String> inputText;
                if (viewModel != null) {
                    inputText = viewModel.getKanaName();
                } else {
                    inputText = null;
                }
                // Registration runs even when the LiveData is null, which drops any observer a
                // previous view model left in slot 0.
                updateLiveDataRegistration(0, inputText);
                if (inputText != null) {
                    inputTextValue = inputText.getValue();
                } else {
                    inputTextValue = null;
                }
            } else {
                inputTextValue = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<String> validationMessage;
                if (viewModel != null) {
                    validationMessage = viewModel.getKanaNameMessage();
                } else {
                    validationMessage = null;
                }
                updateLiveDataRegistration(1, validationMessage);
                if (validationMessage != null) {
                    validationMessageValue = validationMessage.getValue();
                } else {
                    validationMessageValue = null;
                }
                // An empty or null message counts as valid. For example, a null message makes
                // isEmpty true, so subtitleView is GONE. Any non-empty message makes subtitleView
                // VISIBLE.
                validationMessageEmpty = TextUtils.isEmpty(validationMessageValue);
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (validationMessageEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                validationMessageVisibility = validationMessageEmpty ? View.GONE : View.VISIBLE;
            } else {
                validationMessageEmpty = false;
                validationMessageVisibility = 0;
                validationMessageValue = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<String> titleTextLiveData;
                if (viewModel != null) {
                    titleTextLiveData = viewModel.getBirthdateText();
                } else {
                    titleTextLiveData = null;
                }
                updateLiveDataRegistration(3, titleTextLiveData);
                if (titleTextLiveData != null) {
                    titleTextValue = titleTextLiveData.getValue();
                } else {
                    titleTextValue = null;
                }
            } else {
                titleTextValue = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<Boolean> iconVisible;
                if (viewModel != null) {
                    iconVisible = viewModel.getKanaNameValidity();
                } else {
                    iconVisible = null;
                }
                // The icon starts INVISIBLE, keeping its space, and becomes VISIBLE only when the
                // validity value is true. safeUnbox turns a null Boolean into false, so a missing
                // value also leaves the icon INVISIBLE.
                iconVisibility = View.INVISIBLE;
                updateLiveDataRegistration(4, iconVisible);
                boolean iconVisibleValue = safeUnbox(iconVisible != null ? iconVisible.getValue() : null);
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (iconVisibleValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if (iconVisibleValue) {
                    iconVisibility = View.VISIBLE;
                }
            } else {
                iconVisibility = 0;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<String> descriptionText;
                if (viewModel != null) {
                    descriptionText = viewModel.getGenderMessage();
                } else {
                    descriptionText = null;
                }
                updateLiveDataRegistration(5, descriptionText);
                if (descriptionText != null) {
                    descriptionTextValue = descriptionText.getValue();
                } else {
                    descriptionTextValue = null;
                }
            } else {
                descriptionTextValue = null;
            }
        } else {
            // When no observed group is dirty, these placeholders are never applied, because every
            // view write below checks its own mask.
            descriptionTextValue = null;
            inputTextValue = null;
            titleTextValue = null;
            iconVisibility = 0;
            validationMessageValue = null;
            validationMessageEmpty = false;
            validationMessageVisibility = 0;
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        // Bit 0x80 is set only by invalidateAll, on construction or an explicit call. The two text
        // watchers and the header's fixed title and false flags are therefore applied on full
        // rebinds, not on each value change.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, titleTextandroidTextAttrChanged);
            // These go through the header's setters, which set its dirty bits; executeBindingsOn
            // at the end applies them.
            this.includedLayout.setTitle(getRoot().getResources().getString(ResourceIds4.profile_header_title));
            this.includedLayout.setPrimaryVisible(false);
            this.includedLayout.setSecondaryVisible(false);
            this.includedLayout.setLoading(false);
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, inputFieldandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // submitButton is enabled exactly when subtitleView is GONE, because both come from
            // validationMessageEmpty.
            this.submitButton.setEnabled(validationMessageEmpty);
            TextViewBindingAdapter.setText(this.subtitleView, validationMessageValue);
            this.subtitleView.setVisibility(validationMessageVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.iconView.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, descriptionTextValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, inputTextValue);
        }
        // Runs the included binding's pending work at the end, so header values set above are
        // applied in this same pass.
        executeBindingsOn(includedLayout);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.inputText
        flag 1 (0x2L): viewModel.validationMessage
        flag 2 (0x4L): includedLayout
        flag 3 (0x8L): viewModel.titleText
        flag 4 (0x10L): viewModel.iconVisible
        flag 5 (0x20L): viewModel.descriptionText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): !TextUtils.isEmpty(viewModel.validationMessage.getValue())
        flag 9 (0x200L): TextUtils.isEmpty(viewModel.validationMessage.getValue())
        flag 10 (0x400L): !viewModel.iconVisible.getValue()
        flag 11 (0x800L): viewModel.iconVisible.getValue()
    flag mapping end*/

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only viewModel is accepted; any other id returns false.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((ProfileActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
