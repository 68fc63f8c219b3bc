/*
 * Binds the profile screen to a ProfileActivityViewModel through LiveData. executeBindings reads
 * eleven LiveData values, registers an observer for each under a local field index, and from them
 * sets three text inputs and their hints, the save button's label and enabled state, the title
 * text and its visibility, three image visibilities and the header include. When an observed
 * LiveData changes, onFieldChange sets its bit in mDirtyFlags and the base class schedules another
 * executeBindings. That pass snapshots and clears the flags under the object lock, then recomputes
 * only the outputs whose masks intersect them. Three InverseBindingListeners, attached on a full
 * rebind, carry user edits from each input back into the LiveData that feeds that input.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import jp.soldario.userapp.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.booking.User;
import jp.soldario.userapp.view.custom_view.SystemFitRelativeLayout;
import jp.soldario.userapp.viewmodel.profile.ProfileActivityViewModel;

public class ProfileActivityBinding extends ProfileBinding  {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 21 is the total slot count. Slot 0 is the root, 1 to 9 are views tagged for binding, 10
        // is the included header, and 11 to 20 come from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Declares that the view in slot 1, the content layout, contains the header_menu include,
        // whose binding is placed in slot 10.
        sIncludes.setIncludes(1, 
            new String[] {"header_menu"},
            new int[] {10},
            new int[] {R.layout.header_menu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.scroll_view, 12);
        sViewsWithIds.put(R.id.label_text, 13);
        sViewsWithIds.put(R.id.sub_label_text, 14);
        sViewsWithIds.put(R.id.description_text, 15);
        sViewsWithIds.put(R.id.background_view, 16);
        sViewsWithIds.put(R.id.note_text, 17);
        sViewsWithIds.put(R.id.caption_text, 18);
        sViewsWithIds.put(R.id.start_guideline, 19);
        sViewsWithIds.put(R.id.end_guideline, 20);
    }
    @NonNull
    public final SystemFitRelativeLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    // Each listener writes the edited text back into the view model
    public InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads nameInput and stores the text in getEmailInput, the same LiveData that
            // executeBindings reads as field 3 to fill nameInput, so an edit comes back through
            // bit 0x8. With no view model or a null LiveData, the edit is not stored.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            ProfileActivityViewModel viewModel = ProfileActivityBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData viewModelNameInput = viewModel.getEmailInput();

                if (viewModelNameInput != null) {
                    viewModelNameInput.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pairs phoneInput with getNameInput(), which field 6 binds back into phoneInput.
     */
    public InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            ProfileActivityViewModel viewModel = ProfileActivityBinding.this.viewModel;
            // Without a view model the typed text stays only in the view.
            if (viewModel != null) {
                MutableLiveData viewModelPhoneInput = viewModel.getNameInput();

                if (viewModelPhoneInput != null) {
                    viewModelPhoneInput.setValue(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener kanaListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads emailInput and writes to getPasswordInput, the LiveData that executeBindings
            // registers as field 8 and pushes back into emailInput.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            ProfileActivityViewModel viewModel = ProfileActivityBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData viewModelEmailInput = viewModel.getPasswordInput();

                if (viewModelEmailInput != null) {
                    viewModelEmailInput.setValue(callbackArg_0);
                }
            }
        }
    };

    // Bits 0x1-0x800 track the observed fields, 0x1000 the view model, 0x2000 a full rebind
    public  long mDirtyFlags = -1L;

    public ProfileActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 21-slot array with the tagged
        // views, the id-table views and the include binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ProfileActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 12 is the number of local observable fields, matching the indices 0 to 11 that
        // onFieldChange dispatches. The casts must follow the slot layout that mapBindings
        // produced, or they throw ClassCastException.
        super(bindingComponent, root, 12
            , (android.view.View) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (HeaderMenuBinding) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ScrollView) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // Tags on the views in slots 1 to 9 are cleared once mapBindings has used them to find the
        // views.
        this.saveButton.setTag(null);
        this.titleText.setTag(null);
        // Marks this binding as the header's container, so rebind requests from the header are
        // routed through this binding.
        setContainedBinding(this.headerInclude);
        this.avatarImage.setTag(null);
        this.cameraImage.setTag(null);
        this.editImage.setTag(null);
        this.rootLayout = (jp.soldario.userapp.view.custom_view.SystemFitRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.emailInput.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x2000, replacing the initial -1L. The first executeBindings
        // therefore runs every output branch and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2000 alone is part of every output mask
                // tested in executeBindings.
                mDirtyFlags = 0x2000L;
        }
        // The header is invalidated as well, because its pending state is reported by
        // hasPendingBindings and it is executed at the end of executeBindings.
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because executeBindings ends by
        // running the header's bindings.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings, for
        // example 3 for getEmailInput and 10 for getUserInfo. Each handler sets bit 1 << index, so
        // field 6 sets 0x40. An index outside 0 to 11 returns false and leaves the flags
        // unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstNameText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeLastNameText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeNameText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeKanaText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeHeaderMenu((HeaderMenuBinding) object, fieldId);
            case 5 :
                return onChangeBirthdayData((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 6 :
                return onChangeTelText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeEmailError((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 8 :
                return onChangeZipText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                return onChangeRequestData((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 10 :
                return onChangeAddressText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11 :
                return onChangeSexError((androidx.lifecycle.MediatorLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHeaderMenu(HeaderMenuBinding HeaderMenu, int fieldId) {
        // fieldId 0 means the whole observed object changed; any other property id is ignored. The
        // 0x10 bit lies outside the 0x3fef mask, so on its own it only leads to the header's
        // bindings being run.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFirstNameText(MutableLiveData FirstNameText, int fieldId) {
        // Every handler here follows the same pattern: only a whole-value change (fieldId 0) sets
        // the field's bit under the lock. The true return tells the base class to schedule
        // executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLastNameText(MutableLiveData LastNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNameText(MutableLiveData NameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeKanaText(MutableLiveData KanaText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBirthdayData(MediatorLiveData BirthdayData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTelText(MutableLiveData TelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmailError(MediatorLiveData EmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeZipText(MutableLiveData ZipText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRequestData(MediatorLiveData RequestData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAddressText(MutableLiveData AddressText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSexError(MediatorLiveData SexError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner so that its LiveData observers follow this screen's
        // lifecycle.
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(ProfileActivityViewModel ViewModel) {
        // executeBindings copies this field into a local once per pass, so a view model replaced
        // during a pass is only used on the next pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(85);
        // requestRebind schedules executeBindings rather than running it immediately, so several
        // setter calls in a row lead to one pass.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bits above 0x2000 are never stored in mDirtyFlags. This method ORs them into the local
        // copy to record which way each decision went, and later blocks test them to decide which
        // extra LiveData they must still read.
        ProfileActivityViewModel viewModel = this.viewModel;
        Boolean passwordErrorVisibleValue;
        boolean passwordErrorVisible;
        Boolean emailErrorVisibleValue;
        boolean emailErrorVisible;
        String saveButtonText;
        boolean submitEnabledEmpty;
        String submitEnabledValue;
        boolean nameErrorVisible;
        LiveData passwordErrorVisibleData;
        String emailInputHint;
        String emailInputValue;
        String phoneInputHint;
        String nameInputHint;
        LiveData emailErrorVisibleData;
        String passwordInputValue;
        String phoneInputValue;

        // 0x3fef covers bits 0 to 13 except 0x10, so a change to the header alone skips all of
        // this computation.
        if ((dirtyFlags & 0x3fefL) != 0) {
            // 0x3a27 gathers every input of the title visibility: the three error flags (fields 0,
            // 1, 2), the three validity flags (fields 5, 9, 11), the view model bit and the
            // full-rebind bit.
            if ((dirtyFlags & 0x3a27L) != 0) {
                LiveData viewModelNameErrorVisible;
                if (viewModel != null) {
                    viewModelNameErrorVisible = viewModel.getNameErrorVisible();
                } else {
                    viewModelNameErrorVisible = null;
                }
                // Registering again on each pass keeps the observer on whatever LiveData the
                // current view model returns; passing null drops the observer for that field.
                updateLiveDataRegistration(0, viewModelNameErrorVisible);
                // safeUnbox turns a null LiveData or a null value into false, so a missing view
                // model reads as no error.
                nameErrorVisible = safeUnbox(viewModelNameErrorVisible != null ? (Boolean) viewModelNameErrorVisible.getValue() : null);
                if((dirtyFlags & 0x3a27L) != 0) {
                    if(nameErrorVisible) {
                            // Records whether the name error is shown. The false outcome,
                            // 0x1000000, later causes field 1 to be read, because the
                            // name-or-password result then equals the password error.
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x3201L) != 0) {
                    if(nameErrorVisible) {
                            // Marks that the name error is shown while the camera mask 0x3201 is
                            // dirty, which later causes nameValidity (field 9) to be read.
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
            }
            else {
                    nameErrorVisible = false;
            }

            // 0x3022 selects the edit-image inputs, the password error (field 1) and
            // passwordValidity (field 5).
            if ((dirtyFlags & 0x3022L) != 0) {
                if (viewModel != null) {
                    passwordErrorVisibleData = viewModel.getPasswordErrorVisible();
                } else {
                    passwordErrorVisibleData = null;
                }
                updateLiveDataRegistration(1, passwordErrorVisibleData);
                if (passwordErrorVisibleData != null) {
                    passwordErrorVisibleValue = (Boolean) passwordErrorVisibleData.getValue();
                } else {
                    passwordErrorVisibleValue = null;
                }
                passwordErrorVisible = safeUnbox(passwordErrorVisibleValue);
                if((dirtyFlags & 0x3022L) != 0) {
                    if(passwordErrorVisible) {
                            // The true outcome, 0x800000, later causes passwordValidity to be read
                            // for the edit image.
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            else {
                    passwordErrorVisibleData = null;
                    passwordErrorVisibleValue = null;
                    passwordErrorVisible = false;
            }

            // 0x3804 selects the avatar inputs, the email error (field 2) and emailValidity (field
            // 11).
            if ((dirtyFlags & 0x3804L) != 0) {
                if (viewModel != null) {
                    emailErrorVisibleData = viewModel.getEmailErrorVisible();
                } else {
                    emailErrorVisibleData = null;
                }
                updateLiveDataRegistration(2, emailErrorVisibleData);
                if (emailErrorVisibleData != null) {
                    emailErrorVisibleValue = (Boolean) emailErrorVisibleData.getValue();
                } else {
                    emailErrorVisibleValue = null;
                }
                emailErrorVisible = safeUnbox(emailErrorVisibleValue);
                if((dirtyFlags & 0x3804L) != 0) {
                    if(emailErrorVisible) {
                            // The true outcome, 0x8000, later causes emailValidity (field 11) to
                            // be read for the avatar image.
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            else {
                    emailErrorVisibleData = null;
                    emailErrorVisibleValue = null;
                    emailErrorVisible = false;
            }

            // Field 3, getEmailInput, supplies the text shown in nameInput.
            if ((dirtyFlags & 0x3008L) != 0) {
                LiveData viewModelEmailInput;
                if (viewModel != null) {
                    viewModelEmailInput = viewModel.getEmailInput();
                } else {
                    viewModelEmailInput = null;
                }
                updateLiveDataRegistration(3, viewModelEmailInput);
                if (viewModelEmailInput != null) {
                    emailInputValue = (String) viewModelEmailInput.getValue();
                } else {
                    emailInputValue = null;
                }
            }
            else {
                    emailInputValue = null;
            }

            if ((dirtyFlags & 0x3040L) != 0) {
                LiveData viewModelPhoneInput;
                if (viewModel != null) {
                    // Field 6, getNameInput, supplies the text shown in phoneInput.
                    viewModelPhoneInput = viewModel.getNameInput();
                } else {
                    viewModelPhoneInput = null;
                }
                updateLiveDataRegistration(6, viewModelPhoneInput);
                if (viewModelPhoneInput != null) {
                    phoneInputValue = (String) viewModelPhoneInput.getValue();
                } else {
                    phoneInputValue = null;
                }
            }
            else {
                    phoneInputValue = null;
            }

            if ((dirtyFlags & 0x3080L) != 0) {
                LiveData viewModelSubmitEnabled;
                if (viewModel != null) {
                    viewModelSubmitEnabled = viewModel.getSubmitEnabled();
                } else {
                    viewModelSubmitEnabled = null;
                }
                updateLiveDataRegistration(7, viewModelSubmitEnabled);
                if (viewModelSubmitEnabled != null) {
                    submitEnabledValue = (String) viewModelSubmitEnabled.getValue();
                } else {
                    submitEnabledValue = null;
                }
                // TextUtils.isEmpty is true for null or "", so the save button is enabled exactly
                // when this string is null or empty, while titleText shows the same string.
                submitEnabledEmpty = TextUtils.isEmpty(submitEnabledValue);
            }
            else {
                    submitEnabledValue = null;
                    submitEnabledEmpty = false;
            }

            if ((dirtyFlags & 0x3100L) != 0) {
                LiveData viewModelPasswordInput;
                if (viewModel != null) {
                    // Field 8, getPasswordInput, supplies the text shown in emailInput.
                    viewModelPasswordInput = viewModel.getPasswordInput();
                } else {
                    viewModelPasswordInput = null;
                }
                updateLiveDataRegistration(8, viewModelPasswordInput);
                if (viewModelPasswordInput != null) {
                    passwordInputValue = (String) viewModelPasswordInput.getValue();
                } else {
                    passwordInputValue = null;
                }
            }
            else {
                    passwordInputValue = null;
            }

            if ((dirtyFlags & 0x3400L) != 0) {
                LiveData viewModelUserInfoLiveData;
                if (viewModel != null) {
                    viewModelUserInfoLiveData = viewModel.getUserInfo();
                } else {
                    viewModelUserInfoLiveData = null;
                }
                // Field 10 observes the user, so any change to it recomputes the three hints and
                // the save label together.
                updateLiveDataRegistration(10, viewModelUserInfoLiveData);
                User viewModelUserInfoLiveDataGetValue;
                if (viewModelUserInfoLiveData != null) {
                    viewModelUserInfoLiveDataGetValue = (User) viewModelUserInfoLiveData.getValue();
                } else {
                    viewModelUserInfoLiveDataGetValue = null;
                }
                // Uses TextUtils.isEmpty, so a null user, a null email and "" all select the
                // "_set" strings.
                boolean userEmailEmpty = TextUtils.isEmpty(viewModelUserInfoLiveDataGetValue != null ? viewModelUserInfoLiveDataGetValue.getEmail() : null);
                if((dirtyFlags & 0x3400L) != 0) {
                    dirtyFlags |= userEmailEmpty ? 586263166976L : 293131583488L;
                }
                phoneInputHint = phoneInput.getResources().getString(userEmailEmpty ? R.string.profile_hint_set : R.string.profile_hint);
                emailInputHint = emailInput.getResources().getString(userEmailEmpty ? R.string.profile_hint_set : R.string.profile_hint);
                if (userEmailEmpty) {
                    saveButtonText = saveButton.getResources().getString(R.string.profile_save_label_set);
                } else {
                    saveButtonText = saveButton.getResources().getString(R.string.profile_save_label);
                }
                nameInputHint = nameInput.getResources().getString(userEmailEmpty ? R.string.profile_hint_set : R.string.profile_hint);
            }
            else {
                    saveButtonText = null;
                    nameInputHint = null;
                    phoneInputHint = null;
                    emailInputHint = null;
            }
        }
        else {
            // Nothing relevant is dirty, so every computed value gets a neutral default. Each
            // setter block at the end uses a mask inside 0x3fef, so none of these defaults reaches
            // a view.
            saveButtonText = null;
            nameInputHint = null;
            phoneInputHint = null;
            emailInputValue = null;
            emailInputHint = null;
            emailErrorVisibleData = null;
            passwordErrorVisibleData = null;
            nameErrorVisible = false;
            submitEnabledValue = null;
            submitEnabledEmpty = false;
            phoneInputValue = null;
            passwordInputValue = null;
            passwordErrorVisibleValue = null;
            passwordErrorVisible = false;
            emailErrorVisibleValue = null;
            emailErrorVisible = false;
        }

        boolean nameValidity;
        LiveData nameValidityData;
        Boolean nameValidityValue;
        // This second stage reads only the LiveData that the first stage's outcomes show are still
        // needed. Example: if only field 0 changed (0x1) and the name error is false, 0x3022 was
        // not dirty, so the password error was not read above; 0x1000000 now reads it.
        if ((dirtyFlags & 0x200001000000L) != 0) {
            if ((dirtyFlags & 0x1000000L) != 0) {
                if (viewModel != null) {
                    passwordErrorVisibleData = viewModel.getPasswordErrorVisible();
                }
                updateLiveDataRegistration(1, passwordErrorVisibleData);
                // Falls back to the value read in the first stage when no LiveData is available
                // here.
                passwordErrorVisible = safeUnbox(passwordErrorVisibleData != null ? (Boolean) passwordErrorVisibleData.getValue() : passwordErrorVisibleValue);
                if((dirtyFlags & 0x3022L) != 0) {
                    if(passwordErrorVisible) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            // Needed only for the camera image, which is shown when the name error is visible and
            // nameValidity is true.
            if ((dirtyFlags & 0x200000000000L) != 0) {
                if (viewModel != null) {
                    nameValidityData = viewModel.getNameValidity();
                } else {
                    nameValidityData = null;
                }
                updateLiveDataRegistration(9, nameValidityData);
                if (nameValidityData != null) {
                    nameValidityValue = (Boolean) nameValidityData.getValue();
                } else {
                    nameValidityValue = null;
                }
                nameValidity = safeUnbox(nameValidityValue);
                if((dirtyFlags & 0x80000000000L) != 0) {
                    if(nameValidity) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
            else {
                    nameValidityValue = null;
                    nameValidityData = null;
                    nameValidity = false;
            }
        }
        else {
            nameValidityValue = null;
            nameValidityData = null;
            nameValidity = false;
        }

        boolean nameOrPasswordErrorVisible;
        // Short-circuit OR: when the name error is shown, the password error is not consulted. The
        // false outcome sets the bit that makes the next stage read the email error.
        if ((dirtyFlags & 0x3a27L) != 0) {
            if (nameErrorVisible) {
                nameOrPasswordErrorVisible = true;
            } else {
                nameOrPasswordErrorVisible = passwordErrorVisible;
            }
            if((dirtyFlags & 0x3a27L) != 0) {
                dirtyFlags |= nameOrPasswordErrorVisible ? 2199023255552L : 1099511627776L;
            }
        }
        else {
            nameOrPasswordErrorVisible = false;
        }

        // When hidden, the title is INVISIBLE rather than GONE, so it keeps its layout space.
        int hiddenVisibility = View.INVISIBLE;
        int cameraImageVisibility;
        if ((dirtyFlags & 0x3201L) != 0) {
            boolean showCameraImage;
            // AND rule: name error true with nameValidity false gives INVISIBLE, and only both
            // true gives VISIBLE.
            if (nameErrorVisible) {
                showCameraImage = nameValidity;
            } else {
                showCameraImage = false;
            }
            if((dirtyFlags & 0x3201L) != 0) {
                dirtyFlags |= showCameraImage ? 137438953472L : 68719476736L;
            }
            if (!showCameraImage) {
                cameraImageVisibility = View.INVISIBLE;
            } else {
                cameraImageVisibility = View.VISIBLE;
            }
        }
        else {
            // 0 equals View.VISIBLE, but it is never applied, because the camera setter checks the
            // same 0x3201 mask.
            cameraImageVisibility = 0;
        }

        boolean passwordValidity;
        Boolean passwordValidityValue;
        LiveData passwordValidityData;
        // Reads the email error when the name-or-password result was false, since anyErrorVisible
        // then equals it. Reads passwordValidity when the password error is visible.
        if ((dirtyFlags & 0x10000800000L) != 0) {
            if ((dirtyFlags & 0x10000000000L) != 0) {
                if (viewModel != null) {
                    emailErrorVisibleData = viewModel.getEmailErrorVisible();
                }
                updateLiveDataRegistration(2, emailErrorVisibleData);
                emailErrorVisible = safeUnbox(emailErrorVisibleData != null ? (Boolean) emailErrorVisibleData.getValue() : emailErrorVisibleValue);
                if((dirtyFlags & 0x3804L) != 0) {
                    if(emailErrorVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                if (viewModel != null) {
                    passwordValidityData = viewModel.getPasswordValidity();
                } else {
                    passwordValidityData = null;
                }
                updateLiveDataRegistration(5, passwordValidityData);
                if (passwordValidityData != null) {
                    passwordValidityValue = (Boolean) passwordValidityData.getValue();
                } else {
                    passwordValidityValue = null;
                }
                passwordValidity = safeUnbox(passwordValidityValue);
            }
            else {
                    passwordValidityData = null;
                    passwordValidityValue = null;
                    passwordValidity = false;
            }
        }
        else {
            passwordValidityData = null;
            passwordValidityValue = null;
            passwordValidity = false;
        }

        int editImageVisibility;
        if ((dirtyFlags & 0x3022L) != 0) {
            boolean showEditImage;
            // The edit image follows the same AND rule using the password error and
            // passwordValidity.
            if (passwordErrorVisible) {
                showEditImage = passwordValidity;
            } else {
                showEditImage = false;
            }
            if((dirtyFlags & 0x3022L) != 0) {
                dirtyFlags |= showEditImage ? 2097152L : 1048576L;
            }
            // INVISIBLE rather than GONE keeps the image's space, so the layout does not shift
            // when it toggles.
            editImageVisibility = showEditImage ? View.VISIBLE : View.INVISIBLE;
        }
        else {
            editImageVisibility = 0;
        }

        boolean anyErrorVisible;
        // anyErrorVisible is true when any of the three error flags is true. Its true outcome sets
        // 0x80000000000, which gates the validity chain that follows.
        if ((dirtyFlags & 0x3a27L) != 0) {
            if (nameOrPasswordErrorVisible) {
                anyErrorVisible = true;
            } else {
                anyErrorVisible = emailErrorVisible;
            }
            if((dirtyFlags & 0x3a27L) != 0) {
                if(anyErrorVisible) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
        }
        else {
            anyErrorVisible = false;
        }

        boolean emailValidity;
        Boolean emailValidityValue;
        LiveData emailValidityData;
        // While an error is shown, the name, password and email validities are ORed in that order.
        // Each is read only when the ones before it were false, and the email error's true outcome
        // also reads emailValidity for the avatar.
        if ((dirtyFlags & 0x80000008000L) != 0) {
            if ((dirtyFlags & 0x80000000000L) != 0) {
                // Falls back to any nameValidity LiveData already read in this pass when the view
                // model is null.
                LiveData viewModelNameValidity = viewModel != null ? viewModel.getNameValidity() : nameValidityData;
                updateLiveDataRegistration(9, viewModelNameValidity);
                nameValidity = safeUnbox(viewModelNameValidity != null ? (Boolean) viewModelNameValidity.getValue() : nameValidityValue);
                if((dirtyFlags & 0x80000000000L) != 0) {
                    if(nameValidity) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                if (viewModel != null) {
                    emailValidityData = viewModel.getEmailValidity();
                } else {
                    emailValidityData = null;
                }
                updateLiveDataRegistration(11, emailValidityData);
                if (emailValidityData != null) {
                    emailValidityValue = (Boolean) emailValidityData.getValue();
                } else {
                    emailValidityValue = null;
                }
                emailValidity = safeUnbox(emailValidityValue);
            }
            else {
                    emailValidityData = null;
                    emailValidityValue = null;
                    emailValidity = false;
            }
        }
        else {
            emailValidityData = null;
            emailValidityValue = null;
            emailValidity = false;
        }

        int avatarImageVisibility;
        if ((dirtyFlags & 0x3804L) != 0) {
            boolean showAvatarImage;
            if (emailErrorVisible) {
                showAvatarImage = emailValidity;
            } else {
                showAvatarImage = false;
            }
            if((dirtyFlags & 0x3804L) != 0) {
                dirtyFlags |= showAvatarImage ? 524288L : 262144L;
            }
            // Avatar: the email error AND emailValidity, with the same VISIBLE or INVISIBLE
            // choice.
            avatarImageVisibility = showAvatarImage ? View.VISIBLE : View.INVISIBLE;
        }
        else {
            avatarImageVisibility = 0;
        }

        // 0x4000000 means nameValidity was false, so passwordValidity must be read to continue the
        // OR.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (viewModel != null) {
                passwordValidityData = viewModel.getPasswordValidity();
            }
            updateLiveDataRegistration(5, passwordValidityData);
            passwordValidity = safeUnbox(passwordValidityData != null ? (Boolean) passwordValidityData.getValue() : passwordValidityValue);
        }
        // passwordValidity now holds nameValidity OR passwordValidity, and is forced to false when
        // no error is shown.
        if ((dirtyFlags & 0x80000000000L) != 0) {
            if (nameValidity) {
                passwordValidity = true;
            }
            if((dirtyFlags & 0x80000000000L) != 0) {
                dirtyFlags |= passwordValidity ? 536870912L : 268435456L;
            }
        }
        else {
            passwordValidity = false;
        }
        // This bit marks that the OR is still false, so emailValidity is read to complete it.
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (viewModel != null) {
                emailValidityData = viewModel.getEmailValidity();
            }
            updateLiveDataRegistration(11, emailValidityData);
            emailValidity = safeUnbox(emailValidityData != null ? (Boolean) emailValidityData.getValue() : emailValidityValue);
        }
        if ((dirtyFlags & 0x80000000000L) != 0) {
            if (passwordValidity) {
                emailValidity = true;
            }
        }
        else {
            emailValidity = false;
        }

        int titleTextVisibility;
        // The title shows only when some error is visible and at least one validity is true.
        // Example: only the password error is shown, with passwordValidity true and the others
        // false. Then anyErrorVisible is true, nameValidity is false, the OR becomes true, and
        // titleTextVisibility is 0 (VISIBLE).
        if ((dirtyFlags & 0x3a27L) != 0) {
            if (!anyErrorVisible) {
                emailValidity = false;
            }
            if((dirtyFlags & 0x3a27L) != 0) {
                dirtyFlags |= emailValidity ? 8589934592L : 4294967296L;
            }
            titleTextVisibility = emailValidity ? 0 : hiddenVisibility;
        }
        else {
            titleTextVisibility = 0;
        }

        if ((0x3080L & dirtyFlags) != 0) {
            this.saveButton.setEnabled(submitEnabledEmpty);
            TextViewBindingAdapter.setText(this.titleText, submitEnabledValue);
        }
        // The hints and the save label all derive from field 10's user, so they are pushed
        // together.
        if ((0x3400L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.saveButton, saveButtonText);
            this.nameInput.setHint(nameInputHint);
            this.phoneInput.setHint(phoneInputHint);
            this.emailInput.setHint(emailInputHint);
        }
        if ((dirtyFlags & 0x3a27L) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((0x2000L & dirtyFlags) != 0) {
            // The header text, the header flags and the text watchers are set only on a full
            // rebind. invalidateAll is therefore what attaches the three listeners, and later
            // field changes leave them in place.
            headerInclude.setMessage(getRoot().getResources().getString(R.string.profile_title));
            headerInclude.setPrimaryVisible(false);
            headerInclude.setSecondaryVisible(false);
            headerInclude.setLoading(false);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, firstNameListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, lastNameListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, kanaListener);
        }
        if ((dirtyFlags & 0x3804L) != 0) {
            this.avatarImage.setVisibility(avatarImageVisibility);
        }
        if ((dirtyFlags & 0x3201L) != 0) {
            this.cameraImage.setVisibility(cameraImageVisibility);
        }
        if ((dirtyFlags & 0x3022L) != 0) {
            this.editImage.setVisibility(editImageVisibility);
        }
        if ((0x3008L & dirtyFlags) != 0) {
            // nameInput shows field 3, phoneInput field 6 and emailInput field 8, the same
            // LiveData their listeners write to.
            TextViewBindingAdapter.setText(this.nameInput, emailInputValue);
        }
        if ((0x3040L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, phoneInputValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, passwordInputValue);
        }
        // Runs the header's pending bindings after this one, including passes where only 0x10 was
        // set.
        executeBindingsOn(headerInclude);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and stores nothing.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((ProfileActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
