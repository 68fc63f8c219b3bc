/*
 * Binds a three-view item layout (root, title text and icon) to two variables: a status Text and
 * an ImageSource called details. Each setter stores its value, sets its own dirty bit (0x1 for
 * status, 0x2 for details) and requests a rebind. executeBindings takes and clears the bits,
 * applies the text when 0x5 matches and loads the image when 0x6 matches, so the 0x4 set by
 * invalidateAll refreshes both. Nothing is observed, so onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.map.state.TextViewExtKt;
import jp.soldario.userapp.domain.model.ui.ImageBinding;
import jp.soldario.userapp.domain.model.ui.ImageSource;
import jp.soldario.userapp.domain.model.ui.Text;

public class AlertBarItemBinding extends RideDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout mRootLayout;
    @NonNull
    public final TextView mTitleText;
    @NonNull
    public final ImageView mIconImage;
    public long mDirtyFlags = -1L;

    public AlertBarItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, and neither includes nor an id map, so root, title and icon fill slots 0 to
        // 2 without an id lookup.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AlertBarItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable registrations; the bound values are plain fields.
        super(bindingComponent, root, 0);
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        mTitleText = (TextView) bindings[1];
        mTitleText.setTag(null);
        mIconImage = (ImageView) bindings[2];
        mIconImage.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        // No observables are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void setStatus(@Nullable Text status) {
        this.status = status;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setDetails(@Nullable ImageSource details) {
        this.details = details;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared. A setter that runs after this point
        // sets its bit again and schedules another pass.
        Text status = this.status;
        ImageSource details = this.details;
        // Example: after setStatus alone the flags are 0x1. 0x1 & 0x5 applies the text, while 0x1
        // & 0x6 is zero, so the image is not loaded again.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewExtKt.applyText(this.mTitleText, status);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBinding.loadImage(this.mIconImage, details);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only the status and details ids; any other id returns false.
        if (jp.soldario.userapp.BR.status == variableId) {
            setStatus((Text) variable);
        } else if (jp.soldario.userapp.BR.details == variableId) {
            setDetails((ImageSource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
