/*
 * Abstract binding holder for a summary row with title, value and note texts and a coupon item
 * variable, which has an abstract setSummary. The constructor forwards to ViewDataBinding and
 * stores the three views, title first.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.coupon.model.CouponItem;

public abstract class SummaryTextBinding extends ViewDataBinding
{
    public final TextView noteText;
    public final TextView titleText;
    public final TextView valueText;
    public CouponItem summary;

    public SummaryTextBinding(final Object bindingComponent, final View root, final int n, final TextView titleText, final TextView valueText, final TextView noteText)
    {
        super(bindingComponent, root, n);
        this.titleText = titleText;
        this.valueText = valueText;
        this.noteText = noteText;
    }

    public abstract void setSummary(final CouponItem p0);
}
