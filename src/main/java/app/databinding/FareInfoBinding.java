/*
 * Abstract binding that holds 41 views of a fare information layout and a nullable
 * NormalOrderFareInfoActivityViewModel slot. The constructor copies each view argument into a
 * final field and contains no other logic. setViewModel is left for a subclass.
 */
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

public abstract class FareInfoBinding extends ViewDataBinding {
    public FareInfoBinding(Object obj, View view, int i10, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppBarLayout appBarLayout, View view2, Guideline guideline, AppCompatTextView appCompatTextView, Space space, MaterialButton materialButton, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, MaterialButton materialButton2, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView5, ConstraintLayout constraintLayout3, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, ConstraintLayout constraintLayout4, AppCompatTextView appCompatTextView8, MaterialButton materialButton3, FrameLayout frameLayout, LinearLayoutCompat linearLayoutCompat2, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, ConstraintLayout constraintLayout5, AppCompatTextView appCompatTextView13, ConstraintLayout constraintLayout6, AppCompatTextView appCompatTextView14, FrameLayout frameLayout2, LinearLayoutCompat linearLayoutCompat3, AppCompatTextView appCompatTextView15, AppCompatTextView appCompatTextView16, AppCompatTextView appCompatTextView17, AppCompatTextView appCompatTextView18, AppCompatTextView appCompatTextView19, Toolbar toolbar) {
        // The third argument counts the observable fields the concrete subclass tracks.
        super(obj, view, i10);
        // Assignment follows the parameter order, not the order of the field declarations below.
        // Nineteen arguments are AppCompatTextView and six are ConstraintLayout, so a caller that
        // swaps two same-typed arguments still compiles but fills the wrong field.
        this.bannerLayout = constraintLayout;
        this.bottomLayout = constraintLayout2;
        this.appBarLayout = appBarLayout;
        this.separator = view2;
        this.guideline = guideline;
        this.fareTitle = appCompatTextView;
        this.bottomSpace = space;
        // Of the three MaterialButton arguments, bannerButton takes the first, submitButton the
        // second and bottomButton the third.
        this.bannerButton = materialButton;
        this.iconFirst = appCompatImageView;
        this.iconSecond = appCompatImageView2;
        this.iconThird = appCompatImageView3;
        this.bannerTitle = appCompatTextView2;
        this.labelSecond = appCompatTextView3;
        this.labelThird = appCompatTextView4;
        this.submitButton = materialButton2;
        this.contentList = linearLayoutCompat;
        this.contentTitle = appCompatTextView5;
        this.contentBody = constraintLayout3;
        this.bannerMessage = appCompatTextView6;
        this.bottomMessage = appCompatTextView7;
        this.summaryLayout = constraintLayout4;
        this.noteText = appCompatTextView8;
        this.bottomButton = materialButton3;
        // meterFrame, meterList and meterTitle arrive as a consecutive frame, list and title.
        // predeterminedFrame, predeterminedList and predeterminedTitle follow the same pattern
        // further on.
        this.meterFrame = frameLayout;
        this.meterList = linearLayoutCompat2;
        this.meterTitle = appCompatTextView9;
        this.detailFirst = appCompatTextView10;
        this.detailSecond = appCompatTextView11;
        this.detailThird = appCompatTextView12;
        this.detailLayout = constraintLayout5;
        this.detailLabel = appCompatTextView13;
        this.contentLayout = constraintLayout6;
        this.footerText = appCompatTextView14;
        this.predeterminedFrame = frameLayout2;
        this.predeterminedList = linearLayoutCompat3;
        this.predeterminedTitle = appCompatTextView15;
        this.footerSecond = appCompatTextView16;
        this.footerThird = appCompatTextView17;
        this.headerTitle = appCompatTextView18;
        this.headerSubtitle = appCompatTextView19;
        this.toolbar = toolbar;
    }

    /**
     * Implemented by a subclass; nothing in this class assigns viewModel.
     */
    public abstract void setViewModel(NormalOrderFareInfoActivityViewModel normalOrderFareInfoActivityViewModel);

    /**
     * The 15th constructor argument, right after labelThird's text view; do not confuse it with
     * bannerButton or bottomButton, which share its type.
     */
    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final MaterialButton bannerButton;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout detailLayout;

    /**
     * detailFirst, detailSecond and detailThird are arguments 27 to 29, three text views in a row
     * between meterTitle and detailLayout.
     */
    @NonNull
    public final AppCompatTextView detailFirst;

    @NonNull
    public final AppCompatTextView detailLabel;

    @NonNull
    public final AppCompatTextView detailSecond;

    @NonNull
    public final AppCompatTextView detailThird;

    /**
     * The last of the three LinearLayoutCompat arguments; contentList and meterList take the first
     * two.
     */
    @NonNull
    public final LinearLayoutCompat predeterminedList;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView headerSubtitle;

    @NonNull
    public final AppCompatTextView predeterminedTitle;

    @NonNull
    public final FrameLayout predeterminedFrame;

    /**
     * headerTitle and headerSubtitle are the last two text-view arguments, passed just before the
     * toolbar.
     */
    @NonNull
    public final AppCompatTextView headerTitle;

    @NonNull
    public final AppCompatTextView footerSecond;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView footerThird;

    /**
     * The only Guideline argument, in fifth place, so its type alone pins its position.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * iconFirst, iconSecond and iconThird are arguments 9 to 11 and are the only image views in
     * the constructor.
     */
    @NonNull
    public final AppCompatImageView iconFirst;

    @NonNull
    public final AppCompatImageView iconSecond;

    @NonNull
    public final AppCompatImageView iconThird;

    @NonNull
    public final AppCompatTextView contentTitle;

    @NonNull
    public final LinearLayoutCompat contentList;

    @NonNull
    public final AppCompatTextView bannerTitle;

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
    public final AppCompatTextView bannerMessage;

    @NonNull
    public final ConstraintLayout contentBody;

    @NonNull
    public final AppCompatTextView bottomMessage;

    @NonNull
    public final ConstraintLayout bannerLayout;

    /**
     * The only parameter typed as a bare View, so any view can be passed in fourth place without a
     * type error.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatTextView meterTitle;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final MaterialButton bottomButton;

    @NonNull
    public final FrameLayout meterFrame;

    @NonNull
    public final LinearLayoutCompat meterList;

    @NonNull
    public final ConstraintLayout summaryLayout;

    @NonNull
    public final AppCompatTextView fareTitle;

    /**
     * The only Space argument, in seventh place.
     */
    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final Toolbar toolbar;
}
