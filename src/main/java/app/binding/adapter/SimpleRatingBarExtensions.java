/*
 * Sets the bar's rating only when it differs from the current value, so an equal rating triggers
 * no setRating call.
 */
package app.binding.adapter;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public abstract class SimpleRatingBarExtensions
{
	public static final void setRatingIfChanged (SimpleRatingBar bar, float rating) {
		boolean changed = (rating != bar.getRating());
		if (changed) {
			bar.setRating(rating);
		}
	}
}
