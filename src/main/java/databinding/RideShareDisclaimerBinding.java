/*
 * Holds the ride share disclaimer screen's four views, each found by id once in the constructor,
 * and routes the agreement box and the confirm button to the view model last passed to
 * setViewModel, either directly or through setVariable with BR.viewModel. No field here is
 * observed, so hasPendingBindings is always false and executeBindings has nothing to apply; the
 * views change only through those listeners. Passing null removes both listeners, and the box and
 * the button then report nothing.
 */
package databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.BR;
import jp.soldario.userapp.R;
import jp.soldario.userapp.view.ride_share_disclaimer.view_model.RideShareDisclaimerActivityViewModel;

/**
 * Binding of layout ride_share_disclaimer (RideShareDisclaimerActivity): the toolbar, the progress, and the agreement
 * box and confirm button, which report to the view model the screen sets.
 */
public class RideShareDisclaimerBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final View progress;
    public final CompoundButton checkBox;
    public final View confirmButton;
    private RideShareDisclaimerActivityViewModel viewModel;

    public RideShareDisclaimerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.progress = root.findViewById(R.id.progress);
        this.checkBox = root.findViewById(R.id.checkBox);
        this.confirmButton = root.findViewById(R.id.confirmButton);
        setRootTag(root);
    }

    public RideShareDisclaimerActivityViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(RideShareDisclaimerActivityViewModel viewModel) {
        this.viewModel = viewModel;
        // Each call replaces the box's listener rather than adding one, so after setViewModel(a)
        // and then setViewModel(b) only b hears checked changes. The lambda captures the
        // parameter, not the field, so each listener stays tied to the view model it was made
        // with.
        checkBox.setOnCheckedChangeListener(viewModel == null ? null
                : (CompoundButton.OnCheckedChangeListener) (button, checked) -> viewModel.onCheckedChange(checked));
        confirmButton.setOnClickListener(viewModel == null ? null : (View.OnClickListener) v -> viewModel.onConfirm());
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, which data binding reads as this layout having no such
        // variable.
        if (variableId == BR.viewModel) {
            setViewModel((RideShareDisclaimerActivityViewModel) variable);
            return true;
        }
        return false;
    }
}
