/*
 * Declares the card-settings binding's views and the six boolean variables that
 * CardSettingsBindingImpl turns into visibility and checked states. The constructor only stores
 * the view references the subclass takes from its mapped bindings array, and the subclass's
 * setters update the matching fields and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.view.custom_view.CreditCardsSelectView;
import jp.soldario.userapp.view.custom_view.SafeSwitch;

public abstract class CreditCardSettingsBinding extends ViewDataBinding {

    /**
     * These fields keep the last value given to the matching setter and are read by the subclass
     * during executeBindings; each starts false.
     */
    public boolean enabledCards;
    public boolean selected;
    public boolean showNotify;
    public boolean loading;
    public boolean checked;
    public boolean showCards;
    public final SafeSwitch cardSwitch;
    public final LinearLayout cardContainer;
    public final SafeSwitch notifySwitch;
    public final CreditCardsSelectView cardsSelectView;
    public final LinearLayout sectionLayout;
    /**
     * Nested binding of an included layout; the subclass invalidates it, gives it the same
     * lifecycle owner and rebinds it at the end of its own pass.
     */
    public final HeaderMenuBinding headerMenu;
    public final LinearLayout footerLayout;
    public final TextView titleText;

    /**
     * Stores the references as given, with no null checks.
     */
    public CreditCardSettingsBinding(Object bindingComponent, View root, int localFieldCount,
                                     SafeSwitch cardSwitch,
                                     LinearLayout cardContainer,
                                     SafeSwitch notifySwitch,
                                     CreditCardsSelectView cardsSelectView,
                                     LinearLayout sectionLayout,
                                     HeaderMenuBinding headerMenu,
                                     LinearLayout footerLayout,
                                     TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.cardSwitch = cardSwitch;
        this.cardContainer = cardContainer;
        this.notifySwitch = notifySwitch;
        this.cardsSelectView = cardsSelectView;
        this.sectionLayout = sectionLayout;
        this.headerMenu = headerMenu;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
    }

    /**
     * A setter's value reaches the views only on the next binding pass, not during the call.
     */
    public abstract void setShowCards(boolean showCards);
    public abstract void setShowNotify(boolean showNotify);
    public abstract void setEnabledCards(boolean enabledCards);
    public abstract void setLoading(boolean loading);
    public abstract void setChecked(boolean checked);
    public abstract void setSelected(boolean selected);
}
