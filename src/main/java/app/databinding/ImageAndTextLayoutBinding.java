/*
 * Binds a small layout holding an icon and a message text under a ConstraintLayout root. Its one
 * variable, position, is stored through setPosition and marks bit 0x1 dirty; executeBindings then
 * passes the stored int to the root's setVisibility. The icon and text are found by resource id
 * and handed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;

/**
 * The two content views go to EmptyStateBinding2; only the root stays in this class.
 */
public class ImageAndTextLayoutBinding extends EmptyStateBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon maps to slot 1 and the message to slot 2; slot 0 is the root.
        sViewsWithIds.put(ResourceIds3.iconImage, 1);
        sViewsWithIds.put(ResourceIds3.messageText, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // dirty flags: 0x1 position, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public ImageAndTextLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ImageAndTextLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // A local field count of 0 means no observable is registered, so the binding updates only
        // through setPosition or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; the 0x3 mask in executeBindings also covers it, so
                // the first pass applies the stored value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * Checks whether there are any pending bindings.
     *
     * @return {@code true} if there are pending bindings, otherwise {@code false}.
     */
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setPosition(int Position) {
        // Stores the value in boundIndex before marking it dirty, so the next pass reads the new
        // value.
        this.boundIndex = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; a setPosition during the pass sets 0x1 again and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        int boundIndexJavaLangInt = 0;

        // The field is read once into a local so the value used below cannot change partway
        // through the pass.
        boundIndexJavaLangInt = this.boundIndex;

        // Bit 0x1 (position) or 0x2 (full rebind) applies the value; for example, after
        // setPosition alone the flags equal 0x1 and the block runs.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rootLayout.setVisibility(boundIndexJavaLangInt);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.position == variableId) {
            // The cast unboxes an Integer, so a null or non-Integer variable throws here instead
            // of returning false.
            setPosition((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
