/*
 * Abstract binding base for the favorites screen: it holds the app bar, toolbar, back button,
 * title, tab container and content views along with the FavoriteActivityViewModel, and leaves
 * setViewModel to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.soldario.userapp.view.favorite.view_model.FavoriteActivityViewModel;

public abstract class FavoriteActivityBinding extends ViewDataBinding {

    public FavoriteActivityViewModel viewModel;
    public final AppBarLayout appBarLayout;
    public final AppCompatImageView backButton;
    public final RelativeLayout contentLayout;
    public final LinearLayoutCompat tabContainer;
    public final Toolbar toolbar;
    public final AppCompatTextView titleView;

    /**
     * The AppCompatTextView argument becomes titleView; the other views go to appBarLayout,
     * backButton, contentLayout, tabContainer and toolbar by their types.
     */
    public FavoriteActivityBinding(Object obj, View view, int localFieldCount, AppCompatTextView appCompatTextView, AppBarLayout appBarLayout, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout, LinearLayoutCompat linearLayoutCompat, Toolbar toolbar) {
        super(obj, view, localFieldCount);
        this.titleView = appCompatTextView;
        this.appBarLayout = appBarLayout;
        this.backButton = appCompatImageView;
        this.contentLayout = relativeLayout;
        this.tabContainer = linearLayoutCompat;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(FavoriteActivityViewModel favoriteActivityViewModel);
}
