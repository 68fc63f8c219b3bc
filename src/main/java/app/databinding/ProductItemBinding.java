/*
 * Fills a coupon row from a CouponItem: three text views each get a text and a color, the root
 * gets a background, and an image view gets an icon. setSummary stores the item, sets dirty bit
 * 0x1 and schedules a rebind, while invalidateAll sets bit 0x2. executeBindings swaps the flags to
 * 0 under the lock and reads all eight values from the item when either bit is set. It then hands
 * them to the static text, color, background and image helpers. The three text views come from the
 * superclass, while the root and the icon view are held here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.domain.model.ui.BackgroundBinding;
import jp.soldario.userapp.domain.model.ui.Icon2;
import jp.soldario.userapp.domain.model.ui.ImageBinding;
import jp.soldario.userapp.domain.model.ui.ImageSource;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.domain.model.ui.TextColor;
import jp.soldario.userapp.domain.model.ui.TextColorBinding;
import app.coupon.model.CouponItem;
import app.map.state.TextViewExtKt;

public class ProductItemBinding extends SummaryTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all five bound views are found by their layout tags; mapBindings puts the root
     * in slot 0 and the icon in slot 1, and slots 2 to 4 go to the superclass's text views.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;

    public ProductItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Each setTag(null) drops the layout tag that mapBindings matched on, so no bound view
        // keeps a binding tag once this binding owns it.
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.valueText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSummary(CouponItem Summary) {
        // Replacing the item does not bind at once; the new value reaches the views on the next
        // executeBindings pass, which requestRebind schedules.
        this.summary = Summary;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the same lock means a setSummary that arrives during a pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponItem summary = this.summary;
        ImageSource summaryIconImage = null;
        TextColor summaryTitleColor = null;
        Icon2 summaryBackground = null;
        TextColor summaryNoteColor = null;
        Text summaryNoteText = null;
        TextColor summaryValueColor = null;
        Text summaryTitleText = null;
        Text summaryValueText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null summary leaves every value null, and each helper below then receives null for
            // its view.
            if (summary != null) {
                summaryIconImage = summary.getIconImage();
                summaryTitleColor = summary.getTitleColor();
                summaryBackground = summary.getBackground();
                summaryNoteColor = summary.getNoteColor();
                summaryNoteText = summary.getNoteText();
                summaryValueColor = summary.getValueColor();
                summaryTitleText = summary.getTitleText();
                summaryValueText = summary.getValueText();
            }
        }
        // Both blocks use the same 0x3 mask: after invalidateAll alone the flags are 0x2, and 0x2
        // & 0x3 = 0x2, so the views are rebound from whatever summary is stored.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewExtKt.applyText(this.titleText, summaryTitleText);
            TextColorBinding.applyTextColor(this.titleText, summaryTitleColor);
            BackgroundBinding.applyBackground(this.rootLayout, summaryBackground);
            ImageBinding.loadImage(this.iconView, summaryIconImage);
            TextViewExtKt.applyText(this.valueText, summaryValueText);
            TextColorBinding.applyTextColor(this.valueText, summaryValueColor);
            TextViewExtKt.applyText(this.noteText, summaryNoteText);
            TextColorBinding.applyTextColor(this.noteText, summaryNoteColor);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.summary == variableId) {
            setSummary((CouponItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
