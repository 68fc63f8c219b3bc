/*
 * Writes a Text into a TextView as its text or its hint, choosing how by the Text's concrete
 * class. Raw text is set as it is, multilingual text by locale, resource text by id with optional
 * formatting, formatted text through its formatter, and Concat through its own resolve. A null
 * Text clears the view, and a Text of any other class leaves it unchanged.
 */
package app.map.state;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import app.binding.adapter.ResourcesExtensions;

import jp.soldario.userapp.domain.model.ui.Concat;
import jp.soldario.userapp.domain.model.ui.Text;

public abstract class TextViewExtKt {

    /**
     * The branches match each Text's own resolve but use the view's context and resources;
     * applyHint repeats the same order for the hint.
     */
    public static final void applyText(TextView view, Text text) {
        if (text == null) {
            view.setText((CharSequence) null);
        } else if (text instanceof RawText) {
            view.setText(((RawText) text).getText());
        } else if (text instanceof MultilingualText) {
            final Context context = view.getContext();

            view.setText(ResourcesExtensions.isJapaneseLocale(context.getResources())
                    ? ((MultilingualText) text).getJapaneseText()
                    : ((MultilingualText) text).getEnglishText());
        } else if (text instanceof ResText) {
            final ResText rtext = (ResText) text;
            if (rtext.getArgs().isEmpty()) {
                // With no arguments the id goes to setText(int), so the view looks up the string
                // itself.
                view.setText(rtext.getResId());
            } else {
                final Context context = view.getContext();
                // With arguments the string is formatted first. For example, a resource with one
                // %s and args ["A"] shows that string with %s replaced by A.
                view.setText(context.getString(rtext.getResId(), rtext.getArgs().toArray()));
            }
        } else if (text instanceof FormattedText) {
            final Resources resources = view.getResources();
            view.setText(((FormattedText) text).format(resources));
        } else if (text instanceof Concat) {
            final Resources resources = view.getResources();
            // Concat is resolved by its own method; this branch does not look inside it.
            view.setText(((Concat) text).resolve(resources));
        }
    }

    public static final CharSequence resolveText(Text text, Context context) {
        // Works for any Text subclass because it dispatches to resolve, but unlike applyText it
        // needs a non-null text.
        return text.resolve(context.getResources());
    }

    /**
     * Uses the same dispatch as applyText but sets the hint, so the two methods must be changed
     * together.
     */
    public static final void applyHint(TextView view, Text text) {
        if (text == null) {
            view.setHint((CharSequence) null);
        } else if (text instanceof RawText) {
            view.setHint(((RawText) text).getText());
        } else if (text instanceof MultilingualText) {
            final Context context = view.getContext();

            view.setHint(ResourcesExtensions.isJapaneseLocale(context.getResources())
                    ? ((MultilingualText) text).getJapaneseText()
                    : ((MultilingualText) text).getEnglishText());
        } else if (text instanceof ResText) {
            final ResText rtext = (ResText) text;
            if (rtext.getArgs().isEmpty()) {
                view.setHint(rtext.getResId());
            } else {
                final Context context = view.getContext();
                view.setHint(context.getString(rtext.getResId(), rtext.getArgs().toArray()));
            }
        } else if (text instanceof FormattedText) {
            final Resources resources = view.getResources();
            view.setHint(((FormattedText) text).format(resources));
        } else if (text instanceof Concat) {
            final Resources resources = view.getResources();
            view.setHint(((Concat) text).resolve(resources));
        }
    }

}
