/*
 * Concrete binding for the area-editing screen that turns the viewModel, showProgress and
 * showRetry variables into view visibility and button text. Each setter stores its value, sets a
 * dirty bit under the instance lock and requests a rebind. executeBindings then takes and clears
 * those bits and updates only the views whose inputs changed. Bit 0x2 marks showRetry, 0x4 the
 * view model, 0x8 showProgress and 0x10 a full refresh. setVariable routes generic variable ids
 * from the binding framework to the matching setters.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.viewmodel.edit_area.EditAreaRoot;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.di2.ResourceIds;
import app.di2.ResourceIds3;

public class EditAreaBinding3 extends EditAreaBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, so mapBindings places them in slots 7 to 11
     * of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds3.rootMapView, 7);
        sViewsWithIds.put(ResourceIds3.placeJpzone, 8);
        sViewsWithIds.put(ResourceIds3.getPlaceButton, 9);
        sViewsWithIds.put(ResourceIds3.imageView3, 10);
        sViewsWithIds.put(ResourceIds3.loadingView, 11);
    }
    /**
     * Pending-change bits, read and written only inside synchronized(this); the constructor's
     * invalidateAll replaces the initial -1 with 0x10.
     */
    public long dirtyFlags = -1L;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView imageView;

    public EditAreaBinding3(DataBindingComponent bindingComponent, View root) {
        // 12 is the array size mapBindings fills, one more than the highest slot used, 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public EditAreaBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no observable fields, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[11]
                , (jp.soldario.userapp.view.custom_view.MapGestureDetectorView) bindings[7]
                , (com.airbnb.lottie.LottieAnimationView) bindings[4]
                , (com.airbnb.lottie.LottieAnimationView) bindings[3]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[5]
        );
        // Clears the tags on the bound views once mapBindings has used them to find each view.
        this.pinIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.loadingAnimation.setTag(null);
        this.retryAnimation.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.setRootTag(root);
        // Runs last, so the first rebind happens with every view field already assigned.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x10 is in every mask executeBindings tests, so all three
            // view groups refresh.
            this.dirtyFlags = 0x10L;
        }
        this.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bit 0x4 makes the next pass recompute the pin and image visibility, the confirm text and the
     * cancel visibility from the new model.
     */
    @Override
    public void setViewModel(EditAreaRoot ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setShowPin(boolean ShowRetry) {
        // This stores showPin only; no binding expression reads it.
        this.showPin = ShowRetry;
    }

    /**
     * Bit 0x8 limits the next pass to the retryAnimation visibility.
     */
    @Override
    public void setShowProgress(boolean ShowProgress) {
        this.showProgress = ShowProgress;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Bit 0x2 limits the next pass to the loadingAnimation visibility.
     */
    @Override
    public void setShowRetry(boolean ShowPin) {
        this.showRetry = ShowPin;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(jp.soldario.userapp.BR.showRetry);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the bits under the lock means a setter that runs during this pass
        // marks work for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelShowRetry = this.showRetry;
        EditAreaRoot viewModel = this.viewModel;
        boolean viewModelShowProgress = this.showProgress;
        int showRetryVisibility = 0;
        int pinIconVisibility = 0;
        int imageViewVisibility = 0;
        java.lang.String confirmButtonText = null;
        int cancelButtonVisibility = 0;
        int showProgressVisibility = 0;

        // Example: after setShowRetry(true) the bits are 0x2, so 0x2 & 0x12 is nonzero and
        // showRetryVisibility becomes VISIBLE, while the 0x14 and 0x18 blocks are skipped.
        if ((dirtyFlags & 0x12L) != 0) {
                if (viewModelShowRetry) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }

            showRetryVisibility = viewModelShowRetry ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // These are identity comparisons. A null viewModel matches none of the three and gives
            // pin VISIBLE, image INVISIBLE, the default label and cancel GONE.
            boolean viewModelFavorite = viewModel == EditAreaRoot.FAVORITE;
            boolean viewModelDestination = viewModel == EditAreaRoot.DESTINATION;
            boolean viewModelDeparture = viewModel == EditAreaRoot.DEPARTURE;
            if((dirtyFlags & 0x14L) != 0) {
                if(viewModelFavorite) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(viewModelDestination) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(viewModelDeparture) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // pinIcon and imageView are shown in opposite cases: FAVORITE hides the pin and shows
            // the image.
            pinIconVisibility = viewModelFavorite ? View.INVISIBLE : View.VISIBLE;
            imageViewVisibility = viewModelFavorite ? View.VISIBLE : View.INVISIBLE;

            Resources resources = this.confirmButton.getResources();
            // The string is looked up through the button's own Resources, so it follows that
            // view's configuration.
            confirmButtonText = resources.getString(viewModelDestination ? ResourceIds.destinationLabel : ResourceIds.defaultLabel);

            // GONE, unlike INVISIBLE, also frees the cancel button's space in the layout.
            cancelButtonVisibility = viewModelDeparture ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
                if (viewModelShowProgress) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }

            showProgressVisibility = viewModelShowProgress ? View.VISIBLE : View.INVISIBLE;
        }

        // The view updates repeat the masks used above, so views in unchanged groups are not reset
        // to the locals' default 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x14L) != 0) {
            this.pinIcon.setVisibility(pinIconVisibility);
            this.imageView.setVisibility(imageViewVisibility);
            TextViewBindingAdapter.setText(this.confirmButton, confirmButtonText);
            this.cancelButton.setVisibility(cancelButtonVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.loadingAnimation.setVisibility(showRetryVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.retryAnimation.setVisibility(showProgressVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((EditAreaRoot) variable);
        } else if (jp.soldario.userapp.BR.showPin == variableId) {
            // Unboxing the Object to boolean throws NullPointerException for null and
            // ClassCastException for a value that is not a Boolean.
            setShowPin((boolean) variable);
        } else if (jp.soldario.userapp.BR.showProgress == variableId) {
            setShowProgress((boolean) variable);
        } else if (jp.soldario.userapp.BR.showRetry == variableId) {
            setShowRetry((boolean) variable);
        } else {
            // Returning false tells the caller that this id is not a variable of this binding.
            variableSet = false;
        }
        return variableSet;
    }
}
