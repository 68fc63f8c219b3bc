/*
 * Binds an intro screen: a phone-number field tied both ways to the view model's phoneNumber
 * LiveData, a flag image and "+code" text taken from a CountryCodeData, and a submit button
 * enabled from the loading value. Each setter sets one bit in mDirtyFlags and requests a rebind,
 * and executeBindings then updates only the views those bits affect. Text typed into the field
 * flows back through mboundView1androidTextAttrChanged into the LiveData. Changes to that LiveData
 * return through onFieldChange as bit 0x1, which keeps the field and the LiveData in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.di2.ResourceIds2;
import app.di2.ResourceIds3;
import jp.soldario.userapp.model.datastore.local.config.CountryCodeData;
import jp.soldario.userapp.util.extentions.ImageViewKt;
import jp.soldario.userapp.view.custom_view.SystemFitRelativeLayout;
import jp.soldario.userapp.viewmodel.intro.IntroViewModel;

public class IntroBindingImpl2 extends IntroBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by ID take slots 5 to 10; slots 1 to 4 are the input, image, code text and
        // submit button, found by their binding tags, and slot 0 is the root, so mapBindings gets
        // a size of 11.
        sViewsWithIds.put(ResourceIds3.toolbar, 5);
        sViewsWithIds.put(ResourceIds3.toolbarFrame, 6);
        sViewsWithIds.put(ResourceIds3.titleText, 7);
        sViewsWithIds.put(ResourceIds3.messageText, 8);
        sViewsWithIds.put(ResourceIds3.inputLayout, 9);
        sViewsWithIds.put(ResourceIds3.bottomLayout, 10);
    }
    // views
    public final SystemFitRelativeLayout mboundView0;
    public final ImageView mboundView2;
    public final TextView mboundView3;
    // listeners
    public androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.getValue()
            String phoneNumberAndroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mPhoneInput);
            // viewModel
            IntroViewModel viewModel = mViewModel;
            // viewModel.phoneNumber
            androidx.lifecycle.MutableLiveData viewModelPhoneNumber = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNumber != null
            boolean viewModelPhoneNumberJavaLangObjectNull1 = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhoneNumber = viewModel.getPhoneNumber();

                viewModelPhoneNumberJavaLangObjectNull1 = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull1) {

                    viewModelPhoneNumber.setValue(phoneNumberAndroidTextAttrChanged);
                }
            }
        }
    };
    /**
     * Bits: 0x1 phoneNumber value changed, 0x2 loading, 0x4 countryCode, 0x8 viewModel, 0x10 full
     * rebind; 0x20 and 0x40 are only set on the local copy inside executeBindings to pick the flag
     * image.
     */
    public long mDirtyFlags = -1L;
    public IntroBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public IntroBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which executeBindings points at the
        // phoneNumber LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The tags cleared here served only to let mapBindings find these views, which are now
        // held in fields.
        this.mPhoneInput.setTag(null);
        this.mboundView0 = (SystemFitRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mSubmitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the phoneNumber LiveData, so its change notifications arrive here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLiveData(androidx.lifecycle.MutableLiveData ViewModelLiveData, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true to ask for a rebind; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, yet every mask tested in executeBindings includes 0x10, so a
                // full pass refreshes all views and installs the text watcher.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Bit 0x8 makes the next pass read phoneNumber from the new model and move the slot-0
     * observation to it.
     */
    @Override
    public void setViewModel(IntroViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setCountryCode(CountryCodeData CountryCode) {
        this.mCountryCode = CountryCode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setProfile(boolean profile) {
        this.profile = profile;
    }
    @Override
    public void setLoading(boolean Loading) {
        // The value passed as "Loading" is stored as loading and goes straight to
        // setEnabled, so passing true enables the button.
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean submitEnabled = loading;
        CountryCodeData countryCode = mCountryCode;
        IntroViewModel viewModel = mViewModel;

        int countryCodeGetCountryImageRes = 0;
        boolean countryCodeGetCountryImageResJavaLangObjectNull = false;
        java.lang.String stringFormatCountryCodeGetCode = null;
        java.lang.String countryCodeGetCode = null;
        java.lang.String viewModelPhoneNumberGetValue = null;
        LiveData viewModelPhoneNumber = null;

        int drwDrawableY = 0;
        int countryCodeGetCountryImageResViewY = 0;

        // Mask 0x14 matches countryCode (0x4) or a full rebind (0x10). For example, code "81" with
        // countryImageRes 0 gives the text "+81"; the test 0 > 0 fails, so bit 0x20 is set and the
        // image falls back to ResourceIds2.defaultCountryImage.
        if ((dirtyFlags & 0x14L) != 0) {
                if (countryCode != null) {
                    // read countryCode.code
                    countryCodeGetCode = countryCode.getCode();
                    // read countryCode.countryImageRes
                    countryCodeGetCountryImageRes = countryCode.getCountryImageRes();
                }

                // With a null countryCode the code stays null and Java concatenation gives
                // "+null", while the resource stays 0 and so selects the default image.
                stringFormatCountryCodeGetCode = ("+" + countryCodeGetCode);

                // read countryCode.countryImageRes > 0
                countryCodeGetCountryImageResJavaLangObjectNull = (countryCodeGetCountryImageRes) > (0);
            // These bits go only into the local copy, so they steer the rest of this pass without
            // being kept in mDirtyFlags.
            if((dirtyFlags & 0x14L) != 0) {
                if(countryCodeGetCountryImageResJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Mask 0x19 matches a LiveData value change (0x1), a new model (0x8) or a full rebind
        // (0x10).
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
                // Re-points observable slot 0 at the current model's LiveData, or at nothing when
                // it is null, so that only the current LiveData triggers onFieldChange.
                updateLiveDataRegistration(0, viewModelPhoneNumber);

                if (viewModelPhoneNumber != null) {
                    // read viewModel.phoneNumber.getValue()
                    viewModelPhoneNumberGetValue = (String) viewModelPhoneNumber.getValue();
                }
        }
        // fallback image when the country has none
        if ((dirtyFlags & 0x20L) != 0) {
                drwDrawableY = ResourceIds2.defaultCountryImage;
        }

        // Exactly one of 0x20 or 0x40 was set above; a positive resource is used as it is,
        // otherwise the default drawable.
        if ((dirtyFlags & 0x14L) != 0) {
            if (countryCodeGetCountryImageResJavaLangObjectNull) {
                countryCodeGetCountryImageResViewY = countryCodeGetCountryImageRes;
            }
            else {
                countryCodeGetCountryImageResViewY = drwDrawableY;
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPhoneInput, viewModelPhoneNumberGetValue);
        }
        // The watcher is installed only on a full rebind, since one listener object serves every
        // model by reading mViewModel at the moment the text changes.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mPhoneInput, null, null, null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            ImageViewKt.loadResource(this.mboundView2, countryCodeGetCountryImageResViewY);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringFormatCountryCodeGetCode);
        }
        // Mask 0x12 matches loading (0x2) or a full rebind (0x10).
        if ((dirtyFlags & 0x12L) != 0) {

            this.mSubmitButton.setEnabled(submitEnabled);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each known variable id goes to its typed setter, and an unknown id returns false;
        // boolean values are unboxed, so a null for loading or profile throws
        // NullPointerException.
        if (jp.soldario.userapp.BR.countryCode == variableId) {
            setCountryCode((CountryCodeData) variable);
        } else if (jp.soldario.userapp.BR.loading == variableId) {
            setLoading((boolean) variable);
        } else if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((IntroViewModel) variable);
        } else if (jp.soldario.userapp.BR.profile == variableId) {
            setProfile((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
