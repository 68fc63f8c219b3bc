/*
 * Enables the positive button of a one-time-password layout from a single boolean. setVerified
 * stores the value, sets a dirty bit and requests a rebind. executeBindings then copies and clears
 * the bits under the lock and applies the value to the button. No observable fields are
 * registered, so changes arrive only through setVerified or setVariable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;

import app.res.ViewIds;
import jp.soldario.userapp.view.custom_view.SystemFitRelativeLayout;

public class OtpVerificationBinding2 extends OtpVerificationBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The seven views listed below are found by id, while slots
        // 0 and 1, the root and the positive button, come from binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        OtpVerificationBinding2.sViewsWithIds.put(ViewIds.toolbar, 2);
        OtpVerificationBinding2.sViewsWithIds.put(ViewIds.otpContainer, 3);
        OtpVerificationBinding2.sViewsWithIds.put(ViewIds.otpTitleText, 4);
        OtpVerificationBinding2.sViewsWithIds.put(ViewIds.otpMessageText, 5);
        OtpVerificationBinding2.sViewsWithIds.put(ViewIds.otpHintText, 6);
        OtpVerificationBinding2.sViewsWithIds.put(ViewIds.otpView, 7);
        OtpVerificationBinding2.sViewsWithIds.put(ViewIds.otpSecondaryButton, 8);
    }
    // views
    public final SystemFitRelativeLayout systemFitLayout;

    /**
     * Bits are 0x1 for a verified change and 0x2 for a full refresh. The constructor's
     * invalidateAll replaces the all-ones start with 0x2.
     */
    public long mDirtyFlags = -1L;

    public OtpVerificationBinding2(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public OtpVerificationBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero local fields are registered, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (OtpView) bindings[7]
            , (Button) bindings[1]
            , (Button) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (Toolbar) bindings[2]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[4]
        );
        this.systemFitLayout = (SystemFitRelativeLayout) bindings[0];
        this.systemFitLayout.setTag(null);
        this.positiveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }


    /**
     * Example: setVerified(false) sets 0x1; on the next pass 0x1 & 0x3 is nonzero, so the positive
     * button is disabled.
     */
    @Override
    public void setVerified(boolean Verified) {
        this.verified = Verified;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean verified = this.verified;

        // Mask 0x3 matches either a verified change or a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {
            this.positiveButton.setEnabled(verified);
        }
    }

    /**
     * Only the verified id is accepted. The Object is unboxed to boolean, so it must be a non-null
     * Boolean or the call throws.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.verified == variableId) {
            setVerified((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
