/*
 * ArrayAdapter for a spinner of strings. The closed view uses the project's spinner item layout,
 * while each open-list row uses AppCompat's stock drop-down layout.
 */
package app.branemex.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import java.util.List;

/**
 * Adapter for a drop-down list of text items.
 */
public final class DropDownAdapter extends ArrayAdapter<String> {
    public DropDownAdapter(@NonNull Context context) {
        super(context, LayoutIds.spinnerItem, ViewIds.spinnerItemText);
    }

    public final void setItems(@NonNull List<String> list) {
        // Replaces the contents rather than appending to them; an empty list leaves the adapter
        // empty.
        clear();
        addAll(list);
    }

    @NonNull
    @Override
    public View getDropDownView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        // The recycled view is ignored, and a new row is inflated on each call.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, parent, false);
        ((TextView) v.findViewById(android.R.id.text1)).setText(getItem(position));
        return v;
    }
}
