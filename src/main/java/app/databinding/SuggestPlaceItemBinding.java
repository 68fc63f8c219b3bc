/*
 * Binds a place-suggestion row to a SuggestPlaceData. setSuggestPlace stores the item and sets bit
 * 1, and invalidateAll sets bit 2. executeBindings applies either change by writing the two texts
 * and by using two logo flags to decide which of two icons, and whether a plain divider view, are
 * visible. No ids or includes are declared, so mapBindings finds all six slots through tags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.soldario.userapp.view.edit_area.SuggestPlaceData;

public class SuggestPlaceItemBinding extends SuggestPlaceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Plain View at slot 3, used as the divider whose visibility executeBindings sets.
     */
    @NonNull
    public final View mboundView3;

    @NonNull
    public final RelativeLayout mboundView0;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public SuggestPlaceItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root, @NonNull final Object[] bindings) {
        // The base receives slots 2, 1, 4 and 5 in that order; slot 0 is the RelativeLayout root
        // and slot 3 the divider held here.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
        );
        // -1 keeps every bit set until invalidateAll narrows the mask to 2.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.startIcon.setTag(null);
        this.endIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public SuggestPlaceItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2, the full-rebind bit; bits 1 and 2 together make up mask 3, which gates
            // every step of executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observable fields to react to.
        return false;
    }
    @Override
    public void setSuggestPlace(@Nullable SuggestPlaceData suggestPlace) {
        this.suggestPlace = suggestPlace;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies observers of this property id and then asks for a rebind, which applies bit 1.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String suggestPlacePrimaryText = null;
        SuggestPlaceData suggestPlace = this.suggestPlace;
        int suggestPlaceElneviaLogoDataViewVISIBLEViewGONE = 0;
        boolean suggestPlaceGoogleLogoData = false;
        java.lang.String suggestPlaceSecondaryText = null;
        int suggestPlaceGoogleLogoDataViewVISIBLEViewGONE = 0;
        boolean suggestPlaceElneviaLogoData = false;
        boolean suggestPlaceAnyLogoData = false;
        int suggestPlaceAnyLogoDataViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 3L) != 0) {

            // With a null item both texts stay null and both logo flags stay false.
            if (suggestPlace != null) {
                suggestPlacePrimaryText = suggestPlace.getPrimaryText();
                suggestPlaceElneviaLogoData = suggestPlace.isElneviaLogoData();
                suggestPlaceSecondaryText = suggestPlace.getSecondaryText();
                suggestPlaceGoogleLogoData = suggestPlace.isGoogleLogoData();
            }
            // The bits ORed here change only the local copy; mDirtyFlags was already cleared, and
            // only the computed visibilities below reach the views.
            if ((dirtyFlags & 3L) != 0) {
                if (suggestPlaceElneviaLogoData) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
            if ((dirtyFlags & 3L) != 0) {
                if (suggestPlaceGoogleLogoData) {
                    dirtyFlags |= 160L;
                } else {
                    dirtyFlags |= 80L;
                }
            }
            // Each flag becomes VISIBLE when true and GONE when false.
            suggestPlaceElneviaLogoDataViewVISIBLEViewGONE = suggestPlaceElneviaLogoData ? View.VISIBLE : View.GONE;
            suggestPlaceGoogleLogoDataViewVISIBLEViewGONE = suggestPlaceGoogleLogoData ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3L) != 0) {
            // the divider is only shown when no logo is shown
            suggestPlaceAnyLogoData = suggestPlaceElneviaLogoData || suggestPlaceGoogleLogoData;
            if ((dirtyFlags & 3L) != 0) {
                if (suggestPlaceAnyLogoData) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // With the Google flag true and the elnevia flag false, startIcon is VISIBLE, endIcon
            // GONE and, since a logo is shown, the divider GONE; with a null item both icons are
            // GONE and the divider is VISIBLE.
            suggestPlaceAnyLogoDataViewGONEViewVISIBLE = suggestPlaceAnyLogoData ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 3L) != 0) {

            this.mboundView3.setVisibility(suggestPlaceAnyLogoDataViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.primaryText, suggestPlaceSecondaryText);
            TextViewBindingAdapter.setText(this.secondaryText, suggestPlacePrimaryText);
            // Google logo flag drives startIcon, elnevia flag drives endIcon.
            this.startIcon.setVisibility(suggestPlaceGoogleLogoDataViewVISIBLEViewGONE);
            this.endIcon.setVisibility(suggestPlaceElneviaLogoDataViewVISIBLEViewGONE);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id leaves variableSet false.
        if (jp.soldario.userapp.BR.suggestPlace == variableId) {
            setSuggestPlace((SuggestPlaceData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
