/*
 * Declares the views and bindable values of a favorite-place layout: three frames, an icon and an
 * action button, plus the place and a selected flag. Subclasses receive the views through the
 * constructor and implement the two setters, which decide how the place and the selected state
 * reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.domain.model.place.FavoritePlace;

public abstract class FavoritePlaceBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bodyFrame;
    @NonNull
    public final FrameLayout footerFrame;
    @NonNull
    public final FrameLayout headerFrame;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final Button actionButton;
    /**
     * Bindable fields can be referred to from the layout's binding expressions; the setters below
     * are the way to change them.
     */
    @Bindable
    public FavoritePlace favoritePlace;
    @Bindable
    public boolean favoriteSelected;

    /**
     * Views are matched by position, so the argument order must follow this parameter list.
     */
    public FavoritePlaceBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bodyFrame, FrameLayout footerFrame, FrameLayout headerFrame, ImageView iconView, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyFrame = bodyFrame;
        this.footerFrame = footerFrame;
        this.headerFrame = headerFrame;
        this.iconView = iconView;
        this.actionButton = actionButton;
    }

    /**
     * The parameter is named Selected, while the bindable field it relates to is favoriteSelected.
     */
    public abstract void setSelected(boolean Selected);

    public abstract void setFavoritePlace(FavoritePlace FavoritePlace);
}
