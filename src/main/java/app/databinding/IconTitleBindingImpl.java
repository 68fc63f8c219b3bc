/*
 * Binds a header row with an icon, a title and a subtitle. setIcon and setItem store a Drawable
 * and a HeaderState and mark bits 1 and 2, invalidateAll marks bit 4, and executeBindings applies
 * only the groups whose bits are set. The icon goes to the image view, and the HeaderState's
 * title, hint, subtitle and visibilities go to the two text views, so updating one variable leaves
 * the other group untouched.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.map.state.TextViewExtKt;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import jp.soldario.userapp.domain.model.ui.HeaderState;
import jp.soldario.userapp.domain.model.ui.Text;

public class IconTitleBindingImpl extends IconTitleBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public IconTitleBindingImpl(DataBindingComponent localComponent, View root) {
        this(localComponent, root, mapBindings(localComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    public IconTitleBindingImpl(DataBindingComponent localComponent, View root, Object[] components) {
        // The three views are found by tag in slots 1 to 3, with the root in slot 0; each cast
        // must match the layout.
        super(localComponent, root, 0, (AppCompatTextView) components[2], (AppCompatTextView) components[3], (AppCompatImageView) components[1]);
        titleText.setTag(null);
        rootLayout = (ConstraintLayout) components[0];
        rootLayout.setTag(null);
        subtitleText.setTag(null);
        iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setItem(HeaderState item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(73);

        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long fFlags;
        synchronized (this) {
            fFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Both variables are read once here, so a setter called during the pass affects only the
        // next pass.
        Drawable fIcon = icon;
        int fTitleTextVisibility = 0;
        HeaderState fItem = item;
        Text fTitleTextHint = null;
        Text fTitleTextText = null;
        Text fSubtitleTextText = null;
        int fSubtitleTextVisibility = 0;
        if (((fFlags & 6L) != 0)) {

            // With a null item, the hint, title and subtitle passed on are null and both
            // visibilities are 0 (View.VISIBLE).
            if (fItem != null) {
                fTitleTextVisibility = fItem.getTitleVisibility();
                fTitleTextText = fItem.getTitle();
                fTitleTextHint = fItem.getTitleHint();
                fSubtitleTextText = fItem.getSubtitle();
                fSubtitleTextVisibility = fItem.getSubtitleVisibility();
            }
        }

        if ((fFlags & 6L) != 0) {
            TextViewExtKt.applyHint(this.titleText, fTitleTextHint);
            TextViewExtKt.applyText(this.titleText, fTitleTextText);
            this.titleText.setVisibility(fTitleTextVisibility);
            TextViewExtKt.applyText(this.subtitleText, fSubtitleTextText);
            this.subtitleText.setVisibility(fSubtitleTextVisibility);
        }

        if ((fFlags & 5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, fIcon);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.icon == variableId) {
            setIcon((Drawable) variable);
        } else if (jp.soldario.userapp.BR.item == variableId) {
            setItem((HeaderState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
