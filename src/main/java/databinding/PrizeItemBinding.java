/*
 * Binding for one prize row that writes values straight to its views. Each setter stores the value
 * and applies it to its view at once, so nothing waits for executeBindings. setIsAvailable enables
 * or disables the row layout. setName and setExpiration set their texts, and passing null clears
 * the TextView.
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
 * Binding of layout prize_item (a row of RideProgramWinningHistoryView): the prize's row, with its name and the date
 * to exchange it by; an unavailable prize's row is disabled.
 */
public class PrizeItemBinding extends ViewDataBinding {
    public final View prizeLayout;
    public final TextView nameText;
    public final TextView expirationText;
    /**
     * These fields only keep the last value set, so the getters can return it; the getters never
     * read from the views.
     */
    private boolean mIsAvailable;
    private String mName;
    private String mExpiration;

    public PrizeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.prizeLayout = root.findViewById(R.id.prize_layout);
        this.nameText = root.findViewById(R.id.name_text);
        this.expirationText = root.findViewById(R.id.expiration_text);
        setRootTag(root);
    }

    @NonNull
    public static PrizeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.prize_item, root, attachToRoot);
    }

    public boolean getIsAvailable() {
        return mIsAvailable;
    }

    public void setIsAvailable(boolean isAvailable) {
        mIsAvailable = isAvailable;
        prizeLayout.setEnabled(isAvailable);
    }

    @Nullable
    public String getName() {
        return mName;
    }

    public void setName(@Nullable String name) {
        mName = name;
        nameText.setText(name);
    }

    @Nullable
    public String getExpiration() {
        return mExpiration;
    }

    public void setExpiration(@Nullable String expiration) {
        mExpiration = expiration;
        expirationText.setText(expiration);
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because every setter applies its change immediately and nothing is left
        // pending.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so change notifications are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no binding variables, so every id is rejected; use the typed setters
        // instead.
        return false;
    }
}
