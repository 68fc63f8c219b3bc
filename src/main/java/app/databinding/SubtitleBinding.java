/*
 * Abstract binding for a time-slot row with two texts and a viewState variable; the subclass
 * implements the setter and binds the item to the texts.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import timeslot.ReserveOrderTimeSelectSlotItem;

public abstract class SubtitleBinding extends ViewDataBinding {
	/**
	 * Assigned through setViewState and read by the subclass when binding the texts.
	 */
	public ReserveOrderTimeSelectSlotItem viewState;
	//specified views
	public final AppCompatTextView firstText;
	public final AppCompatTextView secondText;
	
	
	//constructor
	public SubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
		AppCompatTextView firstText, AppCompatTextView secondText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.firstText = firstText;
		this.secondText = secondText;
	}
	
	
	//property-setter (viewState)
	public abstract void setViewState(final ReserveOrderTimeSelectSlotItem viewState);
}
