/*
 * Declares the views of a credit-card registration form and a bindable RegisterCreditCardViewModel
 * whose setter a concrete subclass implements. The views are card-number, expiry and CVV inputs
 * with their layouts, save and cancel buttons, a toolbar, title, error and footer texts, and a
 * scan image. The class itself only stores the view references passed to its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.soldario.userapp.viewmodel.intro.RegisterCreditCardViewModel;

public abstract class RegisterCreditCardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatEditText cardNumberEdit;
    @NonNull
    public final LinearLayoutCompat cvvLayout;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * The annotation only silences unused-field warnings for this reference; the field is still
     * assigned in the constructor.
     */
    @SuppressWarnings("unused")
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ScrollView scrollView;
    @SuppressWarnings("unused")
    @NonNull
    public final AppCompatImageView scanImage;
    @NonNull
    public final LinearLayoutCompat buttonLayout;
    @NonNull
    public final FrameLayout cardFrame;
    @NonNull
    public final MaterialButton cancelButton;
    @SuppressWarnings("unused")
    @NonNull
    public final LinearLayoutCompat cardNumberLayout;
    @NonNull
    public final RelativeLayout formLayout;
    @NonNull
    public final AppCompatEditText expiryEdit;
    @NonNull
    public final LinearLayoutCompat expiryLayout;
    @NonNull
    public final FrameLayout cvvFrame;
    @NonNull
    public final AppCompatTextView errorText;
    @Bindable
    public RegisterCreditCardViewModel mViewModel;

    public RegisterCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout ConstraintLayout
            , FrameLayout FrameLayout
            , AppCompatEditText AppCompatEditText
            , LinearLayoutCompat LinearLayoutCompat
            , AppCompatEditText AppCompatEditText1
            , LinearLayoutCompat LinearLayoutCompat1
            , FrameLayout FrameLayout1
            , AppCompatImageView AppCompatImageView
            , LinearLayoutCompat LinearLayoutCompat2
            , MaterialButton MaterialButton
            , MaterialButton MaterialButton1
            , RelativeLayout RelativeLayout
            , ScrollView ScrollView
            , LinearLayoutCompat LinearLayoutCompat3
            , AppCompatTextView AppCompatTextView
            , AppCompatTextView AppCompatTextView1
            , Toolbar Toolbar
            , AppCompatTextView AppCompatTextView2
    ) {
        // Same-typed parameters map by position, not name: LinearLayoutCompat to cardNumberLayout,
        // 1 to expiryLayout, 2 to cvvLayout, 3 to buttonLayout; FrameLayout to cardFrame, 1 to
        // cvvFrame; AppCompatEditText to cardNumberEdit, 1 to expiryEdit; MaterialButton to
        // saveButton, 1 to cancelButton; AppCompatTextView to titleText, 1 to errorText, 2 to
        // footerText.
        super(_bindingComponent, _root, _localFieldCount);
        this.footerText = AppCompatTextView2;
        this.cardNumberEdit = AppCompatEditText;
        this.cvvLayout = LinearLayoutCompat2;
        this.titleText = AppCompatTextView;
        this.rootLayout = ConstraintLayout;
        this.saveButton = MaterialButton;
        this.toolbar = Toolbar;
        this.scrollView = ScrollView;
        this.scanImage = AppCompatImageView;
        this.buttonLayout = LinearLayoutCompat3;
        this.cardFrame = FrameLayout;
        this.cancelButton = MaterialButton1;
        this.cardNumberLayout = LinearLayoutCompat;
        this.formLayout = RelativeLayout;
        this.expiryEdit = AppCompatEditText1;
        this.expiryLayout = LinearLayoutCompat1;
        this.cvvFrame = FrameLayout1;
        this.errorText = AppCompatTextView1;
    }
    public abstract void setViewModel(@Nullable RegisterCreditCardViewModel viewModel);
}
