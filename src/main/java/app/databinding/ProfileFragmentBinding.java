/*
 * Holds typed references to every view of the profile screen: header and contact texts, address,
 * detail, badge, status, rating, coupon and footer sections, a list, and several divider and
 * banner views. It also holds an included header binding and the screen's view model. All view
 * fields are final and set by the constructor, so the set of views cannot change once the binding
 * is built. The view model is the only mutable field, and the concrete subclass supplies it
 * through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.soldario.userapp.view.profile.view_model.ProfileFragmentViewModel;

public abstract class ProfileFragmentBinding extends ViewDataBinding {

    /**
     * Unlike the other fields, this is a nested binding object for an included layout rather than
     * a view. The included layout's views are reached through its own fields.
     */
    public final SettingsDialogBinding headerView;

    public final AppCompatTextView bannerText;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout addressLayout;

    public final AppCompatTextView addressLabelText;

    public final AppCompatTextView addressText;

    public final ConstraintLayout badgeLayout;

    public final AppCompatTextView badgeText;

    public final ConstraintLayout couponLayout;

    public final AppCompatTextView couponText;

    public final AppCompatTextView couponValue;

    public final AppCompatTextView detailText;

    public final AppCompatTextView emailText;

    public final AppCompatTextView expiryText;

    public final AppCompatTextView expiryValue;

    public final ConstraintLayout footerLayout;

    public final AppCompatTextView footerLink;

    public final AppCompatTextView footerText;

    public final AppCompatTextView levelText;

    public final AppCompatTextView nameText;

    public final AppCompatTextView phoneText;

    public final AppCompatTextView pointsText;

    public final ConstraintLayout ratingLayout;

    public final AppCompatTextView ratingLabel;

    public final AppCompatTextView ratingText;

    public final AppCompatTextView ratingValue;

    public final AppCompatTextView rankText;

    public final RecyclerView recyclerView;

    public final ConstraintLayout statusLayout;

    public final AppCompatTextView statusText;

    public final AppCompatTextView titleText;

    /**
     * bannerView, dividerView, dividerTop and dividerBottom are plain Views, so only generic View
     * methods apply to them without a cast.
     */
    public final View bannerView;

    public final View dividerView;

    public final View dividerTop;

    public final View dividerBottom;

    public final ConstraintLayout detailLayout;

    public final AppCompatTextView statusValue;

    /**
     * Not assigned by the constructor, so it stays null until a subclass stores a model.
     */
    public ProfileFragmentViewModel viewModel;

    /**
     * Each argument is assigned by name, but the parameter order differs from the order in which
     * the fields are declared. Dozens of same-typed text and layout parameters sit side by side,
     * so swapping two compiles without error and binds the wrong view. A caller must follow this
     * parameter list exactly.
     */
    public ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText, ConstraintLayout headerLayout, AppCompatTextView nameText, AppCompatTextView emailText, View dividerView, RecyclerView recyclerView, AppCompatTextView phoneText, AppCompatTextView addressText, ConstraintLayout addressLayout, AppCompatTextView addressLabelText, ConstraintLayout detailLayout, AppCompatTextView detailText, ConstraintLayout badgeLayout, AppCompatTextView badgeText, AppCompatTextView pointsText, AppCompatTextView levelText, AppCompatTextView rankText, ConstraintLayout statusLayout, AppCompatTextView statusText, AppCompatTextView statusValue, SettingsDialogBinding headerView, AppCompatTextView bannerText, View bannerView, AppCompatTextView ratingText, ConstraintLayout ratingLayout, AppCompatTextView ratingLabel, AppCompatTextView ratingValue, AppCompatTextView couponText, ConstraintLayout couponLayout, AppCompatTextView couponValue, AppCompatTextView expiryText, AppCompatTextView expiryValue, View dividerTop, View dividerBottom, ConstraintLayout footerLayout, AppCompatTextView footerText, AppCompatTextView footerLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.nameText = nameText;
        this.emailText = emailText;
        this.dividerView = dividerView;
        this.recyclerView = recyclerView;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.addressLayout = addressLayout;
        this.addressLabelText = addressLabelText;
        this.detailLayout = detailLayout;
        this.detailText = detailText;
        this.badgeLayout = badgeLayout;
        this.badgeText = badgeText;
        this.pointsText = pointsText;
        this.levelText = levelText;
        this.rankText = rankText;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
        this.statusValue = statusValue;
        this.headerView = headerView;
        this.bannerText = bannerText;
        this.bannerView = bannerView;
        this.ratingText = ratingText;
        this.ratingLayout = ratingLayout;
        this.ratingLabel = ratingLabel;
        this.ratingValue = ratingValue;
        this.couponText = couponText;
        this.couponLayout = couponLayout;
        this.couponValue = couponValue;
        this.expiryText = expiryText;
        this.expiryValue = expiryValue;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.footerLink = footerLink;
    }

    /**
     * Abstract, so the subclass decides how a new view model is stored and rebound.
     */
    public abstract void setViewModel(ProfileFragmentViewModel viewModel);
}
