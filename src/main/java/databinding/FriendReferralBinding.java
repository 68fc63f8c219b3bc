package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.R;

/**
 * Binding of layout friend_referral (FriendReferralActivity): the toolbar and the view shown once the referral
 * fragment reports that the share sheet was shown. It binds no variables.
 */
public class FriendReferralBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final View shareSheetShownView;

    public FriendReferralBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.shareSheetShownView = root.findViewById(R.id.share_sheet_shown_view);
        setRootTag(root);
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
        return false;
    }
}
