/*
 * Abstract binding for a premium sign-up screen with fourteen views and one nullable view model
 * variable. The views are a logo, a title, a scroll view, a submit button and groups of texts and
 * layouts for price, plan, benefits and footer. The constructor only stores the views it is given,
 * and the subclass implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.soldario.userapp.viewmodel.premium.PremiumJoinViewModel;

public abstract class PremiumJoinBinding extends ViewDataBinding {

    /**
     * Starts null and is never set by this class; assigning it directly bypasses setViewModel.
     */
    @Nullable
    public PremiumJoinViewModel viewModel;

    /**
     * Eight parameters are AppCompatTextView and three are ConstraintLayout, so the subclass must
     * pass views in exactly this order. A swap compiles but binds the wrong view to a field.
     */
    public PremiumJoinBinding(
            Object component,
            View root,
            int dataFieldCount,
            AppCompatImageView logoImage,
            AppCompatTextView titleText,
            ConstraintLayout contentLayout,
            ScrollView scrollView,
            MaterialButton submitButton,
            AppCompatTextView priceText,
            AppCompatTextView planText,
            AppCompatTextView benefitText,
            ConstraintLayout benefitLayout,
            AppCompatTextView benefitTitle,
            ConstraintLayout footerLayout,
            AppCompatTextView footerTitle,
            AppCompatTextView footerSubtitle,
            AppCompatTextView footerNote
    ) {
        super(component, root, dataFieldCount);
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
        this.priceText = priceText;
        this.planText = planText;
        this.benefitText = benefitText;
        this.benefitLayout = benefitLayout;
        this.benefitTitle = benefitTitle;
        this.footerLayout = footerLayout;
        this.footerTitle = footerTitle;
        this.footerSubtitle = footerSubtitle;
        this.footerNote = footerNote;
    }

    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView planText;
    @NonNull
    public final AppCompatTextView benefitText;
    @NonNull
    public final ConstraintLayout benefitLayout;
    @NonNull
    public final AppCompatTextView benefitTitle;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final AppCompatTextView footerTitle;
    @NonNull
    public final AppCompatTextView footerSubtitle;
    @NonNull
    public final AppCompatTextView footerNote;

    public abstract void setViewModel(@Nullable PremiumJoinViewModel value);
}
