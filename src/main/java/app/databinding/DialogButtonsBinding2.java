/*
 * Abstract binding for a dialog with title and message texts, a divider and three buttons,
 * inflated from R.layout.coupon_exception_dialog. It has no variables; SlotButtonsBinding supplies
 * the views from its tagged and id-mapped slots.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.R;

public abstract class DialogButtonsBinding2 extends ViewDataBinding {
	//specified views
	public final Button confirmButton;
	public final Button closeButton;
	public final TextView titleText;
	public final View divider;
	public final Button actionButton;
	public final TextView messageText;
	
	//constructor
	public DialogButtonsBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button
		confirmButton, Button closeButton, TextView titleText, View divider, Button actionButton,
		TextView messageText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.confirmButton = confirmButton;
		this.closeButton = closeButton;
		this.titleText = titleText;
		this.divider = divider;
		this.actionButton = actionButton;
		this.messageText = messageText;
	}
	
	
	public static DialogButtonsBinding2 inflate(LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		// Passes a null component to inflateWithComponent.
		return inflateWithComponent(inflater, null);
	}
	
	public static DialogButtonsBinding2 inflateWithComponent(LayoutInflater inflater, Object component) {
		// Inflates with a null parent and no attaching, so LayoutInflater ignores the root's
		// layout_ parameters; the dialog host sizes the view.
		return (DialogButtonsBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.coupon_exception_dialog, null, false, component);
	}
}
