/*
 * Abstract binding for a country code list row: a RelativeLayout with a flag image, a name text
 * and a dial code text, plus a countryCode variable whose setter is left to the subclass. inflate
 * passes a null component to inflateWithComponent, which inflates R.layout.recycler_country_code
 * through inflateInternal and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.R;
import jp.soldario.userapp.model.datastore.local.config.CountryCodeData;

public abstract class CountryCodeItemBinding3 extends ViewDataBinding {
	/**
	 * Assigned through setCountryCode; the subclass reads it when binding the row's views.
	 */
	public CountryCodeData countryCode;
	//specified views
	public final RelativeLayout root;
	public final TextView nameText;
	public final ImageView flagView;
	public final TextView dialCodeText;
	
	//constructor
	public CountryCodeItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
		RelativeLayout root, TextView nameText, ImageView flagView, TextView dialCodeText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.root = root;
		this.nameText = nameText;
		this.flagView = flagView;
		this.dialCodeText = dialCodeText;
	}
	
	
	public static CountryCodeItemBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean
		attachToParent) {
		DataBindingUtil.getDefaultComponent();
		// Passes a null component to inflateWithComponent.
		return inflateWithComponent(inflater, parent, attachToParent, null);
	}
	
	public static CountryCodeItemBinding3 inflateWithComponent(LayoutInflater inflater,
		ViewGroup parent, boolean attachToParent, Object component) {
		// attachToParent follows the caller; with false the row is only sized against parent,
		// which suits adapter rows.
		return (CountryCodeItemBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_country_code, parent, attachToParent, component);
	}
	
	//property-setter (countryCode)
	public abstract void setCountryCode(final CountryCodeData countryCode);
}
