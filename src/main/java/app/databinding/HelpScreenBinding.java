/*
 * Declares the views of a screen with subject, reply-address and message inputs, together with
 * string, flag and view-model variables. The setters are abstract and the getters return the
 * fields directly, so a getter shows whatever the subclass last stored. Both inflate overloads end
 * in ViewDataBinding.inflateInternal with the ResourceIds4.help_contact_fragment layout, and the
 * cast of its result fails unless that layout's binding extends this class.
 */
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
 * Base for the help screen layout; the string and flag fields keep what the setters last
 * received for the generated subclass to apply.
 */
public abstract class HelpScreenBinding extends ViewDataBinding {

    /**
     * The booleans default to false and the String fields to null, so a getter called before its
     * setter returns those defaults.
     */
    public boolean mLoading;
    public boolean mImageSet;
    public String mOrderNo;
    public String mHeaderText;
    public String mHistoryAddress;
    public boolean mFilesVisible;
    public String mOrderDateTime;
    public boolean mHintVisible;
    public boolean mAttachmentEnabled;
    public boolean mHistoryVisible;
    public String mAttachmentCountText;
    public boolean mOrderVisible;
    /**
     * Holds the view model for the subclass to read; this class neither observes nor uses it.
     */
    public HelpActivityViewModel mViewModel;
    public final Button agreementButton;
    public final ImageView clearReplyEmail;
    public final ImageView clearSubject;
    /**
     * Nested binding of an included layout, of the same type that ButtonPanelBinding uses for its
     * included bar.
     */
    public final SettingsDialogBinding toolbarHeader;
    public final TextView imageAttach;
    public final TextView imageAdd;
    public final TextView imageDelete;
    public final ImageView searchIcon;
    public final EditText subjectEdit;
    public final EditText replyEmailEdit;
    public final EditText messageEdit;

    /**
     * Stores the eleven view references in the order given. Several share a type (three
     * ImageViews, three TextViews and three EditTexts), so a swapped argument would still compile
     * and bind the wrong view.
     */
    public HelpScreenBinding(Object bindingComponent, View root, int localFieldCount,
                             Button agreementButton, ImageView clearReplyEmail, ImageView clearSubject,
                             SettingsDialogBinding toolbarHeader, TextView imageAttach,
                             TextView imageAdd, TextView imageDelete, ImageView searchIcon,
                             EditText subjectEdit, EditText replyEmailEdit, EditText messageEdit) {
        super(bindingComponent, root, localFieldCount);
        this.agreementButton = agreementButton;
        this.clearReplyEmail = clearReplyEmail;
        this.clearSubject = clearSubject;
        this.toolbarHeader = toolbarHeader;
        this.imageAttach = imageAttach;
        this.imageAdd = imageAdd;
        this.imageDelete = imageDelete;
        this.searchIcon = searchIcon;
        this.subjectEdit = subjectEdit;
        this.replyEmailEdit = replyEmailEdit;
        this.messageEdit = messageEdit;
    }

    /**
     * Because the setters are abstract, storing a value and refreshing the views are both up to
     * the subclass.
     */
    public abstract void setOrderNo(String orderNo);
    public abstract void setLoading(boolean loading);
    public abstract void setHeaderText(String headerText);
    public abstract void setImageSet(boolean imageSet);
    public abstract void setHistoryAddress(String historyAddress);
    public abstract void setFilesVisible(boolean filesVisible);
    public abstract void setHintVisible(boolean hintVisible);
    public abstract void setAttachmentEnabled(boolean attachmentEnabled);
    public abstract void setHistoryVisible(boolean historyVisible);
    public abstract void setOrderVisible(boolean orderVisible);
    public abstract void setOrderDateTime(String orderDateTime);
    public abstract void setAttachmentCountText(String attachmentCountText);
    public abstract void setViewModel(HelpActivityViewModel viewModel);

    /**
     * The getters read the fields with no lock and trigger no rebind, so they can return a value
     * the views do not show yet.
     */
    public String getOrderNo() {
        return mOrderNo;
    }
    public boolean getLoading() {
        return mLoading;
    }
    public String getHeaderText() {
        return mHeaderText;
    }
    public boolean getImageSet() {
        return mImageSet;
    }
    public String getHistoryAddress() {
        return mHistoryAddress;
    }
    public boolean getFilesVisible() {
        return mFilesVisible;
    }
    public boolean getHintVisible() {
        return mHintVisible;
    }
    public boolean getAttachmentEnabled() {
        return mAttachmentEnabled;
    }
    public boolean getHistoryVisible() {
        return mHistoryVisible;
    }
    public boolean getOrderVisible() {
        return mOrderVisible;
    }
    public String getOrderDateTime() {
        return mOrderDateTime;
    }
    public String getAttachmentCountText() {
        return mAttachmentCountText;
    }
    public HelpActivityViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the four-argument overload with a null binding component.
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
        // inflateInternal inflates the layout, attaches it to parent only when attachToParent is
        // true, and returns its binding; the cast throws ClassCastException if that binding is not
        // a HelpScreenBinding.
        return (HelpScreenBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds4.help_contact_fragment, parent, attachToParent, bindingComponent);
    }
}
