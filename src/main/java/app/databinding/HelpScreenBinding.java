package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.viewmodel.help.HelpActivityViewModel;

import app.di2.ResourceIds4;

/**
 * Base for the help screen layout; the string and validity fields keep what the setters last
 * received for the generated subclass to apply.
 */
public abstract class HelpScreenBinding extends ViewDataBinding {

    public boolean loading;
    public boolean submittable;
    public String replyEmail;
    public String title;
    public String subject;
    public boolean bodyValid;
    public String message;
    public boolean messageValid;
    public boolean subjectValid;
    public boolean replyEmailValid;
    public String expenseAccount;
    public boolean pickupOrder;
    public HelpActivityViewModel viewModel;
    public final Button closeButton;
    public final ImageView helpIcon;
    public final ImageView backIcon;
    public final SettingsDialogBinding toolbarHeader;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView bodyText;
    public final ImageView searchIcon;
    public final EditText questionInput;
    public final EditText emailInput;
    public final EditText messageInput;

    public HelpScreenBinding(Object bindingComponent, View root, int localFieldCount,
                             Button closeButton, ImageView helpIcon, ImageView backIcon,
                             SettingsDialogBinding toolbarHeader, TextView titleText,
                             TextView subtitleText, TextView bodyText, ImageView searchIcon,
                             EditText questionInput, EditText emailInput, EditText messageInput) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.helpIcon = helpIcon;
        this.backIcon = backIcon;
        this.toolbarHeader = toolbarHeader;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.searchIcon = searchIcon;
        this.questionInput = questionInput;
        this.emailInput = emailInput;
        this.messageInput = messageInput;
    }

    /**
     * Every setter here stores a value for the next bind; none of them touches the views directly.
     */
    public abstract void setReplyEmail(String mail);
    public abstract void setLoading(boolean loading);
    public abstract void setTitle(String title);
    public abstract void setSubmittable(boolean submittable);
    public abstract void setSubject(String subject);
    public abstract void setBodyValid(boolean valid);
    public abstract void setMessageValid(boolean valid);
    public abstract void setSubjectValid(boolean valid);
    public abstract void setReplyEmailValid(boolean valid);
    public abstract void setPickupOrder(boolean pickupOrder);
    public abstract void setMessage(String message);
    public abstract void setExpenseAccount(String expenseAccount);
    public abstract void setViewModel(HelpActivityViewModel viewModel);

    /**
     * The default component is fetched and discarded, and null is passed on, so inflation always
     * runs without a custom binding component.
     */
    public static HelpScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * Inflates help_contact_fragment, whose generated binding (HelpContactFragmentBinding) extends
     * this class.
     */
    public static HelpScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (HelpScreenBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds4.help_contact_fragment, parent, attachToParent, bindingComponent);
    }
}
