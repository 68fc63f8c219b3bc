/*
 * Abstract binding for the reservation disclaimer layout. It holds the scroll view, the agreement
 * check box and the toolbar. It also holds the content, first, third and bottom sections with
 * their icons, texts and barriers, plus an action button and a list layout. The view model field
 * pairs with an abstract setViewModel that subclasses implement. The static inflate methods
 * inflate the disclaimer layout resource without a parent and cast the result to this type.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class ReservationDisclaimerBinding2 extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatCheckBox agreeCheckBox;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.constraintlayout.widget.Barrier contentBarrier;
    public final androidx.appcompat.widget.AppCompatImageView leadingIcon;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    public final androidx.constraintlayout.widget.ConstraintLayout firstLayout;
    public final androidx.constraintlayout.widget.Barrier firstBarrier;
    public final androidx.appcompat.widget.AppCompatImageView secondIcon;
    public final androidx.appcompat.widget.AppCompatTextView secondTitleText;
    public final androidx.appcompat.widget.AppCompatTextView secondDescriptionText;
    public final androidx.appcompat.widget.LinearLayoutCompat listLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout thirdLayout;
    public final androidx.appcompat.widget.AppCompatImageView thirdIcon;
    public final androidx.appcompat.widget.AppCompatTextView thirdText;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final androidx.constraintlayout.widget.Barrier bottomBarrier;
    public final androidx.appcompat.widget.AppCompatTextView bottomTitleText;
    public final androidx.appcompat.widget.AppCompatImageView bottomIcon;
    public final androidx.appcompat.widget.AppCompatTextView bottomDescriptionText;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.ScrollView scrollView;
    /**
     * Starts null, and nothing in this class assigns it.
     */
    public jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.ReservationDisclaimerDialogFragmentViewModel viewModel;
    /**
     * Parameters are positional and many share a type, such as the AppCompatTextView,
     * ConstraintLayout and Barrier views. A caller that swaps two of the same type still compiles
     * but binds the wrong view. scrollView comes first, and the rest follow the field declaration
     * order.
     */
    public ReservationDisclaimerBinding2(Object localBinding, View root , int localFieldCount, android.widget.ScrollView scrollView, androidx.appcompat.widget.AppCompatCheckBox agreeCheckBox, androidx.constraintlayout.widget.ConstraintLayout contentLayout, androidx.constraintlayout.widget.Barrier contentBarrier, androidx.appcompat.widget.AppCompatImageView leadingIcon, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView descriptionText, androidx.constraintlayout.widget.ConstraintLayout firstLayout, androidx.constraintlayout.widget.Barrier firstBarrier, androidx.appcompat.widget.AppCompatImageView secondIcon, androidx.appcompat.widget.AppCompatTextView secondTitleText, androidx.appcompat.widget.AppCompatTextView secondDescriptionText, androidx.appcompat.widget.LinearLayoutCompat listLayout, androidx.constraintlayout.widget.ConstraintLayout thirdLayout, androidx.appcompat.widget.AppCompatImageView thirdIcon, androidx.appcompat.widget.AppCompatTextView thirdText, com.google.android.material.button.MaterialButton actionButton, androidx.constraintlayout.widget.ConstraintLayout bottomLayout, androidx.constraintlayout.widget.Barrier bottomBarrier, androidx.appcompat.widget.AppCompatTextView bottomTitleText, androidx.appcompat.widget.AppCompatImageView bottomIcon, androidx.appcompat.widget.AppCompatTextView bottomDescriptionText, androidx.appcompat.widget.Toolbar toolbar) {
        super(localBinding, root, localFieldCount);
        this.scrollView = scrollView;
        this.agreeCheckBox = agreeCheckBox;
        this.contentLayout = contentLayout;
        this.contentBarrier = contentBarrier;
        this.leadingIcon = leadingIcon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.firstLayout = firstLayout;
        this.firstBarrier = firstBarrier;
        this.secondIcon = secondIcon;
        this.secondTitleText = secondTitleText;
        this.secondDescriptionText = secondDescriptionText;
        this.listLayout = listLayout;
        this.thirdLayout = thirdLayout;
        this.thirdIcon = thirdIcon;
        this.thirdText = thirdText;
        this.actionButton = actionButton;
        this.bottomLayout = bottomLayout;
        this.bottomBarrier = bottomBarrier;
        this.bottomTitleText = bottomTitleText;
        this.bottomIcon = bottomIcon;
        this.bottomDescriptionText = bottomDescriptionText;
        this.toolbar = toolbar;
    }
    /**
     * Implemented by concrete subclasses; this class gives no behavior for it.
     */
    public abstract void setViewModel(jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.ReservationDisclaimerDialogFragmentViewModel viewModel);
    /**
     * DataBindingUtil.getDefaultComponent returns null unless a default was set through
     * DataBindingUtil.setDefaultComponent.
     */
    public static ReservationDisclaimerBinding2 inflate(android.view.LayoutInflater inflater) {
        // The default component is fetched and passed on to inflation.
        return ReservationDisclaimerBinding2.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ReservationDisclaimerBinding2 inflateWithComponent(android.view.LayoutInflater inflater, Object component) {
        // A null parent with attachToParent false returns a detached root with no parent layout
        // parameters, so the caller must attach it. The cast throws ClassCastException if the
        // layout's generated binding is not this type.
        return (ReservationDisclaimerBinding2)ViewDataBinding.inflateInternal(inflater, ResourceIds4.reservationDisclaimerLayout, null, false, component);
    }
}
