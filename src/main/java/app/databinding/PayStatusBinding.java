/*
 * Binds a large drawer-menu layout to a DrawerMenu value. Of its 43 slots, most views are only
 * located and passed to the superclass, while executeBindings writes to eight of them. The
 * DrawerMenu is read directly rather than observed, so changes reach the views only when
 * setViewModel is called again or everything is invalidated. setViewModel sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings applies every value when either bit is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;
import jp.soldario.userapp.domain.model.ui.ImageBinding;
import jp.soldario.userapp.domain.model.ui.ImageSource;
import jp.soldario.userapp.domain.model.ui.TextColor;
import jp.soldario.userapp.domain.model.ui.TextColorBinding;
import jp.soldario.userapp.view.top.view_model.DrawerMenu;
import jp.soldario.userapp.view.top.view_model.PointText;

public class PayStatusBinding extends TopBinding{ 
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 4 is kept in this class rather than passed to the superclass. Its visibility follows
     * the profile-notification icon value.
     */
    public final AppCompatImageView iconImage2;
    /**
     * Dirty bits are 0x1 for a new DrawerMenu and 0x2 for everything.
     */
    public long mDirtyFlags = -1L;


        public PayStatusBinding(DataBindingComponent bindingComponent, View root) {
            // The id map is declared further down, but as a static field it is filled when the
            // class loads, before any constructor runs.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
        }

        public PayStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Slots 0 to 8 come from binding tags and slots 9 to 42 from the id map. Argument
            // order must follow the superclass constructor.
            super(bindingComponent, root, 0, (ConstraintLayout) bindings[30], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[31],
                    (AppCompatTextView) bindings[41], (AppCompatImageView) bindings[42], (Barrier) bindings[11], (ConstraintLayout) bindings[32],
                    (AppCompatImageView) bindings[33], (AppCompatTextView) bindings[34], (ConstraintLayout) bindings[26],
                    (AppCompatImageView) bindings[27], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[9],
                    (AppCompatImageView) bindings[13], (AppCompatTextView) bindings[10], (ConstraintLayout) bindings[28],
                    (AppCompatImageView) bindings[29], (ConstraintLayout) bindings[24], (AppCompatImageView) bindings[25],
                    (AppCompatImageView) bindings[23], (ConstraintLayout) bindings[20], (AppCompatImageView) bindings[21],
                    (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[19],
                    (AppCompatTextView) bindings[18], (ConstraintLayout) bindings[0], (ScrollView) bindings[15], (ConstraintLayout) bindings[16],
                    (AppCompatImageView) bindings[17], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3],
                    (ConstraintLayout) bindings[38], (AppCompatImageView) bindings[39], (AppCompatTextView) bindings[40],
                    (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (FrameLayout) bindings[14], (ConstraintLayout) bindings[12],
                    (ConstraintLayout) bindings[35], (AppCompatImageView) bindings[36], (AppCompatTextView) bindings[37]);
            this.iconImage.setTag(null);
            this.sectionLayout.setTag(null);
        this.iconImage2 = (AppCompatImageView) bindings[4];
            this.iconImage2.setTag(null);
            this.secondaryText.setTag(null);
            // The scroll layout has its tag cleared but receives no value in executeBindings.
            this.scrollLayout.setTag(null);
            this.bottomTitle.setTag(null);
            this.bottomSubtitle.setTag(null);
            this.extraIcon.setTag(null);
            this.extraLabel.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once, so every value below comes from the same DrawerMenu.
        final DrawerMenu viewModel1 = this.viewModel;
        int viewModelSectionVisibility = 0;
        ImageSource viewModelIconImage = null;
        TextColor viewModelTitleTextColor = null;
        java.lang.CharSequence viewModelSubtitle = null;
        java.lang.String viewModelTitle = null;
        PointText viewModelPointText = null;
        java.lang.CharSequence viewModelJUserName = null;
        int viewModelFShowSwitchOptionFalseViewVISIBLEViewGONE = 0;
        int viewModelIconVisibility = 0;
        java.lang.String viewModelEPointTextNullJavaLangStringNull = null;

        // Mask 0x3 matches a new DrawerMenu or full invalidation. With a null DrawerMenu every
        // value keeps its default: null texts, image and color, and visibilities of 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel1 != null) {
                    viewModelIconImage = viewModel1.getNewsIcon();
                    viewModelTitleTextColor = viewModel1.getServiceTextColor();
                    viewModelSubtitle = viewModel1.getTotalDistance();
                    viewModelTitle = viewModel1.getServiceText();
                    viewModelPointText = viewModel1.getPointsText();
                    viewModelJUserName = viewModel1.getUserName();
                    viewModelFShowSwitchOptionFalseViewVISIBLEViewGONE = viewModel1.getPremiumUserIconVisibility();
                    viewModelIconVisibility = viewModel1.getUserProfileNotificationIconVisibility();
                    viewModelSectionVisibility = viewModel1.getBannerVisibility();
                }


                // The point text is formatted with the root view's context. A null PointText
                // leaves the secondary text null.
                if (viewModelPointText != null) {
                        viewModelEPointTextNullJavaLangStringNull = viewModelPointText.format(getRoot().getContext());
                }
            }
        // Uses the same mask as the read step, so values are always read and applied in the same
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

                ImageBinding.loadImage(this.iconImage, viewModelIconImage);
                this.sectionLayout.setVisibility(viewModelSectionVisibility);
                this.iconImage2.setVisibility(viewModelIconVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, viewModelEPointTextNullJavaLangStringNull);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomTitle, viewModelTitle);
                // The text color is applied after the text, and a null color is passed on as it
                // is.
                TextColorBinding.applyTextColor(this.bottomTitle, viewModelTitleTextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSubtitle, viewModelSubtitle);
                // The extra icon follows the premium-user icon visibility, and the extra label
                // shows the user name.
                this.extraIcon.setVisibility(viewModelFShowSwitchOptionFalseViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraLabel, viewModelJUserName);
        }
    }

    /**
     * Maps view ids to slots 9 to 42. Each slot must match the cast at the same index in the
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(ResourceIds3.headerLayout, 9);
            sViewsWithIds.put(ResourceIds3.headerText, 10);
            sViewsWithIds.put(ResourceIds3.headerBarrier, 11);
            sViewsWithIds.put(ResourceIds3.topLayout, 12);
            sViewsWithIds.put(ResourceIds3.headerImage, 13);
            sViewsWithIds.put(ResourceIds3.topContainer, 14);
            sViewsWithIds.put(ResourceIds3.menuScrollView, 15);
            sViewsWithIds.put(ResourceIds3.menuContentLayout, 16);
            sViewsWithIds.put(ResourceIds3.menuContentImage, 17);
            sViewsWithIds.put(ResourceIds3.menuTitleText, 18);
            sViewsWithIds.put(ResourceIds3.menuTitleIcon, 19);
            sViewsWithIds.put(ResourceIds3.menuHeaderLayout, 20);
            sViewsWithIds.put(ResourceIds3.menuHeaderIcon, 21);
            sViewsWithIds.put(ResourceIds3.menuHeaderText, 22);
            sViewsWithIds.put(ResourceIds3.menuHeaderArrow, 23);
            sViewsWithIds.put(ResourceIds3.firstItemLayout, 24);
            sViewsWithIds.put(ResourceIds3.firstItemIcon, 25);
            sViewsWithIds.put(ResourceIds3.secondItemLayout, 26);
            sViewsWithIds.put(ResourceIds3.secondItemIcon, 27);
            sViewsWithIds.put(ResourceIds3.thirdItemLayout, 28);
            sViewsWithIds.put(ResourceIds3.thirdItemIcon, 29);
            sViewsWithIds.put(ResourceIds3.fourthItemLayout, 30);
            sViewsWithIds.put(ResourceIds3.fourthItemText, 31);
            sViewsWithIds.put(ResourceIds3.fifthItemLayout, 32);
            sViewsWithIds.put(ResourceIds3.fifthItemIcon, 33);
            sViewsWithIds.put(ResourceIds3.fifthItemText, 34);
            sViewsWithIds.put(ResourceIds3.sixthItemLayout, 35);
            sViewsWithIds.put(ResourceIds3.sixthItemIcon, 36);
            sViewsWithIds.put(ResourceIds3.sixthItemText, 37);
            sViewsWithIds.put(ResourceIds3.seventhItemLayout, 38);
            sViewsWithIds.put(ResourceIds3.seventhItemIcon, 39);
            sViewsWithIds.put(ResourceIds3.seventhItemText, 40);
            sViewsWithIds.put(ResourceIds3.footerText, 41);
            sViewsWithIds.put(ResourceIds3.footerIcon, 42);
        }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is contained in the only mask tested, so it forces a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void setViewModel(DrawerMenu ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the view model's property id before scheduling the rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing; only setViewModel sets the DrawerMenu.
        return true;
    }
}
