/*
 * Abstract binding for an alert bar that holds the location layout and message text views, plus a
 * view model field that concrete subclasses such as AlertBarFragmentBinding assign in setViewModel
 * and read when they bind.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.viewmodel.top.AlertBarFragmentViewModel;

public abstract class AlertBarBinding extends ViewDataBinding {

    public final RelativeLayout locationLayout;

    public final TextView messageText;

    public AlertBarFragmentViewModel viewModel;

    public AlertBarBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout locationLayout, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.locationLayout = locationLayout;
        this.messageText = messageText;
    }

    public abstract void setViewModel(AlertBarFragmentViewModel ViewModel);

}
