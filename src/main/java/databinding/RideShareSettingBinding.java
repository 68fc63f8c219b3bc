/*
 * Finds the ride share setting screen's four views once by id and installs the detail link's click
 * listener in the constructor, before any view model or handler exists. The listener reads the
 * viewModel and handler fields on each click, so setViewModel and setHandler may come in either
 * order and at any later time; a click before both are set is ignored. setVariable accepts only
 * BR.viewModel, so the handler can be set only through setHandler. Nothing is observed, so the
 * data-binding hooks stay empty.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.soldario.userapp.BR;
import jp.soldario.userapp.R;
import jp.soldario.userapp.view.setting.ride_share.view_model.RideShareSettingActivityViewModel;
import settinglist.RideShareSettingHandler;

/**
 * Binding of layout activity_ride_share_setting (RideShareSettingActivity): the toolbar, the setting's list, the
 * loading view, and the detail link, which reports to the handler with the view model the screen sets.
 */
public class RideShareSettingBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final View loadingView;
    public final View detailLink;
    private RideShareSettingActivityViewModel viewModel;
    private RideShareSettingHandler handler;

    public RideShareSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.loadingView = root.findViewById(R.id.loadingView);
        this.detailLink = root.findViewById(R.id.detailLink);
        // Unlike RideShareDisclaimerBinding, which captures the view model it is given, this
        // listener reads the fields on every click. Replacing the view model or the handler
        // therefore takes effect at once, without installing a new listener.
        detailLink.setOnClickListener(v -> {
            if (handler != null && viewModel != null) {
                handler.onClickDetailLink(viewModel);
            }
        });
        setRootTag(root);
    }

    public void setViewModel(RideShareSettingActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setHandler(RideShareSettingHandler handler) {
        this.handler = handler;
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
        if (variableId == BR.viewModel) {
            setViewModel((RideShareSettingActivityViewModel) variable);
            return true;
        }
        return false;
    }
}
