package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.soldario.userapp.R;
import jp.soldario.userapp.viewmodel.help.HelpActivityViewModel;

/**
 * The mapper's binding of layout help_contact_fragment, the generated subclass of
 * HelpScreenBinding: the header is the included header_menu (slot 11). Dirty bits: 1 title,
 * 2 replyEmail, 4 subject, 8 message, 16 the other variables, 32 full rebind.
 */
public class HelpContactFragmentBinding extends HelpScreenBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = null;
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"header_menu"}, new int[]{11}, new int[]{R.layout.header_menu});
    }

    public HelpContactFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    public HelpContactFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Button) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (SettingsDialogBinding) bindings[11], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[6], (ImageView) bindings[7], (EditText) bindings[8], (EditText) bindings[9],
                (EditText) bindings[10]);
        this.dirtyFlags = -1L;
        setContainedBinding(this.toolbarHeader);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton.setTag(null);
        this.helpIcon.setTag(null);
        this.backIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.bodyText.setTag(null);
        this.searchIcon.setTag(null);
        this.questionInput.setTag(null);
        this.emailInput.setTag(null);
        this.messageInput.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        this.toolbarHeader.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbarHeader.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private void markDirty(long flag) {
        synchronized (this) {
            this.dirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        markDirty(1L);
    }

    @Override
    public void setReplyEmail(String mail) {
        this.replyEmail = mail;
        markDirty(2L);
    }

    @Override
    public void setSubject(String subject) {
        this.subject = subject;
        markDirty(4L);
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
        markDirty(8L);
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        markDirty(16L);
    }

    @Override
    public void setSubmittable(boolean submittable) {
        this.submittable = submittable;
        markDirty(16L);
    }

    @Override
    public void setBodyValid(boolean valid) {
        this.bodyValid = valid;
        markDirty(16L);
    }

    @Override
    public void setMessageValid(boolean valid) {
        this.messageValid = valid;
        markDirty(16L);
    }

    @Override
    public void setSubjectValid(boolean valid) {
        this.subjectValid = valid;
        markDirty(16L);
    }

    @Override
    public void setReplyEmailValid(boolean valid) {
        this.replyEmailValid = valid;
        markDirty(16L);
    }

    @Override
    public void setPickupOrder(boolean pickupOrder) {
        this.pickupOrder = pickupOrder;
        markDirty(16L);
    }

    @Override
    public void setExpenseAccount(String expenseAccount) {
        this.expenseAccount = expenseAccount;
        markDirty(16L);
    }

    @Override
    public void setViewModel(HelpActivityViewModel viewModel) {
        this.viewModel = viewModel;
        markDirty(16L);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (jp.soldario.userapp.BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else if (jp.soldario.userapp.BR.message == variableId) {
            setMessage((String) variable);
        } else if (jp.soldario.userapp.BR.title == variableId) {
            setTitle((String) variable);
        } else if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((HelpActivityViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 33L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, this.title);
        }
        if ((flags & 34L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, this.replyEmail);
        }
        if ((flags & 36L) != 0) {
            TextViewBindingAdapter.setText(this.questionInput, this.subject);
        }
        if ((flags & 40L) != 0) {
            TextViewBindingAdapter.setText(this.messageInput, this.message);
        }
        executeBindingsOn(this.toolbarHeader);
    }
}
