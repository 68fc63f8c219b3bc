/*
 * Exposes the views of the country-code item layout and its bound CountryCodeData, and inflates
 * that layout through ViewDataBinding.inflateInternal, which builds the concrete binding that is
 * then cast to this type. The two inflate overloads differ only in passing an explicit binding
 * component. The country-code setter is left to a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;
import jp.soldario.userapp.model.datastore.local.config.CountryCodeData;
import jp.soldario.userapp.view.custom_view.CountryCodeView;

public abstract class CountryCodeItemBinding extends ViewDataBinding {

    /**
     * Arguments are stored by position, not by parameter name: countryCode becomes codeText,
     * imageView becomes arrowImage, countryName becomes nameText, root2 becomes countryView and
     * override becomes toolbar.
     */
    public CountryCodeItemBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView flagImage, TextView countryCode, ImageView imageView, TextView countryName,
            CountryCodeView root2, Toolbar override) {
        super(bindingComponent, root, localFieldCount);

        this.flagImage = flagImage;
        this.codeText = countryCode;
        this.arrowImage = imageView;
        this.nameText = countryName;
        this.countryView = root2;
        this.toolbar = override;
    }

    public CountryCodeData countryCode;
    public final ImageView flagImage;
    public final TextView codeText;
    public final ImageView arrowImage;
    public final TextView nameText;
    public final CountryCodeView countryView;
    public final Toolbar toolbar;

    public static CountryCodeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static CountryCodeItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot false, the parent only supplies layout parameters and the new root is
        // not added to it. The cast holds only if the layout resource is bound to a subclass of
        // this type.
        return (CountryCodeItemBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds4.layoutCountryCode, root, attachToRoot, bindingComponent);
    }

    public abstract void setCountryCode(CountryCodeData countryCode);
}
