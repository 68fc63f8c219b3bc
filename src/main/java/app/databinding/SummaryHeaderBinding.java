/*
 * Abstract binding base that keeps an icon and two text views passed in by a subclass, plus a
 * PaymentCard.NoCard view model field. The subclass implements setViewModel; nothing here reads
 * the model or writes the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.map.state.PaymentCard;

public abstract class SummaryHeaderBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public PaymentCard.NoCard viewModel;

    public SummaryHeaderBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView title, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setViewModel(@Nullable PaymentCard.NoCard viewModel);
}
