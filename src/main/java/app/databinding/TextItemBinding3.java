/*
 * Binds a list row to a layout made of a RelativeLayout root, an icon and a title text, and sets
 * only the title from the item. setItem stores the item, marks bit 1 and requests a rebind.
 * invalidateAll marks bit 2. executeBindings copies the item's title text when either bit is set.
 * The icon is mapped by id but never given a value here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.di2.ResourceIds3;
import app.editarea.inject.FavoriteAreaRecyclerAdapterData;

/**
 * テキストアイテム用 DataBinding 実装。
 *
 * <p>RelativeLayout と TextView で構成されるアイテムレイアウトをバインドする。</p>
 *
 * @see FavoriteAreaRecyclerAdapterData 対応するアイテムデータ
 */
public class TextItemBinding3 extends FavoriteAreaItemBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Only the icon has no expression, so it is mapped by id to slot 2. Slots 0 and 1 are the root
     * and the title.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds3.itemIcon, 2);
    }

    /**
     * Bit 1 means a new item and bit 2 a full rebind. The field is -1 until invalidateAll in the
     * constructor sets it to 2.
     */
    public long mDirtyFlags = -1L;

    public TextItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TextItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings
    ) {
        // Arguments follow the superclass order (icon, root, title), with 0 observable fields.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (RelativeLayout) bindings[0], (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    public void setItem(@Nullable FavoriteAreaRecyclerAdapterData item) {
        // Passing null clears the title on the next bind, because executeBindings then sets null
        // text.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        final long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final FavoriteAreaRecyclerAdapterData item = this.item;

        String itemTitleText = null;
        // Mask 3 covers both bits, so either a new item or a full rebind refreshes the title. For
        // example, after invalidateAll the flags are 2, and 2 & 3 is non-zero.
        if ((flags & 3L) != 0L) {
            itemTitleText = item != null ? item.getTitleText() : null;
        }

        if ((flags & 3L) != 0L) {
            TextViewBindingAdapter.setText(titleText, itemTitleText);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item variable is accepted. A value of another type throws ClassCastException.
        if (jp.soldario.userapp.BR.item == variableId) {
            setItem((FavoriteAreaRecyclerAdapterData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
