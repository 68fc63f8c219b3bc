/*
 * Abstract binding for a card item layout. It exposes the card, an icon, two texts, an action
 * button, a badge and an included header binding, plus a reserveInfo variable set through the
 * abstract setter. inflate and inflateWithComponent both inflate
 * R.layout.point_program_top_header_item through inflateInternal and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.R;
import app.branemex.ui.CardItemPresenter;

public abstract class CardItemBinding extends ViewDataBinding {
	/**
	 * Set through setReserveInfo, which the concrete subclass implements; that subclass decides
	 * how the value reaches the views.
	 */
	public CardItemPresenter.WithCardItem reserveInfo;
	//specified views
	public final CardView cardView;
	public final AppCompatImageView iconView;
	public final AppCompatTextView titleText;
	public final AppCompatTextView subtitleText;
	public final AppCompatButton actionButton;
	public final AppCompatImageView badgeIcon;
	/**
	 * Views of the included header layout are reached through this nested binding, not as direct
	 * fields.
	 */
	public final PaymentDetailBinding includedHeader;
	
	//constructor
	public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
		AppCompatImageView iconView, PaymentDetailBinding includedHeader, AppCompatButton
		actionButton, AppCompatTextView titleText, CardView cardView, AppCompatImageView badgeIcon,
		AppCompatTextView subtitleText) {
		// The parameter order differs from the field order, so callers must pass the views in
		// parameter order.
		super(_bindingComponent, _root, _localFieldCount);
		this.iconView = iconView;
		this.includedHeader = includedHeader;
		this.actionButton = actionButton;
		this.titleText = titleText;
		this.cardView = cardView;
		this.badgeIcon = badgeIcon;
		this.subtitleText = subtitleText;
	}
	
	
	public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean
		attachToParent) {
		DataBindingUtil.getDefaultComponent();
		// Passes a null component rather than the fetched default component.
		return inflateWithComponent(inflater, parent, attachToParent, null);
	}
	
	public static CardItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent,
		boolean
			attachToParent,
		Object component) {
		// The cast assumes the layout's registered binding class extends this type; otherwise it
		// throws ClassCastException.
		return (CardItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.point_program_top_header_item, parent, attachToParent, component);
	}
	
	//property-setter (reserveInfo)
	public abstract void setReserveInfo(final CardItemPresenter.WithCardItem reserveInfo);
}
