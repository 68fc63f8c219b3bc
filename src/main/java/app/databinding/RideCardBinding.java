/*
 * Fills a ride card from a DecoratedOrderItem.MeterDecorator by walking
 * viewModel.getItem().getPanelItem() and copying the panel item's strings, texts, images, colour
 * resources and visibility values onto ten views. setViewModel and invalidateAll set dirty bits
 * and request a rebind. executeBindings takes and clears those bits under a lock, then does all
 * reads and all view updates in one pass. A null link anywhere in that chain leaves every later
 * local value at null or 0.
 */
package app.databinding;

import android.view.View;

import app.di2.ResourceIds3;
import order.ui.DecoratedOrderItem;

public class RideCardBinding extends RideHistoryCardBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =  null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three views that have ids but no binding expressions are mapped by id to slots 11, 12
        // and 13, after slots 0 to 10 that the tagged views occupy.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds3.resIdI0, 11);
        sViewsWithIds.put(ResourceIds3.resIdJ0, 12);
        sViewsWithIds.put(ResourceIds3.resIdP0, 13);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout9;

    public RideCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 14 covers indices 0 to 13: the eleven tagged views plus the three
        // id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public RideCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 11 to 13, the CardView, a ConstraintLayout and a text view, are passed on without
        // their tags being cleared below, because they were found by id and not by a binding tag.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        this.routeText.setTag(null);
        this.iconImage.setTag(null);
        this.statusText.setTag(null);
        this.detailGroup.setTag(null);
        // Slot 0 is the root ConstraintLayout, which is kept in this class and not passed to the
        // superclass.
        this.rootLayout9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout9.setTag(null);
        this.detailLayout.setTag(null);
        this.amountText.setTag(null);
        this.arrowImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full refresh. It alone satisfies the 0x3 masks in
                // executeBindings, so every view is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;

    }
    @Override
    public void setViewModel(DecoratedOrderItem.MeterDecorator ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and resetting under the lock means a setter that runs during binding sets a
            // new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetItemGetPanelItemGetNumberPlateUpper = null;
        int viewModelGetItemGetPanelItemGetLuggageCapacity = 0;
        int viewModelGetItemGetPanelItemGetSeatCapacity = 0;
        int viewModelGetItemGetLuggageColor = 0;
        jp.soldario.userapp.domain.model.ui.ImageSource viewModelGetItemGetPanelItemGetCarTypeImage = null;
        int viewModelGetItemGetSeatColor = 0;
        java.lang.String viewModelGetItemGetPanelItemGetNumberPlateLower = null;
        int viewModelGetItemGetPanelItemGetMaxPassengers = 0;
        jp.soldario.userapp.domain.model.ui.Text viewModelGetItemGetPanelItemGetCarNumberLabel = null;
        jp.soldario.userapp.domain.model.ui.ImageSource viewModelGetItemGetPanelItemGetCompanyLogoIcon = null;
        jp.soldario.userapp.domain.model.ui.Text viewModelGetItemGetPanelItemGetCarNumberText = null;
        DecoratedOrderItem.MeterDecorator viewModel = this.viewModel;
        int viewModelGetItemGetPanelItemGetDoorCount = 0;
        java.lang.String viewModelGetItemGetPanelItemGetCompanyNameText = null;
        order.ui.PanelItem.VehicleItem viewModelGetItem = null;
        order.ui.CarInfo viewModelGetItemGetPanelItem = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each step of the chain is guarded separately. A null view model leaves item
                // null, a null item leaves the panel item null, and a null panel item leaves all
                // eleven fields below at null or 0.
                if (viewModel != null) {
                    // read viewModel.getItem()
                    viewModelGetItem = viewModel.getItem();
                }


                if (viewModelGetItem != null) {
                    // read viewModel.getItem().getPanelItem()
                    viewModelGetItemGetPanelItem = viewModelGetItem.getPanelItem();
                }


                // Eleven values are read from the panel item. The local named for the car number
                // label is filled from getFareText, and it is the value that reaches routeText.
                if (viewModelGetItemGetPanelItem != null) {
                    // read viewModel.getItem().getPanelItem().getNumberPlateUpper()
                    viewModelGetItemGetPanelItemGetNumberPlateUpper = viewModelGetItemGetPanelItem.getNumberPlateUpper();
                    // read viewModel.getItem().getPanelItem().getLuggageCapacity()
                    viewModelGetItemGetPanelItemGetLuggageCapacity = viewModelGetItemGetPanelItem.getLuggageCapacity();
                    // read viewModel.getItem().getPanelItem().getCompanyNameText()
                    viewModelGetItemGetPanelItemGetCompanyNameText = viewModelGetItemGetPanelItem.getCompanyNameText();
                    // read viewModel.getItem().getPanelItem().getNumberPlateLower()
                    viewModelGetItemGetPanelItemGetNumberPlateLower = viewModelGetItemGetPanelItem.getNumberPlateLower();
                    // read viewModel.getItem().getPanelItem().getCarTypeImage()
                    viewModelGetItemGetPanelItemGetCarTypeImage = viewModelGetItemGetPanelItem.getCarTypeImage();
                    // read viewModel.getItem().getPanelItem().getSeatCapacity()
                    viewModelGetItemGetPanelItemGetSeatCapacity = viewModelGetItemGetPanelItem.getSeatCapacity();
                    // read viewModel.getItem().getPanelItem().getMaxPassengers()
                    viewModelGetItemGetPanelItemGetMaxPassengers = viewModelGetItemGetPanelItem.getMaxPassengers();
                    // read viewModel.getItem().getPanelItem().getCarNumberLabel()
                    viewModelGetItemGetPanelItemGetCarNumberLabel = viewModelGetItemGetPanelItem.getFareText();
                    // read viewModel.getItem().getPanelItem().getCompanyLogoIcon()
                    viewModelGetItemGetPanelItemGetCompanyLogoIcon = viewModelGetItemGetPanelItem.getCompanyLogoIcon();
                    // read viewModel.getItem().getPanelItem().getCarNumberText()
                    viewModelGetItemGetPanelItemGetCarNumberText = viewModelGetItemGetPanelItem.getCarNumberText();
                    // read viewModel.getItem().getPanelItem().getDoorCount()
                    viewModelGetItemGetPanelItemGetDoorCount = viewModelGetItemGetPanelItem.getDoorCount();
                }


                // The int from getLuggageCapacity is passed to Context.getColor, so it is treated
                // as a colour resource id and resolved against the current theme. The resulting
                // colour is applied to both priceText and dateText.
                viewModelGetItemGetLuggageColor = getRoot().getContext().getColor(viewModelGetItemGetPanelItemGetLuggageCapacity);


                // The int from getSeatCapacity is resolved the same way, and the result later
                // becomes detailLayout's background.
                viewModelGetItemGetSeatColor = getRoot().getContext().getColor(viewModelGetItemGetPanelItemGetSeatCapacity);
        }
        // This uses the same 0x3 mask as the read block, so views are touched only when the view
        // model was set or a full refresh was requested.
        if ((dirtyFlags & 0x3L) != 0) {

            // The title shows the upper number-plate string and priceText shows the lower one.
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelGetItemGetPanelItemGetNumberPlateUpper);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelGetItemGetPanelItemGetNumberPlateLower);
            this.priceText.setTextColor(viewModelGetItemGetLuggageColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelGetItemGetPanelItemGetCompanyNameText);
            this.dateText.setTextColor(viewModelGetItemGetLuggageColor);
            // routeText and statusText take Text objects through applyText, while the plain String
            // values go through TextViewBindingAdapter.
            app.map.state.TextViewExtKt.applyText(this.routeText, viewModelGetItemGetPanelItemGetCarNumberLabel);
            jp.soldario.userapp.domain.model.ui.ImageBinding.loadImage(this.iconImage, viewModelGetItemGetPanelItemGetCarTypeImage);
            app.map.state.TextViewExtKt.applyText(this.statusText, viewModelGetItemGetPanelItemGetCarNumberText);
            // The door count int is passed straight to setVisibility, and the max passengers int
            // is passed the same way for amountText. Those getters must therefore return View
            // visibility constants such as View.VISIBLE or View.GONE.
            this.detailGroup.setVisibility(viewModelGetItemGetPanelItemGetDoorCount);
            // convertColorToDrawable wraps the resolved colour in a ColorDrawable before
            // setBackground receives it.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.detailLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelGetItemGetSeatColor));
            this.amountText.setVisibility(viewModelGetItemGetPanelItemGetMaxPassengers);
            // iconImage gets the car type image and arrowImage gets the company logo icon, both
            // loaded through ImageBinding.loadImage.
            jp.soldario.userapp.domain.model.ui.ImageBinding.loadImage(this.arrowImage, viewModelGetItemGetPanelItemGetCompanyLogoIcon);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            // Only the viewModel id is accepted, and its value is cast to MeterDecorator. Any
            // other id returns false.
            setViewModel((DecoratedOrderItem.MeterDecorator) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
