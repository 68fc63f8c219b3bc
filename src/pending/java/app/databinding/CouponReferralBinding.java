package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.soldario.userapp.viewmodel.coupon.CouponReferralViewModel;

/**
 * Abstract binding for the coupon referral screen; the views are handed in by a generated
 * subclass.
 */
public abstract class CouponReferralBinding extends ViewDataBinding {
    public final AppCompatImageView firstImageView;
    public final AppCompatImageView secondImageView;

    /**
     * Holds whatever the subclass's setViewModel stored; it is null until one is set.
     */
    public CouponReferralViewModel viewModel;

    /**
     * The view arguments are positional, so a subclass must pass them in this exact order;
     * dividerView is a plain View.
     */
    public CouponReferralBinding(Object bindingComponent, View root, int LocalFieldCount, AppCompatImageView firstImageView, AppCompatImageView secondImageView, AppCompatTextView firstTextView, ConstraintLayout firstContainer, RecyclerView recyclerView, AppCompatImageView thirdImageView, ConstraintLayout secondContainer, AppCompatTextView secondTextView, AppCompatTextView thirdTextView, AppCompatTextView fourthTextView, AppCompatTextView fifthTextView, View dividerView) {
        super(bindingComponent, root, LocalFieldCount);
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.firstTextView = firstTextView;
        this.firstContainer = firstContainer;
        this.recyclerView = recyclerView;
        this.thirdImageView = thirdImageView;
        this.secondContainer = secondContainer;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.dividerView = dividerView;
    }

    public final AppCompatTextView firstTextView;
    public final ConstraintLayout firstContainer;
    public final RecyclerView recyclerView;
    public final AppCompatImageView thirdImageView;
    public final ConstraintLayout secondContainer;
    public final AppCompatTextView secondTextView;
    public final AppCompatTextView thirdTextView;
    public final AppCompatTextView fourthTextView;
    public final AppCompatTextView fifthTextView;
    public final View dividerView;

    public abstract void setViewModel(CouponReferralViewModel viewModel);
}
