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

/**
 * Base binding for the point exchange prize screen, driven by a PointExchangePrizeViewModel.
 */
public abstract class PointExchangePrizeBinding extends ViewDataBinding {
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final View topDivider;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatSpinner pointSpinner;
    @NonNull
    public final AppCompatTextView pointsText;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatImageView prizeImage;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final AppCompatTextView stockText;
    @NonNull
    public final AppCompatTextView noteText;
    @NonNull
    public final View separatorView;
    @NonNull
    public final AppCompatTextView linkText;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final WebView webView;
    @Bindable
    public PointExchangePrizeViewModel mViewModel;

    /**
     * The first View is bottomDivider, the second topDivider, the third separatorView; the text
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
        this.bottomDivider = View;
        this.submitButton = AppCompatButton;
        this.topDivider = View1;
        this.titleText = AppCompatTextView;
        this.pointSpinner = AppCompatSpinner;
        this.pointsText = AppCompatTextView1;
        this.descriptionText = AppCompatTextView2;
        this.prizeImage = AppCompatImageView;
        this.priceText = AppCompatTextView3;
        this.scrollView = ScrollView;
        this.stockText = AppCompatTextView4;
        this.noteText = AppCompatTextView5;
        this.separatorView = View2;
        this.linkText = AppCompatTextView6;
        this.footerText = AppCompatTextView7;
        this.webView = WebView;
    }
    public abstract void setViewModel(@Nullable PointExchangePrizeViewModel viewModel);
}
