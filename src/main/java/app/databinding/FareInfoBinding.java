package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import jp.soldario.userapp.viewmodel.fare_info.NormalOrderFareInfoActivityViewModel;

/**
 * Binding for the normal order fare info screen. The constructor takes forty-two views plus the
 * root arguments, and each lands in its field in argument order, so the argument order must match
 * the generated subclass exactly; swapping two views of the same type would compile and silently
 * bind the wrong widget.
 */
public abstract class FareInfoBinding extends ViewDataBinding {
    /**
     * Views of the same type, such as the nineteen text views, are told apart only by position, so
     * reordering this parameter list needs the matching change in every caller.
     */
    public FareInfoBinding(Object obj, View view, int i10, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppBarLayout appBarLayout, View view2, Guideline guideline, AppCompatTextView appCompatTextView, Space space, MaterialButton materialButton, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, MaterialButton materialButton2, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView5, ConstraintLayout constraintLayout3, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, ConstraintLayout constraintLayout4, AppCompatTextView appCompatTextView8, MaterialButton materialButton3, FrameLayout frameLayout, LinearLayoutCompat linearLayoutCompat2, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, ConstraintLayout constraintLayout5, AppCompatTextView appCompatTextView13, ConstraintLayout constraintLayout6, AppCompatTextView appCompatTextView14, FrameLayout frameLayout2, LinearLayoutCompat linearLayoutCompat3, AppCompatTextView appCompatTextView15, AppCompatTextView appCompatTextView16, AppCompatTextView appCompatTextView17, AppCompatTextView appCompatTextView18, AppCompatTextView appCompatTextView19, Toolbar toolbar) {
        super(obj, view, i10);
        this.rootLayout = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.appBar = appBarLayout;
        this.separator = view2;
        this.guideline = guideline;
        this.fareTitle = appCompatTextView;
        this.spacer = space;
        this.confirmButton = materialButton;
        this.iconFirst = appCompatImageView;
        this.iconSecond = appCompatImageView2;
        this.iconThird = appCompatImageView3;
        this.labelFirst = appCompatTextView2;
        this.labelSecond = appCompatTextView3;
        this.labelThird = appCompatTextView4;
        this.actionButton = materialButton2;
        this.infoContainer = linearLayoutCompat;
        this.infoText = appCompatTextView5;
        this.priceContainer = constraintLayout3;
        this.priceFirst = appCompatTextView6;
        this.priceSecond = appCompatTextView7;
        this.summaryLayout = constraintLayout4;
        this.summaryText = appCompatTextView8;
        this.summaryButton = materialButton3;
        this.summaryFrame = frameLayout;
        this.summaryContainer = linearLayoutCompat2;
        this.summaryLabel = appCompatTextView9;
        this.detailFirst = appCompatTextView10;
        this.detailSecond = appCompatTextView11;
        this.detailThird = appCompatTextView12;
        this.detailLayout = constraintLayout5;
        this.detailLabel = appCompatTextView13;
        this.footerLayout = constraintLayout6;
        this.footerText = appCompatTextView14;
        this.footerFrame = frameLayout2;
        this.footerContainer = linearLayoutCompat3;
        this.footerFirst = appCompatTextView15;
        this.footerSecond = appCompatTextView16;
        this.footerThird = appCompatTextView17;
        this.footerFourth = appCompatTextView18;
        this.footerFifth = appCompatTextView19;
        this.toolbar = toolbar;
    }

    /**
     * Subclasses store the model and schedule a rebind; the field below holds the last model set
     * and may be null before the first call.
     */
    public abstract void setViewModel(NormalOrderFareInfoActivityViewModel normalOrderFareInfoActivityViewModel);

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final AppCompatTextView detailFirst;

    @NonNull
    public final AppCompatTextView detailLabel;

    @NonNull
    public final AppCompatTextView detailSecond;

    @NonNull
    public final AppCompatTextView detailThird;

    @NonNull
    public final LinearLayoutCompat footerContainer;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final AppCompatTextView footerFifth;

    @NonNull
    public final AppCompatTextView footerFirst;

    @NonNull
    public final FrameLayout footerFrame;

    @NonNull
    public final AppCompatTextView footerFourth;

    @NonNull
    public final AppCompatTextView footerSecond;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView footerThird;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView iconFirst;

    @NonNull
    public final AppCompatImageView iconSecond;

    @NonNull
    public final AppCompatImageView iconThird;

    @NonNull
    public final AppCompatTextView infoText;

    @NonNull
    public final LinearLayoutCompat infoContainer;

    @NonNull
    public final AppCompatTextView labelFirst;

    @NonNull
    public final AppCompatTextView labelSecond;

    @NonNull
    public final AppCompatTextView labelThird;

    /**
     * Nullable because it stays null until setViewModel is called.
     */
    @Nullable
    public NormalOrderFareInfoActivityViewModel viewModel;

    @NonNull
    public final AppCompatTextView priceFirst;

    @NonNull
    public final ConstraintLayout priceContainer;

    @NonNull
    public final AppCompatTextView priceSecond;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatTextView summaryLabel;

    @NonNull
    public final AppCompatTextView summaryText;

    @NonNull
    public final MaterialButton summaryButton;

    @NonNull
    public final FrameLayout summaryFrame;

    @NonNull
    public final LinearLayoutCompat summaryContainer;

    @NonNull
    public final ConstraintLayout summaryLayout;

    @NonNull
    public final AppCompatTextView fareTitle;

    @NonNull
    public final Space spacer;

    @NonNull
    public final Toolbar toolbar;
}
