/*
 * Binds a RouteLabelInfo to a receipt detail layout with a title, two groups of container, icon
 * and three text views, and a footer. Views in slots 1 to 12 come from tags, slots 13 to 17 are
 * spaces, barriers and a view found by id, and all are handed to the ReceiptDetailBinding
 * superclass. setViewModel flags bit 1 and invalidateAll flags bit 2. When either bit is set,
 * executeBindings reads the model and its two RouteInfo2 entries and rewrites every bound view.
 */
package app.databinding;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.di2.ResourceIds3;
import app.map.pin.RouteInfo2;
import app.map.state.TextViewExtKt;
import app.map.style.RouteLabelInfo;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.domain.model.ui.TextColor;
import jp.soldario.userapp.domain.model.ui.TextColorBinding;

public class PriceInfoBinding extends ReceiptDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids map to slots 13 to 17, and mapBindings is given 18 so the array reaches index
        // 17. These views are only passed to the superclass; they get no tag clearing and no
        // binding.
        sViewsWithIds.put(ResourceIds3.titleLeft, 13);
        sViewsWithIds.put(ResourceIds3.titleGuide, 14);
        sViewsWithIds.put(ResourceIds3.titleRight, 15);
        sViewsWithIds.put(ResourceIds3.footerGuide, 16);
        sViewsWithIds.put(ResourceIds3.amountGuide, 17);
    }

    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout root;

    public PriceInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds)
        );
    }

    public PriceInfoBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        // The slots are not passed in index order (14, 17, 12, 13, 16, 2, 6, 3, 4, 5, 7, 11, 8, 9,
        // 10, 15, 1). Any change must follow the superclass constructor's parameter order, not the
        // slot numbers.
        super(
                bindingComponent,
                root,
                0,
                (Space) bindings[14],
                (Space) bindings[17],
                (AppCompatTextView) bindings[12],
                (Barrier) bindings[13],
                (Barrier) bindings[16],
                (ConstraintLayout) bindings[2],
                (AppCompatImageView) bindings[6],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5],
                (ConstraintLayout) bindings[7],
                (AppCompatImageView) bindings[11],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[10],
                (View) bindings[15],
                (AppCompatTextView) bindings[1]
        );

        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);

        // Tag clearing covers only the twelve tag-mapped views in slots 1 to 12; the id-found
        // views in slots 13 to 17 are skipped.
        this.titleText.setTag(null);

        this.container.setTag(null);
        this.iconImage.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.amountText.setTag(null);

        this.itemContainer.setTag(null);
        this.itemIcon.setTag(null);
        this.itemLabel.setTag(null);
        this.itemValue.setTag(null);
        this.itemAmount.setTag(null);

        this.footerText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable RouteLabelInfo viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Listeners are notified before the rebind is scheduled, so they see the new field value
        // while the views still show the old one.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;

        // sync bit to local variable
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        // The model field is read once into a local, so every view in this pass uses the same
        // instance even if setViewModel runs meanwhile.
        RouteLabelInfo viewModelObj = viewModel;
        // Mask 3 takes both the view-model and invalidation bits, so every view below is rewritten
        // on either one; there are no finer-grained updates.
        long viewModelChanged = dirtyFlagsLocal & 3;
        // These two keep their declared defaults on paths that do not assign them: titleVisibility
        // stays 0 (View.VISIBLE) with a null model, and route2IconTint stays null when route2 is
        // null.
        int titleVisibility = 0;
        TextColor route2IconTint = null;
        Drawable route1Background = null;
        int route2Visibility;
        int route1Visibility;
        int route1IconVisibility;
        int textRes;
        int route2IconVisibility;
        int route1TextRes;
        Text route1Text;
        Typeface route2Typeface;
        Text route2Text;
        TextColor route1TextColor;
        Drawable route2Background;
        TextColor route1IconTint;
        Typeface route1Typeface;
        int footerVisibility;
        TextColor route2TextColor;

        if (viewModelChanged != 0) {
            RouteInfo2 route1;
            RouteInfo2 route2;
            int route1BackgroundRes;
            // route2's background id is an Integer that may be null, while route1's is a plain
            // int, which is why only route2's id goes through safeUnbox.
            Integer route2BackgroundRes;
            if (viewModelObj != null) {
                route1 = viewModelObj.getRoute1();
                route2 = viewModelObj.getRoute2();
                route2Visibility = viewModelObj.getRoute2Visibility();
                route1BackgroundRes = viewModelObj.getRoute1BackgroundRes();
                route1Visibility = viewModelObj.getRoute1Visibility();
                titleVisibility = viewModelObj.getTitleVisibility();
                route1IconVisibility = viewModelObj.getRoute1IconVisibility();
                route2BackgroundRes = viewModelObj.getRoute2BackgroundRes();
                textRes = viewModelObj.getTextRes();
                route2IconVisibility = viewModelObj.getRoute2IconVisibility();
                footerVisibility = viewModelObj.getFooterVisibility();
            } else {
                // With a null model every visibility is 0, which is View.VISIBLE, so both route
                // groups, the footer and the title are left shown.
                footerVisibility = 0;
                route2Visibility = 0;
                route1BackgroundRes = 0;
                route1Visibility = 0;
                titleVisibility = 0;
                route1IconVisibility = 0;
                textRes = 0;
                route2IconVisibility = 0;
                route1 = null;
                route2 = null;
                route2BackgroundRes = null;
            }

            // Each route is read field by field. A missing route leaves its text, colours, tint
            // and typeface null, and for route1 its text resource 0.
            if (route1 != null) {
                route1Text = route1.getText();
                route1TextRes = route1.getTextRes();
                route1IconTint = route1.getIconTint();
                route1Typeface = route1.getTypeface();
                route1TextColor = route1.getTextColor();
            } else {
                route1TextRes = 0;
                route1Text = null;
                route1TextColor = null;
                route1IconTint = null;
                route1Typeface = null;
            }

            if (route2 != null) {
                route2IconTint = route2.getIconTint();
                route2Typeface = route2.getTypeface();
                route2Text = route2.getText();
                route2TextColor = route2.getTextColor();
            } else {
                route2TextColor = null;
                route2Typeface = null;
                route2Text = null;
            }

            // Runs even with a null view model; resource id 0 leaves the background null.
            route1Background = route1BackgroundRes != 0
                    ? getRoot().getContext().getDrawable(route1BackgroundRes) : null;
            // Example: a null Integer from getRoute2BackgroundRes unboxes to 0 through safeUnbox,
            // so route2Background becomes null instead of throwing NullPointerException. A
            // non-zero id is loaded as a drawable through the root view's context.
            int route2BackgroundResValue = ViewDataBinding.safeUnbox(route2BackgroundRes);
            route2Background = route2BackgroundResValue != 0
                    ? getRoot().getContext().getDrawable(route2BackgroundResValue) : null;
        } else {
            route2Visibility = 0;
            route1Visibility = 0;
            route1IconVisibility = 0;
            textRes = 0;
            route2IconVisibility = 0;
            route1TextRes = 0;
            footerVisibility = 0;
            route2Background = null;
            route1IconTint = null;
            route1TextColor = null;
            route1Typeface = null;
            route2Typeface = null;
            route1Text = null;
            route2IconTint = null;
            route2TextColor = null;
            route2Text = null;
        }

        // Cross-assignments to keep when editing: valueText and itemLabel both show textRes,
        // itemValue shows route1's text resource in route1's typeface, valueText uses route2's
        // typeface, and footerText repeats route1's text.
        if (viewModelChanged != 0) {
            this.titleText.setVisibility(titleVisibility);
            // ViewBindingAdapter.setBackground with a null drawable removes any background the
            // container had.
            ViewBindingAdapter.setBackground(this.container, route1Background);
            this.container.setVisibility(route1Visibility);
            this.iconImage.setVisibility(route1IconVisibility);
            TextColorBinding.applyTintSource(this.iconImage, route1IconTint);
            this.labelText.setText(route1TextRes);
            TextColorBinding.applyTextColor(this.labelText, route1TextColor);
            this.labelText.setTypeface(route1Typeface);
            this.valueText.setText(textRes);
            this.valueText.setTypeface(route2Typeface);
            TextViewExtKt.applyText(this.amountText, route1Text);
            TextColorBinding.applyTextColor(this.amountText, route1TextColor);
            this.amountText.setTypeface(route1Typeface);
            ViewBindingAdapter.setBackground(this.itemContainer, route2Background);
            this.itemContainer.setVisibility(route2Visibility);
            this.itemIcon.setVisibility(route2IconVisibility);
            TextColorBinding.applyTintSource(this.itemIcon, route2IconTint);
            this.itemLabel.setText(textRes);
            TextColorBinding.applyTextColor(this.itemLabel, route2TextColor);
            this.itemLabel.setTypeface(route2Typeface);
            this.itemValue.setText(route1TextRes);
            this.itemValue.setTypeface(route1Typeface);
            TextViewExtKt.applyText(this.itemAmount, route2Text);
            TextColorBinding.applyTextColor(this.itemAmount, route2TextColor);
            this.itemAmount.setTypeface(route2Typeface);
            TextViewExtKt.applyText(this.footerText, route1Text);
            this.footerText.setVisibility(footerVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is handled; other ids return false without touching the
        // current model.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((RouteLabelInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
