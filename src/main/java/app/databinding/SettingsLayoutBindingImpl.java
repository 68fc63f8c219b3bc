/*
 * Binds a settings screen whose SystemFitRelativeLayout root holds a toolbar with an included
 * dialog-style binding, a keyboard-aware layout and a scroll view. The scroll view carries three
 * option rows with check images, a description, an input field and a submit button. The binding
 * stores no variables. Its only work runs on the pass after invalidateAll, which sets the
 * include's message from a string resource and fixes its primary, secondary and loading flags.
 * Changes reported by the include set bit 0x1, which only leads to the include's own bindings
 * running again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.di2.ResourceIds;
import app.di2.ResourceIds3;
import app.di2.ResourceIds4;
import jp.soldario.userapp.view.custom_view.DetectableKeyboardEventLayout;
import jp.soldario.userapp.view.custom_view.SystemFitRelativeLayout;

public class SettingsLayoutBindingImpl extends KeyboardScreenBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots. Slot 1, the toolbar, contains the include tagged header_menu, whose
        // binding goes to slot 2 and is inflated from ResourceIds4.resLayoutHeaderMenu.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1,
            new String[] {"header_menu"},
            new int[] {2},
            new int[] {ResourceIds4.resLayoutHeaderMenu});
        // The fourteen views that have ids but no expressions fill slots 3 to 16 and are found by
        // resource id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.resIdKeyboardEventLayout, 3);
        sViewsWithIds.put(ResourceIds3.resIdScrollView, 4);
        sViewsWithIds.put(ResourceIds3.resIdScrollContent, 5);
        sViewsWithIds.put(ResourceIds3.resIdOverlayFrame, 6);
        sViewsWithIds.put(ResourceIds3.resIdDescriptionText, 7);
        sViewsWithIds.put(ResourceIds3.resIdOptionList, 8);
        sViewsWithIds.put(ResourceIds3.resIdFirstOptionRow, 9);
        sViewsWithIds.put(ResourceIds3.resIdFirstOptionCheck, 10);
        sViewsWithIds.put(ResourceIds3.resIdSecondOptionRow, 11);
        sViewsWithIds.put(ResourceIds3.resIdSecondOptionCheck, 12);
        sViewsWithIds.put(ResourceIds3.resIdThirdOptionRow, 13);
        sViewsWithIds.put(ResourceIds3.resIdThirdOptionCheck, 14);
        sViewsWithIds.put(ResourceIds3.resIdInputText, 15);
        sViewsWithIds.put(ResourceIds3.resIdSubmitButton, 16);
    }
    // views
    public final SystemFitRelativeLayout rootLayout;
    // state
    public long mDirtyFlags = -1L;
    public SettingsLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public SettingsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the included binding, observed as local field 0. Slot 0 is
        // the root, kept below as rootLayout.
        super(bindingComponent, root, 1
            , (TextView) bindings[7]
            , (ImageView) bindings[12]
            , (ImageView) bindings[10]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[5]
            , (ScrollView) bindings[4]
            , (EditText) bindings[15]
            , (SettingsDialogBinding) bindings[2]
            , (FrameLayout) bindings[6]
            , (Button) bindings[16]
            , (DetectableKeyboardEventLayout) bindings[3]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[11]
            , (Toolbar) bindings[1]
            );
        // Registers dialogInclude as a child, so its changes come back through onFieldChange as
        // local field 0.
        setContainedBinding(dialogInclude);
        this.rootLayout = (SystemFitRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit that makes executeBindings write the include's fixed
                // values; assigning it discards any pending 0x1.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well, so its views are refreshed with the values set on
        // the next pass.
        dialogInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include keeps this binding pending too.
        if (dialogInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dialogInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooterBinding((SettingsDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooterBinding(SettingsDialogBinding binding, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true to request a rebind. executeBindings never
        // tests 0x1 itself, so the result is that executeBindingsOn runs the include again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: the constructor leaves the flags at 0x4, so the first pass sets the message to
        // the ResourceIds.resStringHeaderTitle string. It also shows the primary action, hides the
        // secondary one and turns loading off. A later pass with only 0x1 skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.dialogInclude.setMessage(getRoot().getResources().getString(ResourceIds.resStringHeaderTitle));
            this.dialogInclude.setPrimaryVisible(true);
            this.dialogInclude.setSecondaryVisible(false);
            this.dialogInclude.setLoading(false);
        }
        // Runs on every pass, so values staged on the include above, or its own changes, reach its
        // views.
        executeBindingsOn(dialogInclude);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
