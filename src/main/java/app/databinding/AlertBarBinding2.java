/*
 * Holds direct references to the container, icon and message views of an alert bar layout. It also
 * declares the setter through which a concrete subclass receives the alert bar's view model.
 */
package app.databinding;

import android.view.View;

import jp.soldario.userapp.viewmodel.top.AlertBarFragmentViewModel;

public abstract class AlertBarBinding2 extends androidx.databinding.ViewDataBinding {
    public final android.view.View container;
    public final android.widget.ImageView icon;
    public final android.widget.TextView message;
    public AlertBarFragmentViewModel viewModel;

    public AlertBarBinding2(Object bindingComponent, View root, int localFieldCount
        , android.view.View container
        , android.widget.ImageView icon
        , android.widget.TextView message
    ) {
        // The view fields are assigned only after super returns, so they are still null while the
        // base ViewDataBinding constructor runs.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.message = message;
    }
    public abstract void setViewModel(AlertBarFragmentViewModel ViewModel);

}
