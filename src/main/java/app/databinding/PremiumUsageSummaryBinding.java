/*
 * Binds a two-line row with a button to a FriendReferralCouponListViewModel2 item. Six LiveData
 * from the item feed the title text and color, the subtitle text and color, the button text and
 * the button's visibility. A button click calls the item's refresh. Each LiveData owns one
 * observable slot and one dirty bit (0x1 to 0x20), setItem sets 0x40, and 0x80 marks a full
 * invalidation. A LiveData is re-read only when its own bit, the item bit or the invalidation bit
 * is set, so one LiveData change touches only the views that depend on it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.callback.ClickCallback;
import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.domain.model.ui.TextColor;
import jp.soldario.userapp.domain.model.ui.TextColorBinding;
import app.map.state.TextViewExtKt;
import app.viewmodel.friendreferral.FriendReferralCouponListViewModel2;

/**
 * Implements ClickCallback.ClickListener so that the ClickCallback built in the constructor routes
 * button clicks back to onClick here.
 */
public class PremiumUsageSummaryBinding extends TwoLineButtonBinding implements ClickCallback.ClickListener {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;
    // views
    public final ConstraintLayout root;
    // listeners
    public final ClickAction mboundviewClickListener;

    public long dirtyFlags = -1L;

    public PremiumUsageSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public PremiumUsageSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, one per LiveData read from the item. Of the four mapped views, the
        // root is at index 0 and the title, subtitle and button are at indexes 1 to 3.
        super(bindingComponent, root, 6,
                (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.widget.Button) bindings[3]
                );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        mboundviewClickListener = new ClickCallback(this, 1);
        // Sets only 0x80. Every read mask includes that bit, so the first pass reads all six
        // LiveData and also attaches the click listener, which no other bit does.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 128L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the registrations in executeBindings: 0 getRegistered, 1 getCoupons,
        // 2 getLoading, 3 getError, 4 getSuccess, 5 getMessage. Each handler turns a whole-value
        // change (field id 0) into its own dirty bit.
        switch (localFieldId) {
        case 0 :
            return onChangeUsageData((LiveData<TextColor>) object, fieldId);
        case 1 :
            return onChangeRemainingData((LiveData<TextColor>) object, fieldId);
        case 2 :
            return onChangeTotalData((LiveData<Text>) object, fieldId);
        case 3 :
            return onChangeLimitData((LiveData<Integer>) object, fieldId);
        case 4 :
            return onChangeStatusData((LiveData<Text>) object, fieldId);
        case 5 :
            return onChangeTitleData((LiveData<Text>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUsageData(LiveData<TextColor> LiveData, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeRemainingData(LiveData<TextColor> LiveData, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeTotalData(LiveData<Text> LiveData, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeLimitData(LiveData<Integer> LiveData, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeStatusData(LiveData<Text> LiveData, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeTitleData(LiveData<Text> LiveData, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(FriendReferralCouponListViewModel2 Item) {
        this.item = Item;
        synchronized(this) {
            // The item bit 0x40 is in every read mask, so a new item re-reads and re-registers all
            // six LiveData in one pass.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a LiveData change during this pass sets
            // new bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextColor titleRegisteredValue = null;
        LiveData<TextColor> titleData = null;
        int buttonAndroidViewVisibilityStateObserverValueViewVISIBILITYGONE = 0;
        LiveData<Integer> buttonStatusData = null;
        Integer buttonStatusDataValue = null;
        Text buttonMessageDataValue = null;
        Text buttonTotalDataValue = null;
        LiveData<TextColor> buttonLimitData = null;
        LiveData<Text> buttonTotalData = null;
        TextColor buttonLimitDataValue = null;
        LiveData<Text> buttonUsageData = null;
        LiveData<Text> buttonMessageData = null;
        FriendReferralCouponListViewModel2 item = this.item;
        Text buttonUsageDataValue = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 combines invalidation 0x80, item 0x40 and slot-0 bit 0x1. For example, flags
            // 0x01 run only this block and the title color write, while flags 0x40 run every
            // block.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (item != null) {
                        // read item.getTitleColor()
                        titleData = item.getRegistered();
                    }
                    // Registering null when there is no item drops the slot-0 observer, so the old
                    // item's data stops triggering rebinds.
                    updateLiveDataRegistration(0, titleData);


                    if (titleData != null) {
                        // read item.getTitleColor().getValue()
                        titleRegisteredValue = titleData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (item != null) {
                        // read item.getSubtitleColor()
                        buttonLimitData = item.getCoupons();
                    }
                    updateLiveDataRegistration(1, buttonLimitData);


                    if (buttonLimitData != null) {
                        // read item.getSubtitleColor().getValue()
                        buttonLimitDataValue = buttonLimitData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (item != null) {
                        // read item.getTitleText()
                        buttonMessageData = item.getLoading();
                    }
                    updateLiveDataRegistration(2, buttonMessageData);


                    if (buttonMessageData != null) {
                        // read item.getTitleText().getValue()
                        buttonMessageDataValue = buttonMessageData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (item != null) {
                        // read item.getButtonVisibility()
                        buttonStatusData = item.getError();
                    }
                    updateLiveDataRegistration(3, buttonStatusData);


                if (buttonStatusData != null) {
                    // read item.getButtonVisibility().getValue()
                    buttonStatusDataValue = buttonStatusData.getValue();
                }
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so the button
                // stays shown while the value is missing.
                buttonAndroidViewVisibilityStateObserverValueViewVISIBILITYGONE = ViewDataBinding.safeUnbox(buttonStatusDataValue);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (item != null) {
                        // read item.getSubtitleText()
                        buttonTotalData = item.getSuccess();
                    }
                    updateLiveDataRegistration(4, buttonTotalData);


                    if (buttonTotalData != null) {
                        // read item.getSubtitleText().getValue()
                        buttonTotalDataValue = buttonTotalData.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (item != null) {
                        // read item.getButtonText()
                        buttonUsageData = item.getMessage();
                    }
                    updateLiveDataRegistration(5, buttonUsageData);


                    if (buttonUsageData != null) {
                        // read item.getButtonText().getValue()
                        buttonUsageDataValue = buttonUsageData.getValue();
                    }
            }
        }
        // The writes use the same masks as the reads, so each view is set only from a value read
        // in this pass; views whose bits are clear are not touched.
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewExtKt.applyText(this.titleView, buttonMessageDataValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextColorBinding.applyTextColor(this.titleView, titleRegisteredValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewExtKt.applyText(this.subtitleView, buttonTotalDataValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextColorBinding.applyTextColor(this.subtitleView, buttonLimitDataValue);
        }
        // The listener is final and never changes, so it is attached only on full invalidation;
        // setItem does not reattach it.
        if ((dirtyFlags & 0x80L) != 0) {

            ViewClickKt.setDebouncedClickListener(this.button, mboundviewClickListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewExtKt.applyText(this.button, buttonUsageDataValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.button.setVisibility(buttonAndroidViewVisibilityStateObserverValueViewVISIBILITYGONE);
        }
    }
    // callbacks
    @Override
    public final void onClick(int sourceId) {
        // localize variables for thread safety
        FriendReferralCouponListViewModel2 item = this.item;
        // The item is read once and sourceId is ignored; with no item a click does nothing.
        if (item != null) {
            item.refresh();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item id is accepted; others return false.
        if (jp.soldario.userapp.BR.item == variableId) {
            setItem((FriendReferralCouponListViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
/* flag mapping
    flag 0 (0x1L): usageData
    flag 1 (0x2L): remainingData
    flag 2 (0x4L): totalData
    flag 3 (0x8L): limitData
    flag 4 (0x10L): statusData
    flag 5 (0x20L): titleData
    flag 6 (0x40L): item
    flag 7 (0x80L): null
flag mapping end*/
