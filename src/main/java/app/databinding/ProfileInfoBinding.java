/*
 * Binds a two-text row whose TextViews come from TextPairBinding2, updating them through the
 * applyText and applyTextSize helpers. Four LiveData slots mark bits 0x1 to 0x8 through
 * onFieldChange, and 0x20 is the full-rebind bit. In executeBindings each registration and each
 * applied value is null, so a pass releases the observers, resets the texts and leaves titleText
 * visible.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.map.state.TextViewExtKt;
import app.map.state.TextViewSizeKt;

public class ProfileInfoBinding extends TextPairBinding2  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public ProfileInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ProfileInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local field ids, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask in executeBindings, so a full rebind runs all four
                // registrations and all four view updates.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n marks bit 1 << n: slot 0 sets 0x1, slot 1 sets 0x2, slot 2 sets 0x4 and slot 3
        // sets 0x8. Each handler returns true only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onFourthChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onThirdChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onFirstChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onFourthChanged(androidx.lifecycle.LiveData<java.lang.String> Fourth, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSecondChanged(androidx.lifecycle.LiveData<java.lang.String> Second, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onThirdChanged(androidx.lifecycle.LiveData<java.lang.String> Third, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onFirstChanged(androidx.lifecycle.LiveData<java.lang.String> First, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int titleTextVisibility = 0;

        // 0x3f covers bits 0x1 to 0x20. Each inner mask pairs one slot's bit with 0x30, for
        // example 0x31 for slot 0.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // Registering null releases whatever slot 0 was observing.
                updateLiveDataRegistration(0, null);
                // safeUnbox turns the null Integer into 0, which is View.VISIBLE, so titleText is
                // made visible.
                titleTextVisibility = safeUnbox((java.lang.Integer) null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                updateLiveDataRegistration(1, null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                updateLiveDataRegistration(2, null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                updateLiveDataRegistration(3, null);
            }
        }
        // Bit 0x4 (slot 2) leads to applyText(null) on titleText, bit 0x8 (slot 3) to
        // applyText(null) on subtitleText, and bit 0x2 (slot 1) to applyTextSize(null) on
        // subtitleText.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewExtKt.applyText(this.titleText, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewExtKt.applyText(this.subtitleText, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewSizeKt.applyTextSize(this.subtitleText, null);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing it.
        return true;
    }
}
