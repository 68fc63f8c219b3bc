/*
 * Binds a FrameLayout-rooted layout with five views found by id and no variables, passing those
 * views to the ButtonWithTextsBinding superclass. The id table maps each view id to a slot in the
 * array that mapBindings fills. The second constructor casts those slots into the superclass, and
 * the remaining methods track only one dirty bit because nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;

public class FrameLayoutBinding2 extends ButtonWithTextsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 are located by view id, and slot 0, the root, is found by its tag. The
        // array size given to mapBindings (6) must stay one above the largest slot here.
        sViewsWithIds.put(ResourceIds3.title, 1);
        sViewsWithIds.put(ResourceIds3.summary, 2);
        sViewsWithIds.put(ResourceIds3.navigator, 3);
        sViewsWithIds.put(ResourceIds3.subtitle, 4);
        sViewsWithIds.put(ResourceIds3.menu, 5);
    }

    @NonNull
    public final FrameLayout root;
    public long dirtyFlags = -1;

    public FrameLayoutBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
        );
    }

    public FrameLayoutBinding2(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        // Slots go to the superclass in reverse order, 5 down to 1, so the menu view is the first
        // view argument and the title view the last. A changed id table must keep this order in
        // step with the superclass parameters.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatButton) bindings[5],
                (View) bindings[4],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]
        );

        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
