/*
 * Shows one country row. setCountryCode stores a CountryCodeData, and executeBindings writes its
 * name, a dial code made by prefixing "+" to its code, and a flag image into three views. The flag
 * is the country's own image resource when that id is positive and a placeholder drawable
 * otherwise. Bit 1 marks a countryCode change and bit 2 a full bind; bits 4 and 8 exist only
 * inside one pass, to pick the flag source.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.soldario.userapp.model.datastore.local.config.CountryCodeData;
import jp.soldario.userapp.util.extentions.ImageViewKt;

public class CountryCodeItemBinding3Impl extends CountryCodeItemBinding3 {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    public long dirtyFlags = -1L;

    public CountryCodeItemBinding3Impl(DataBindingComponent localComponent, View root) {
        // Four slots: 0 root, 1 flag image, 2 name text, 3 dial code text.
        this(localComponent, root, mapBindings(localComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    public CountryCodeItemBinding3Impl(DataBindingComponent localComponent, View root, Object[] components) {
        // All four views are found by tag, so each tag is cleared below once the view is captured;
        // each cast must match the layout's view type.
        super(localComponent, root, 0, (RelativeLayout) components[0], (TextView) components[2], (ImageView) components[1], (TextView) components[3]);
        this.root.setTag(null);
        this.dialCodeText.setTag(null);
        this.flagView.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void setCountryCode(CountryCodeData countryCode) {
        this.countryCode = countryCode;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long fFlags;
        synchronized (this) {
            fFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CountryCodeData fCountryCode = this.countryCode;
        // Mask 3 means a countryCode change or a full bind; without either, no view is touched.
        long fCountryCodeDirty = fFlags & 3L;
        int fCountryCodeCountryImageRes;
        String fCountryCodeCountryName;
        int hasImageResources;
        String fDialCodeTextResource;

        if (fCountryCodeDirty != 0L) {
            String fCountryCodeCode;
            // With no country, name and code are null and the image id is 0. The dial text then
            // becomes "+null" through string concatenation, and the placeholder is chosen.
            if (fCountryCode != null) {
                fCountryCodeCountryImageRes = fCountryCode.getCountryImageRes();
                fCountryCodeCountryName = fCountryCode.getCountryName();
                fCountryCodeCode = fCountryCode.getCode();
            } else {
                fCountryCodeCode = null;
                fCountryCodeCountryName = null;
                fCountryCodeCountryImageRes = 0;
            }


            // Only positive ids count as real images. For example, an id of 0 sets bit 4 below,
            // and the flag view loads country_flag_placeholder.
            hasImageResources = fCountryCodeCountryImageRes > 0 ? 1 : 0;
            fDialCodeTextResource = "+" + fCountryCodeCode;

            // bit 8 selects the country's own image, bit 4 the placeholder
            if (fCountryCodeDirty != 0L) {

                if (hasImageResources != 0) {
                    fFlags |= 8L;
                } else {
                    fFlags |= 4L;
                }
            }
        } else {

            fDialCodeTextResource = null;
            fCountryCodeCountryName = null;
            fCountryCodeCountryImageRes = 0;
            hasImageResources = 0;
        }

        int fPlaceholderResId = (fFlags & 4L) != 0L ? R.drawable.country_flag_placeholder : 0;
        long fFlagDirty = fFlags & 3L;
        // When nothing is dirty this is 0, but the block below is then skipped, so it goes unused.
        int fFlagViewResId = fFlagDirty != 0L ? hasImageResources != 0 ? fCountryCodeCountryImageRes : fPlaceholderResId : 0;

        if (fFlagDirty != 0L) {
            TextViewBindingAdapter.setText(this.dialCodeText, fDialCodeTextResource);
            ImageViewKt.loadResource(this.flagView, fFlagViewResId);
            TextViewBindingAdapter.setText(this.nameText, fCountryCodeCountryName);
        }

    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.countryCode == variableId) {
            setCountryCode((CountryCodeData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
