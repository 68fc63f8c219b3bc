/*
 * Fills one ticket row by hand: each setter keeps its value in a field and writes it to its view
 * at once, so there is never a pending binding and executeBindings has nothing to do. The getters
 * return what was last set, not what the views show. setVariable accepts no id, so the row can be
 * filled only through its own setters; inflate reaches this class through DataBindingUtil with the
 * ticket_item layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.R;

/**
 * Binding of layout ticket_item (a row of RideProgramTicketHistoryView): the ticket's row, with its expiry and its
 * "obtained on / description" line; an unavailable ticket's row is disabled.
 */
public class TicketItemBinding extends ViewDataBinding {
    public final View ticketlayout;
    public final TextView expiryText;
    public final TextView dateAndDescriptionText;
    private boolean mIsAvailable;
    private String mExpiry;
    private String mDateAndDescription;

    public TicketItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.ticketlayout = root.findViewById(R.id.ticketlayout);
        this.expiryText = root.findViewById(R.id.expiry_text);
        this.dateAndDescriptionText = root.findViewById(R.id.date_and_description_text);
        setRootTag(root);
    }

    @NonNull
    public static TicketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ticket_item, root, attachToRoot);
    }

    public boolean getIsAvailable() {
        return mIsAvailable;
    }

    public void setIsAvailable(boolean isAvailable) {
        mIsAvailable = isAvailable;
        // An unavailable ticket stays in the list but its row is disabled. Until the first call
        // the field reads false while the row keeps the enabled state from its layout, so
        // getIsAvailable can differ from the view before then.
        ticketlayout.setEnabled(isAvailable);
    }

    @Nullable
    public String getExpiry() {
        return mExpiry;
    }

    public void setExpiry(@Nullable String expiry) {
        mExpiry = expiry;
        // A null expiry is kept as null and shows as empty text, because TextView.setText treats
        // null as empty.
        expiryText.setText(expiry);
    }

    @Nullable
    public String getDateAndDescription() {
        return mDateAndDescription;
    }

    public void setDateAndDescription(@Nullable String dateAndDescription) {
        mDateAndDescription = dateAndDescription;
        dateAndDescriptionText.setText(dateAndDescription);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for every id means a variable set on this row through the general
        // setVariable call is ignored.
        return false;
    }
}
