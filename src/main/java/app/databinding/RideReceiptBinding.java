/*
 * Keeps direct references to every view of the screen driven by RideReceiptActivityViewModel, plus
 * that view model. The views are four image views, twenty-five text views, nine constraint
 * layouts, a rating bar and an action button. The constructor only stores what it is handed.
 * Filling the views is left to the concrete subclass, which receives the view model through the
 * abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import jp.soldario.userapp.view.ride_receipt.view_model.RideReceiptActivityViewModel;

public abstract class RideReceiptBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView firstImageView;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final AppCompatTextView thirdTextView;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final AppCompatTextView fourthTextView;

  @NonNull
  public final AppCompatTextView fifthTextView;

  @NonNull
  public final AppCompatTextView sixthTextView;

  @NonNull
  public final AppCompatTextView seventhTextView;

  @NonNull
  public final AppCompatTextView eighthTextView;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final AppCompatTextView ninthTextView;

  @NonNull
  public final AppCompatTextView tenthTextView;

  @NonNull
  public final AppCompatTextView eleventhTextView;

  /**
   * This comes from an external rating-bar library rather than the platform widgets, so its
   * setters and listeners are that library's.
   */
  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final AppCompatTextView twelfthTextView;

  @NonNull
  public final ConstraintLayout fifthLayout;

  @NonNull
  public final AppCompatTextView thirteenthTextView;

  @NonNull
  public final AppCompatTextView fourteenthTextView;

  @NonNull
  public final ConstraintLayout sixthLayout;

  @NonNull
  public final AppCompatTextView fifteenthTextView;

  @NonNull
  public final AppCompatTextView sixteenthTextView;

  @NonNull
  public final AppCompatTextView seventeenthTextView;

  @NonNull
  public final ConstraintLayout seventhLayout;

  @NonNull
  public final AppCompatTextView eighteenthTextView;

  @NonNull
  public final AppCompatTextView nineteenthTextView;

  @NonNull
  public final ConstraintLayout eighthLayout;

  @NonNull
  public final AppCompatTextView twentiethTextView;

  @NonNull
  public final AppCompatTextView twentyFirstTextView;

  @NonNull
  public final AppCompatImageView thirdImageView;

  /**
   * A plain platform Button, unlike the AppCompat text and image views around it.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppCompatTextView twentySecondTextView;

  @NonNull
  public final AppCompatImageView fourthImageView;

  @NonNull
  public final ConstraintLayout ninthLayout;

  @NonNull
  public final AppCompatTextView twentyThirdTextView;

  @NonNull
  public final AppCompatTextView twentyFourthTextView;

  @NonNull
  public final AppCompatTextView twentyFifthTextView;

  /**
   * Public and non-final, so code can write it directly. setViewModel is the declared way to
   * supply the view model, and a direct write skips whatever that implementation does.
   */
  public RideReceiptActivityViewModel mViewModel;

  public RideReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView firstImageView, AppCompatImageView secondImageView,
      AppCompatTextView firstTextView, ConstraintLayout firstLayout,
      AppCompatTextView secondTextView, AppCompatTextView thirdTextView,
      ConstraintLayout secondLayout, AppCompatTextView fourthTextView,
      AppCompatTextView fifthTextView, AppCompatTextView sixthTextView,
      AppCompatTextView seventhTextView, AppCompatTextView eighthTextView,
      ConstraintLayout thirdLayout, AppCompatTextView ninthTextView,
      AppCompatTextView tenthTextView, AppCompatTextView eleventhTextView,
      SimpleRatingBar ratingBar, ConstraintLayout fourthLayout,
      AppCompatTextView twelfthTextView, ConstraintLayout fifthLayout,
      AppCompatTextView thirteenthTextView, AppCompatTextView fourteenthTextView,
      ConstraintLayout sixthLayout, AppCompatTextView fifteenthTextView,
      AppCompatTextView sixteenthTextView, AppCompatTextView seventeenthTextView,
      ConstraintLayout seventhLayout, AppCompatTextView eighteenthTextView,
      AppCompatTextView nineteenthTextView, ConstraintLayout eighthLayout,
      AppCompatTextView twentiethTextView, AppCompatTextView twentyFirstTextView,
      AppCompatImageView thirdImageView, Button actionButton,
      AppCompatTextView twentySecondTextView, AppCompatImageView fourthImageView,
      ConstraintLayout ninthLayout, AppCompatTextView twentyThirdTextView,
      AppCompatTextView twentyFourthTextView, AppCompatTextView twentyFifthTextView) {
    // The base class gets the binding component, root view and count of observed local fields
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.firstTextView = firstTextView;
    this.firstLayout = firstLayout;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.secondLayout = secondLayout;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.thirdLayout = thirdLayout;
    this.ninthTextView = ninthTextView;
    this.tenthTextView = tenthTextView;
    this.eleventhTextView = eleventhTextView;
    this.ratingBar = ratingBar;
    this.fourthLayout = fourthLayout;
    this.twelfthTextView = twelfthTextView;
    this.fifthLayout = fifthLayout;
    this.thirteenthTextView = thirteenthTextView;
    this.fourteenthTextView = fourteenthTextView;
    this.sixthLayout = sixthLayout;
    this.fifteenthTextView = fifteenthTextView;
    this.sixteenthTextView = sixteenthTextView;
    this.seventeenthTextView = seventeenthTextView;
    this.seventhLayout = seventhLayout;
    this.eighteenthTextView = eighteenthTextView;
    this.nineteenthTextView = nineteenthTextView;
    this.eighthLayout = eighthLayout;
    this.twentiethTextView = twentiethTextView;
    this.twentyFirstTextView = twentyFirstTextView;
    this.thirdImageView = thirdImageView;
    this.actionButton = actionButton;
    this.twentySecondTextView = twentySecondTextView;
    this.fourthImageView = fourthImageView;
    this.ninthLayout = ninthLayout;
    this.twentyThirdTextView = twentyThirdTextView;
    this.twentyFourthTextView = twentyFourthTextView;
    this.twentyFifthTextView = twentyFifthTextView;
  }

  /**
   * Accepts null. What a null view model leaves in the views is decided by the concrete subclass.
   */
  public abstract void setViewModel(@Nullable RideReceiptActivityViewModel viewModel);
}
