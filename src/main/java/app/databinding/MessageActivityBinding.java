/*
 * Abstract binding for a message screen with one view model variable. Its views are an app bar
 * with toolbar, title and button, a message RecyclerView, a ViewPager2 with its TabLayout, two
 * frames, a divider and an overlay view. The constructor stores each located view in a final
 * field, and setViewModel is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import jp.soldario.userapp.viewmodel.message.MessageActivityViewModel;

public abstract class MessageActivityBinding extends ViewDataBinding {

    /**
     * Parameter order is the contract with the subclass. Two FrameLayouts and two plain Views
     * share types, so swapping them here would compile yet bind them to the wrong fields.
     */
    public MessageActivityBinding(
            Object component,
            View root,
            int dataFieldCount,
            AppBarLayout appBar,
            MaterialButton button,
            AppCompatTextView titleText,
            RecyclerView messageList,
            View divider,
            FrameLayout contentFrame,
            View overlay,
            ViewPager2 pager,
            TabLayout tabLayout,
            FrameLayout bottomFrame,
            Toolbar toolbar
    ) {
        super(component, root, dataFieldCount);
        this.appBar = appBar;
        this.button = button;
        this.titleText = titleText;
        this.messageList = messageList;
        this.divider = divider;
        this.contentFrame = contentFrame;
        this.overlay = overlay;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.bottomFrame = bottomFrame;
        this.toolbar = toolbar;
    }

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final View overlay;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Not annotated nullable, but null until assigned; assigning it directly bypasses
     * setViewModel.
     */
    public MessageActivityViewModel viewModel;

    public abstract void setViewModel(@Nullable MessageActivityViewModel value);
}
