/*
 * Declares the views of a card payment screen, including two SafeSwitch toggles, a
 * CreditCardsSelectView, an empty-card message, a submit button and an included HeaderMenuBinding,
 * along with six boolean layout variables. Each variable has a public field and an abstract setter
 * that a subclass implements. Writing a field directly runs no code, so callers should use the
 * setters if the views are to notice the change.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.view.custom_view.CreditCardsSelectView;
import jp.soldario.userapp.view.custom_view.SafeSwitch;

public abstract class PaymentMethodBinding extends ViewDataBinding {

	/**
	 * The six flags start as false until their setters run.
	 */
	public boolean saveCardEnabled;
	public boolean cardsVisible;
	public boolean autoChargeEnabled;
	public boolean switchChecked;
	public boolean loading;
	public boolean hasCards;
	public final SafeSwitch switchSaveCard;
	public final LinearLayout layoutCharge;
	public final SafeSwitch switchAutoCharge;
	public final CreditCardsSelectView cardsSelectView;
	public final LinearLayout layoutEmptyMessage;
	/**
	 * Nested binding for an included layout; the views inside it are reached through this object
	 * rather than through fields here.
	 */
	public final HeaderMenuBinding includedLayout;
	public final Button buttonSubmit;
	public final LinearLayout layoutCardsFooter;
	public final TextView textTitle;
	public PaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount, SafeSwitch switchSaveCard, LinearLayout layoutCharge, SafeSwitch switchAutoCharge, CreditCardsSelectView cardsSelectView, LinearLayout layoutEmptyMessage, HeaderMenuBinding includedLayout, Button buttonSubmit, LinearLayout layoutCardsFooter, TextView textTitle) {
		super(_bindingComponent, _root, _localFieldCount);this.switchSaveCard = switchSaveCard;
		this.layoutCharge = layoutCharge;
		this.switchAutoCharge = switchAutoCharge;
		this.cardsSelectView = cardsSelectView;
		this.layoutEmptyMessage = layoutEmptyMessage;
		this.includedLayout = includedLayout;
		this.buttonSubmit = buttonSubmit;
		this.layoutCardsFooter = layoutCardsFooter;
		this.textTitle = textTitle;
	}

	public abstract void setSaveCardEnabled(boolean SaveCardEnabled);

	public abstract void setCardsVisible(boolean CardsVisible);

	public abstract void setAutoChargeEnabled(boolean AutoChargeEnabled);

	public abstract void setSwitchChecked(boolean SwitchChecked);

	public abstract void setLoading(boolean Loading);

	public abstract void setHasCards(boolean HasCards);
}
