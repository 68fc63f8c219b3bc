/*
 * Binds a menu built from one header_menu include and three item_external_service_link includes
 * inside a LinearLayout, and forwards lifecycle, invalidation and pending checks to those four
 * child bindings. A whole-object change in a child sets that child's own dirty bit through
 * onFieldChange. executeBindings fills the header with fixed values only on a full invalidation,
 * then always runs pending bindings on all four children. Dirty bits are 1, 2 and 8 for the link
 * rows, 4 for the header and 16 for full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import res.LayoutIds;
import res.StringIds;

public class ExternalServiceLinksBinding extends MenuContainerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final LinearLayout externalServiceContainer;

    static {
        // Six slots: 0 is the root, 1 the inner LinearLayout, 2 the header include and 3 to 5 the
        // three link rows.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includedLayouts;
        // Index 0 names the view that directly holds the include (the root), and slot 2 receives
        // the header binding.
        includedLayouts.setIncludes(0, new String[]{"header_menu"}, new int[]{2}, new int[]{LayoutIds.headerMenu});
        // The three rows all sit in the view at slot 1, use the same layout and land in slots 3, 4
        // and 5.
        sIncludes.setIncludes(1, new String[]{"item_external_service_link", "item_external_service_link", "item_external_service_link"}, new int[]{3, 4, 5}, new int[]{LayoutIds.itemExternalServiceLink, LayoutIds.itemExternalServiceLink, LayoutIds.itemExternalServiceLink});
        // No plain views with ids are needed, so mapBindings uses only the include table.
        sViewsWithIds = null;
    }

    public ExternalServiceLinksBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private boolean onHeaderChanged(HeaderMenuBinding headerMenuBinding, int fieldId) {
        // Field id 0 is the whole-object change notification. Other property ids return false, so
        // no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onThirdLinkChanged(DetailRowBinding menuItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes this binding pending too, so a caller waiting on
        // hasPendingBindings also waits for the header and the three rows.
        return this.headerMenu.hasPendingBindings() || this.thirdItem.hasPendingBindings() || this.firstItem.hasPendingBindings() || this.secondItem.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-invalidation bit; it replaces any child bits already set rather than
            // ORing into them.
            this.dirtyFlags = 16L;
        }
        // Children are invalidated before requestRebind, so their pending work is already marked
        // when this binding's rebind runs them.
        this.headerMenu.invalidateAll();
        this.thirdItem.invalidateAll();
        this.firstItem.invalidateAll();
        this.secondItem.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 map to the first row, second row, header and third row; any other
        // id is not handled and returns false.
        switch (localFieldId) {
            case 0:
                return onFirstLinkChanged((DetailRowBinding) object, fieldId);
            case 1:
                return onSecondLinkChanged((DetailRowBinding) object, fieldId);
            case 2:
                return onHeaderChanged((HeaderMenuBinding) object, fieldId);
            case 3:
                return onThirdLinkChanged((DetailRowBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so anything it observes follows this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerMenu.setLifecycleOwner(lifecycleOwner);
        this.thirdItem.setLifecycleOwner(lifecycleOwner);
        this.firstItem.setLifecycleOwner(lifecycleOwner);
        this.secondItem.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onFirstLinkChanged(DetailRowBinding menuItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onSecondLinkChanged(DetailRowBinding menuItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only a full invalidation writes the header: the message comes from a string resource,
        // and the primary, secondary and loading states are all turned off. A child change sets
        // bit 1, 2, 4 or 8 and skips this block.
        if ((dirty & 16) != 0) {
            this.headerMenu.setMessage(getRoot().getResources().getString(StringIds.emptyLabel));
            this.headerMenu.setPrimaryVisible(false);
            this.headerMenu.setSecondaryVisible(false);
            this.headerMenu.setLoading(false);
        }
        // Runs whatever the dirty bits are, so each child still applies its own pending changes
        // even when this binding had nothing to write.
        ViewDataBinding.executeBindingsOn(this.headerMenu);
        ViewDataBinding.executeBindingsOn(this.thirdItem);
        ViewDataBinding.executeBindingsOn(this.firstItem);
        ViewDataBinding.executeBindingsOn(this.secondItem);
    }

    public ExternalServiceLinksBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 4, (LinearLayout) bindings[1], (HeaderMenuBinding) bindings[2], (DetailRowBinding) bindings[4], (DetailRowBinding) bindings[5], (DetailRowBinding) bindings[3]);
        // All bits set marks everything dirty until invalidateAll below narrows the value to 16.
        this.dirtyFlags = -1L;
        this.menuLayout.setTag(null);
        // Registers each include as a child, so a rebind it requests is handled through this
        // binding instead of on its own.
        setContainedBinding(this.headerMenu);
        setContainedBinding(this.firstItem);
        setContainedBinding(this.secondItem);
        setContainedBinding(this.thirdItem);
        this.externalServiceContainer = (LinearLayout) bindings[0];
        this.externalServiceContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id while storing nothing; the layout has no variables of its own.
        return true;
    }
}
