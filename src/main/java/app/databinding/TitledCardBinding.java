/*
 * Abstract binding for a card with a title text, a body text and a root ConstraintLayout, set once
 * by the constructor, plus a RideSummary view model field that concrete subclasses assign in
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.summary.RideSummary;

public abstract class TitledCardBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView bodyText;

    public final ConstraintLayout rootLayout;

    public RideSummary viewModel;

    public TitledCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView bodyText, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(RideSummary ViewModel);

}
