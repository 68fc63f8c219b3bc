/*
 * Binds one CountryCodeData to a row: codeText shows "+" plus the code, nameText shows the country
 * name, arrowImage gets the flag resource or a placeholder, and flagImage2 is shown or hidden by
 * the selected state. setCountryCode and invalidateAll set bits in dirtyFlags under the lock and
 * request a rebind. executeBindings takes and clears those bits, reads the data only when the
 * variable bit or the full-refresh bit is set, and then pushes the values to the views. The
 * toolbar, iconImage and countryCodeView are located by id but get no values here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.soldario.userapp.model.datastore.local.config.CountryCodeData;
import jp.soldario.userapp.util.extentions.ImageViewKt;
import jp.soldario.userapp.view.custom_view.CountryCodeView;
import app.resources2.Drawables;
import app.resources2.Ids;

public class CountryCodeItemBinding2 extends CountryCodeItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; the values 5, 6 and 7 must match the
        // indexes cast in the second constructor, while slots 0 to 4 hold views found by their
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Ids.toolbar, 5);
        sViewsWithIds.put(Ids.iconImage, 6);
        sViewsWithIds.put(Ids.countryCodeView, 7);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView flagImage2;
    // state
    public long dirtyFlags = -1L;

    public CountryCodeItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 8 slots, one for each view
        // the constructor below reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CountryCodeItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (CountryCodeView) bindings[7]
            , (Toolbar) bindings[5]
            );
        // Clears the tags that were used to locate these views during mapping.
        this.codeText.setTag(null);
        this.arrowImage.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.flagImage2 = (ImageView) bindings[4];
        this.flagImage2.setTag(null);
        // Attaches this binding to the root view, so the binding can later be found from the view.
        setRootTag(root);
        // marks every binding dirty and schedules a rebind
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; because executeBindings tests the mask 0x3, this
                // bit alone makes every value be read and written again.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a setter or invalidateAll and the next executeBindings, which clears
            // the bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object _internalCallbackOtherObject,
            int _internalCallbackFieldId) {
        // The layout observes no fields (local field count 0), so no change notice ever needs a
        // rebind.
        return false;
    }




    @Override
    public void setCountryCode(@Nullable CountryCodeData CountryCode) {
        // The value is stored before the bit is set, so the rebind it triggers reads the new data.
        this.countryCode = CountryCode;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a setter called during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CountryCodeData countryCode = this.countryCode;
        int countryCodeCountryImageRes = 0;
        String countryCodeCountryName = null;
        int selectedMarkVisibility = 0;
        String countryCodeCode = null;
        boolean countryCodeIsSelected = false;
        String plusCountryCode = null;
        boolean hasCountryImage = false;
        int flagImageResource = 0;

        // 0x3 is the variable bit 0x1 or the full-refresh bit 0x2; all values here come from
        // countryCode, so one test covers them.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null countryCode the defaults stay: no name, no code, not selected and
                // image resource 0.
                if (countryCode != null) {
                    // read countryCode.countryName
                    countryCodeCountryName = countryCode.getCountryName();
                    // read countryCode.isSelected()
                    countryCodeIsSelected = countryCode.isSelected();
                    // read countryCode.code
                    countryCodeCode = countryCode.getCode();
                    // read countryCode.countryImageRes
                    countryCodeCountryImageRes = countryCode.getCountryImageRes();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(countryCodeIsSelected) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read countryCode.isSelected() ? View.VISIBLE : View.INVISIBLE
                selectedMarkVisibility = countryCodeIsSelected ? View.VISIBLE : View.INVISIBLE;
                // Java string concatenation turns a null code into the text "+null"; a code of
                // "81" becomes "+81".
                plusCountryCode = ("+") + (countryCodeCode);


                // read countryCode.countryImageRes > 0
                hasCountryImage = (countryCodeCountryImageRes) > (0);
                if((dirtyFlags & 0x3L) != 0) {
                    if(hasCountryImage) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        // batch finished
        int placeholderImageResource = ((dirtyFlags & 0x4L) != 0) ? Drawables.ic_flag_placeholder : 0;
        // Example: countryImageRes 0 sets bit 0x4, so placeholderImageResource is the placeholder
        // drawable and flagImageResource takes it; countryImageRes 2131230800 is used as is.
        if ((dirtyFlags & 0x3L) != 0) {
            flagImageResource = hasCountryImage ? countryCodeCountryImageRes : placeholderImageResource;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.codeText, plusCountryCode);
            // The chosen flag resource goes into arrowImage, while flagImage2 below carries the
            // selection mark.
            ImageViewKt.loadResource(this.arrowImage, flagImageResource);
            TextViewBindingAdapter.setText(this.nameText, countryCodeCountryName);
            // INVISIBLE rather than GONE keeps the mark's space in the row, so unselected rows
            // keep the same layout.
            this.flagImage2.setVisibility(selectedMarkVisibility);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): countryCode
        flag 1 (0x2L): null
        flag 2 (0x4L): countryCode.countryImageRes > 0 is false
        flag 3 (0x8L): countryCode.countryImageRes > 0 is true
        flag 4 (0x10L): countryCode.isSelected() is false
        flag 5 (0x20L): countryCode.isSelected() is true
    flag mapping end*/

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returning false for any other id tells the caller that this layout has no such variable.
        if (jp.soldario.userapp.BR.countryCode == variableId) {
            setCountryCode((CountryCodeData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
