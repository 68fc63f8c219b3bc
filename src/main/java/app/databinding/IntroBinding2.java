/*
 * Binds a screen with two EditText inputs to its view model and forwards each text change to a
 * view model callback. The constructor maps the views, creates two after-text-changed adapters
 * with source ids 1 and 2, and calls invalidateAll, so the first executeBindings attaches both
 * watchers. afterTextChanged switches on the source id and calls the model held at event time, so
 * setViewModel only needs to store the model. The loading, country code and profile setters store
 * their values without marking anything dirty.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.callback.ButtonClickListener;
import app.di2.ResourceIds3;
import jp.soldario.userapp.view.custom_view.SystemFitRelativeLayout;
import jp.soldario.userapp.model.datastore.local.config.CountryCodeData;
import jp.soldario.userapp.viewmodel.intro.IntroViewModel;

/**
 * イントロ画面の DataBinding 実装。
 *
 * <p>2 つの入力欄のテキスト変更を ViewModel に通知する。</p>
 *
 * @see IntroViewModel 対応する ViewModel
 */
public class IntroBinding2 extends IntroBinding implements ButtonClickListener.ClickCallback {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds3.toolbar, 3);
        sViewsWithIds.put(ResourceIds3.toolbarContainer, 4);
        sViewsWithIds.put(ResourceIds3.toolbarTitle, 5);
        sViewsWithIds.put(ResourceIds3.emailLayout, 6);
        sViewsWithIds.put(ResourceIds3.emailLabel, 7);
        sViewsWithIds.put(ResourceIds3.passwordLayout, 8);
        sViewsWithIds.put(ResourceIds3.passwordLabel, 9);
        sViewsWithIds.put(ResourceIds3.primaryButton, 10);
        sViewsWithIds.put(ResourceIds3.secondaryButton, 11);
    }

    /**
     * Held alongside the inherited mViewModel. setViewModel writes both fields, and the watcher
     * callback reads this one.
     */
    public IntroViewModel viewModel;

    @NonNull
    public final SystemFitRelativeLayout rootLayout;

    /**
     * Created with source id 1, so changes in the first input reach afterTextChanged case 1 and
     * then onEmailChanged.
     */
    @NonNull
    public final TextViewBindingAdapter.AfterTextChanged emailTextWatcher;

    /**
     * Created with source id 2, so changes in the second input reach afterTextChanged case 2 and
     * then onPasswordChanged.
     */
    @NonNull
    public final TextViewBindingAdapter.AfterTextChanged passwordTextWatcher;

    /**
     * Bit 1 marks a new view model and bit 4 a full rebind. The field is -1 until the
     * constructor's invalidateAll sets it to 4.
     */
    public long mDirtyFlags = -1L;

    public IntroBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indexes 0 to 11, as the constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public IntroBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings
    ) {
        // The third argument, 0, means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(
            bindingComponent,
            root,
            0,
            (Button) bindings[11],
            (LinearLayout) bindings[6],
            (EditText) bindings[1],
            (TextView) bindings[7],
            (LinearLayout) bindings[8],
            (EditText) bindings[2],
            (TextView) bindings[9],
            (Button) bindings[10],
            (Toolbar) bindings[3],
            (FrameLayout) bindings[4],
            (TextView) bindings[5]
        );
        this.firstInput.setTag(null);
        this.rootLayout = (SystemFitRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondInput.setTag(null);
        setRootTag(root);
        // Both watchers must exist before invalidateAll so that executeBindings can attach them.
        passwordTextWatcher = new ButtonClickListener(this, 2);
        emailTextWatcher = new ButtonClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the initial bind that attaches the text watchers; setViewModel only sets bit 1.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void setCountryCode(@Nullable CountryCodeData countryCode) {
        this.mCountryCode = countryCode;
    }

    @Override
    public void setProfile(boolean profile) {
        this.profile = profile;
    }

    @Override
    public void setViewModel(@Nullable IntroViewModel model) {
        this.viewModel = model;
        // Both view model fields receive the same instance. The watchers pick it up on the next
        // text change.
        this.mViewModel = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final void afterTextChanged(int sourceId, @Nullable Editable editable) {
        // Source id 1 goes to onEmailChanged and id 2 to onPasswordChanged; any other id is
        // ignored. A null model drops the edit.
        switch (sourceId) {
            case 1:
                final IntroViewModel emailChangedModel = viewModel;
                if (emailChangedModel != null) {
                    emailChangedModel.onEmailChanged(editable);
                }
                break;
            case 2:
                final IntroViewModel passwordChangedModel = viewModel;
                if (passwordChangedModel != null) {
                    passwordChangedModel.onPasswordChanged(editable);
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock means a concurrent setViewModel leaves its bit
            // for the next pass.
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Watchers are attached only on a full invalidate; a later setViewModel changes nothing here
        // because the watchers read viewModel at event time.
        if ((flags & 4L) != 0L) {
            // Passing null for the before- and on-change callbacks attaches only the after-change
            // watcher. The first input gets emailTextWatcher (id 1) and the second gets
            // passwordTextWatcher (id 2).
            TextViewBindingAdapter.setTextWatcher(firstInput, null, null, emailTextWatcher, null);
            TextViewBindingAdapter.setTextWatcher(secondInput, null, null, passwordTextWatcher, null);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Four variable ids are accepted, and each value is cast to its setter's type. A value of
        // the wrong type throws ClassCastException, and a null for either boolean variable throws
        // NullPointerException on unboxing.
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.countryCode == variableId) {
            setCountryCode((jp.soldario.userapp.model.datastore.local.config.CountryCodeData) variable);
        } else if (jp.soldario.userapp.BR.loading == variableId) {
            setLoading((boolean) variable);
        } else if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((jp.soldario.userapp.viewmodel.intro.IntroViewModel) variable);
        } else if (jp.soldario.userapp.BR.profile == variableId) {
            setProfile((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
