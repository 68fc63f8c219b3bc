/*
 * Holds references to a web-content screen's views (a web view, a nested scroll view, a recycler
 * list and three text views). It declares no bindable variables or inflate helpers; the
 * constructor only stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WebContentBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatTextView footerText;

    public WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView AppCompatTextView
            , RecyclerView RecyclerView
            , AppCompatTextView AppCompatTextView1
            , AppCompatTextView AppCompatTextView2
            , NestedScrollView NestedScrollView
            , WebView WebView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Text views are mapped by position: AppCompatTextView to titleText, 1 to descriptionText,
        // 2 to footerText.
        this.titleText = AppCompatTextView;
        this.recyclerView = RecyclerView;
        this.descriptionText = AppCompatTextView1;
        this.footerText = AppCompatTextView2;
        this.scrollView = NestedScrollView;
        this.webView = WebView;
    }
}
