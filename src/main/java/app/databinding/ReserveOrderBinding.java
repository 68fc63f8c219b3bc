/*
 * Abstract binding base for the reserve order layout that holds two buttons, a divider, a title,
 * the root layout, a RecyclerView and a WebView. Its static helpers inflate that layout and return
 * the result as this type. Inflation goes through ViewDataBinding.inflateInternal, and the binding
 * it produces for the layout is cast to ReserveOrderBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.di2.ResourceIds4;

public abstract class ReserveOrderBinding extends ViewDataBinding {

    public final MaterialButton primaryButton;

    public final View divider;

    public final AppCompatTextView titleView;

    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public final MaterialButton secondaryButton;

    public final WebView webView;

    public ReserveOrderBinding(Object obj, View view, int localFieldCount, MaterialButton materialButton, View view2, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout, RecyclerView recyclerView, MaterialButton materialButton2, WebView webView) {
        super(obj, view, localFieldCount);
        this.primaryButton = materialButton;
        this.divider = view2;
        this.titleView = appCompatTextView;
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.secondaryButton = materialButton2;
        this.webView = webView;
    }

    public static ReserveOrderBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Same as inflateWithOwner with no binding component.
        return inflateWithOwner(layoutInflater, null);
    }

    public static ReserveOrderBinding inflateWithOwner(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy; obj is passed on as the binding component.
        return (ReserveOrderBinding) ViewDataBinding.inflateInternal(layoutInflater, ResourceIds4.layoutReserveOrder, null, false, obj);
    }

}
