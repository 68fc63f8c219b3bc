/*
 * Abstract binding for an icon-and-title header: an image and two texts, with icon and item
 * variables whose setters are left to the subclass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.domain.model.ui.HeaderState;

public abstract class IconTitleBinding extends ViewDataBinding {
	/**
	 * Assigned through setIcon; read by the subclass when binding iconView.
	 */
	public Drawable icon;
	/**
	 * Assigned through setItem; the subclass binds it to the views.
	 */
	public HeaderState item;
	//specified views
	public final AppCompatImageView iconView;
	public final AppCompatTextView titleText;
	public final AppCompatTextView subtitleText;
	
	
	//constructor
	public IconTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
		AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatImageView iconView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.iconView = iconView;
	}
	
	
	//property-setter (icon)
	public abstract void setIcon(final Drawable icon);
	
	//property-setter (item)
	public abstract void setItem(final HeaderState item);
}
