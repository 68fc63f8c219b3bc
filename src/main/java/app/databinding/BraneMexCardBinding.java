/*
 * Binds a card item source to a card layout. PaymentDetailBinding declares most of the views, and
 * this class adds the card view and root layout. setItem stores the source, marks it dirty and
 * asks for a rebind. executeBindings later reads the card item, resolves its colour resources
 * against the root view's context, and writes texts, colours, visibilities and backgrounds to the
 * views. A dirty-flag word guarded by the binding's own lock records what changed between passes:
 * 0x1 for a new item, and 0x2 for a full rebind that also attaches the click listener. Clicks on
 * the card reach onClick, which calls performAction on the current source.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.di2.ResourceIds3;
import app.branemex.ui.CardItemSource;
import app.binding.callback.ClickCallback;
import jp.soldario.userapp.domain.model.ui.TextColorBinding;
import jp.soldario.userapp.util.extentions.ImageViewKt;
import jp.soldario.userapp.view.branemex.BraneMexCardItem;

public class BraneMexCardBinding extends PaymentDetailBinding implements ClickCallback.ClickListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that have no binding tags to their fixed slots, 13 and 14, in the array
     * that mapBindings fills. The other slots come from tagged views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.braneMexCardImage, 13);
        sViewsWithIds.put(ResourceIds3.braneMexCardLabel, 14);
    }
    // views
    public final androidx.cardview.widget.CardView cardView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // 0x1: item changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public final ClickAction clickListener;

    public BraneMexCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings needs 15 slots because the highest index used is 14. Slot 0 is the card view
        // and slot 1 is the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public BraneMexCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.constraintlayout.widget.Group) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.constraintlayout.widget.Group) bindings[12]
        );
        // The layout's binding tags only serve to find views during mapBindings, so they are
        // cleared before the views are used.
        this.arrowImage.setTag(null);
        this.badgeGroup.setTag(null);
        this.badgeImage.setTag(null);
        this.badgeText.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.detailText.setTag(null);
        this.footerGroup.setTag(null);
        this.noteText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.statusImage.setTag(null);
        this.statusText.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);

        setRootTag(root);
        // listeners
        clickListener = new ClickCallback(this, 1);
        // Starts with a full rebind so that the first pass binds both the item views and the click
        // listener.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x2 alone already selects every branch in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void setItem(CardItemSource Item) {    this.item = Item;   synchronized(this) {         mDirtyFlags |= 0x1L;     }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setItem that lands while this
        // pass runs therefore leaves its own bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardItemSource cardItemSource = this.item;
        java.lang.String cardItemExpirationText = null;
        Drawable cardItemBackground = null;
        java.lang.String cardItemPointText = null;
        int cardItemSecondaryTextColorRes = 0;
        int cardItemNoteTextColorRes = 0;
        int cardItemStatusTextColorRes = 0;
        int cardItemCardColorRes = 0;
        int cardItemTitleTextColorRes = 0;
        int cardItemIconTintRes = 0;
        int cardItemFooterVisibility = 0;
        int cardItemBadgeGroupVisibility = 0;
        int cardItemBadgeImageVisibility = 0;
        int cardItemExpirationVisibility = 0;
        int cardItemIconRes = 0;
        int cardItemLabelResId = 0;
        int secondaryTextColor = 0;
        int noteTextColor = 0;
        int statusTextColor = 0;
        int cardColor = 0;
        int titleTextColor = 0;
        int iconTint = 0;

        // Either 0x1 or 0x2 triggers a full read of the item. For example, a later setItem gives
        // flags 0x1, which passes this test and the view pass below but not the 0x2 listener step.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null source or a null card item leaves every resource id at 0 and the
                // colours unresolved.
                BraneMexCardItem cardItem = null;

                if (cardItemSource != null) {
                    // read item.cardItem
                    cardItem = cardItemSource.getCardItem();
                }
                // The colour lookups sit inside this branch, so a resource id of 0 is never passed
                // to getColor. Without an item every colour stays 0, which as an ARGB int is fully
                // transparent.
                if (cardItem != null) {
                    cardItemFooterVisibility = cardItem.getFooterVisibility();
                    cardItemBadgeGroupVisibility = cardItem.getBadgeGroupVisibility();
                    cardItemSecondaryTextColorRes = cardItem.getSecondaryTextColor();
                    cardItemNoteTextColorRes = cardItem.getExpirationColor();
                    cardItemExpirationText = cardItem.getExpirationText(this.getRoot().getContext());
                    cardItemExpirationVisibility = cardItem.getExpirationVisibility();
                    cardItemBackground = cardItem.createIcon(this.getRoot().getContext());
                    cardItemStatusTextColorRes = cardItem.getAccentColor();
                    cardItemIconRes = cardItem.getIconRes();
                    cardItemPointText = cardItem.getPointText();
                    cardItemCardColorRes = cardItem.getCardColor();
                    cardItemTitleTextColorRes = cardItem.getPrimaryTextColor();
                    cardItemLabelResId = cardItem.getLabelResId();
                    cardItemIconTintRes = cardItem.getIconTint();
                    cardItemBadgeImageVisibility = cardItem.getBadgeImageVisibility();
                    // resolve the color resources against the root's context
                    secondaryTextColor = this.getRoot().getContext().getColor(cardItemSecondaryTextColorRes);
                    noteTextColor = this.getRoot().getContext().getColor(cardItemNoteTextColorRes);
                    statusTextColor = this.getRoot().getContext().getColor(cardItemStatusTextColorRes);
                    cardColor = this.getRoot().getContext().getColor(cardItemCardColorRes);
                    titleTextColor = this.getRoot().getContext().getColor(cardItemTitleTextColorRes);
                    iconTint = this.getRoot().getContext().getColor(cardItemIconTintRes);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // convertColorToDrawable wraps the colour int in a ColorDrawable for the title's
            // background. With no item the colour is 0, so the background is transparent.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleText, androidx.databinding.adapters.Converters.convertColorToDrawable(cardColor));
            // 0 is not a valid string resource and setText(int) would fail on it. The label is
            // therefore written only when the item supplies one; otherwise the previous text
            // stays.
            if (cardItemLabelResId != 0) {
                this.titleText.setText(cardItemLabelResId);
            }
            this.titleText.setTextColor(titleTextColor);
            ImageViewKt.setResource(this.arrowImage, cardItemIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, cardItemExpirationText);
            this.detailText.setTextColor(secondaryTextColor);
            this.detailText.setVisibility(cardItemExpirationVisibility);
            // valueText takes the secondary colour and the expiration visibility, like detailText,
            // but this binding gives it no text.
            this.valueText.setTextColor(secondaryTextColor);
            this.valueText.setVisibility(cardItemExpirationVisibility);
            this.noteText.setTextColor(noteTextColor);
            // With no item the drawable is null, which clears the root layout's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, cardItemBackground);
            TextColorBinding.applyTint(this.statusImage, iconTint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, cardItemPointText);
            this.statusText.setTextColor(statusTextColor);
            this.badgeImage.setVisibility(cardItemBadgeImageVisibility);
            this.badgeText.setTextColor(statusTextColor);
            this.badgeGroup.setVisibility(cardItemBadgeGroupVisibility);
            this.footerGroup.setVisibility(cardItemFooterVisibility);
        }
        // The click listener is attached only on a full rebind. Item changes never need to
        // reattach it, because onClick reads the current item when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewClickKt.setDebouncedClickListener(this.cardView, this.clickListener);
        }
    }
    @Override
    public final void onClick(int callbackArg_0) {
        CardItemSource cardItemSource = this.item;
        boolean cardItemSourceNotNull = false;



        cardItemSourceNotNull = (cardItemSource) != (null);
        if (cardItemSourceNotNull) {


            cardItemSource.performAction();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.item == variableId) {
            setItem((CardItemSource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
