/*
 * Declares the views of a prize-exchange screen, among them a count spinner, an exchange button, a
 * prize image, a web view, a scroll view and a loading view, along with a bindable
 * PointExchangePrizeViewModel. The constructor only stores view references; the view model setter
 * is abstract, and getViewModel reads back the mViewModel field.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.viewmodel.branemex.PointExchangePrizeViewModel;

public abstract class PointExchangePrizeBinding extends ViewDataBinding {
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final AppCompatButton exchangeButton;
    @NonNull
    public final View topDivider;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatSpinner exchangeCountSpinner;
    @NonNull
    public final AppCompatTextView remainingPointsText;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatImageView prizeImage;
    @NonNull
    public final AppCompatTextView prizeDescriptionText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final AppCompatTextView prizeTitleText;
    @NonNull
    public final AppCompatTextView pointsRequiredText;
    @NonNull
    public final View loadingView;
    @NonNull
    public final AppCompatTextView exchangeCountLabel;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final WebView webView;
    /**
     * Bindable view model read by getViewModel.
     */
    @Bindable
    public PointExchangePrizeViewModel mViewModel;

    /**
     * The first View is bottomDivider, the second topDivider, the third loadingView; the text
     * views map in order to title, points, description, price, stock, note, link and footer.
     */
    public PointExchangePrizeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View View
            , View View1
            , AppCompatButton AppCompatButton
            , AppCompatTextView AppCompatTextView
            , AppCompatSpinner AppCompatSpinner
            , AppCompatTextView AppCompatTextView1
            , AppCompatTextView AppCompatTextView2
            , AppCompatImageView AppCompatImageView
            , AppCompatTextView AppCompatTextView3
            , ScrollView ScrollView
            , AppCompatTextView AppCompatTextView4
            , AppCompatTextView AppCompatTextView5
            , View View2
            , AppCompatTextView AppCompatTextView6
            , AppCompatTextView AppCompatTextView7
            , WebView WebView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Text views are assigned by position: AppCompatTextView to titleText, 1 to
        // remainingPointsText, 2 to descriptionText, 3 to prizeDescriptionText, 4 to
        // prizeTitleText, 5 to pointsRequiredText, 6 to exchangeCountLabel and 7 to footerText;
        // keep this order when the argument list changes.
        this.bottomDivider = View;
        this.exchangeButton = AppCompatButton;
        // Of the plain View parameters, View is bottomDivider, View1 is topDivider and View2 is
        // loadingView.
        this.topDivider = View1;
        this.titleText = AppCompatTextView;
        this.exchangeCountSpinner = AppCompatSpinner;
        this.remainingPointsText = AppCompatTextView1;
        this.descriptionText = AppCompatTextView2;
        this.prizeImage = AppCompatImageView;
        this.prizeDescriptionText = AppCompatTextView3;
        this.scrollView = ScrollView;
        this.prizeTitleText = AppCompatTextView4;
        this.pointsRequiredText = AppCompatTextView5;
        this.loadingView = View2;
        this.exchangeCountLabel = AppCompatTextView6;
        this.footerText = AppCompatTextView7;
        this.webView = WebView;
    }
    /**
     * Abstract; the parameter is nullable, so an implementation must accept clearing the view
     * model.
     */
    public abstract void setViewModel(@Nullable PointExchangePrizeViewModel viewModel);

    @Nullable
    public PointExchangePrizeViewModel getViewModel() {
        return mViewModel;
    }
}
