/*
 * Two TextView helpers. One turns regex matches in a text into colored, non-underlined clickable
 * spans that run callbacks from a map. The other shows a MultilingualString in the language of the
 * device's primary locale.
 */
package app.binding.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import io.karte.android.visualtracking.internal.VTHook;

import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.soldario.userapp.domain.model.MultilingualString;
import jp.soldario.userapp.model.datastore.local.config.LanguageCode;

public abstract class TextViewExtensions
{
    public final static void setClickableLinks(final TextView textView, final String text, final Map keyFuncMap, final int n) {
        final SpannableString text2 = new SpannableString((CharSequence)text);
        for (final String next : (Set<String>)keyFuncMap.keySet()) {
            // Each map key is compiled as a regular expression, and only its first match gets a
            // span. A key with no match gets a zero-length span at the start instead.
            final Matcher matcher = Pattern.compile(next).matcher(text);
            int end;
            int start;
            if (matcher.find()) {
                end = matcher.end();
                start = matcher.start();
            }
            else {
                start = (end = 0);
            }
            text2.setSpan((Object)new ClickableSpan() {
                @Override
                public void onClick(final View view) {
                    VTHook.a("android.text.style.ClickableSpan#onClick", new Object[] { view });
                    // A key mapped to null makes the click do nothing.
                    final kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0)keyFuncMap.get((Object)next);
                    if (function0 == null) {
                        return;
                    }
                    function0.invoke();
                }
                
                @Override
                public void updateDrawState(final TextPaint textPaint) {
                    // n is a color resource id, resolved against the TextView's context each time
                    // the span is drawn.
                    textPaint.setColor(androidx.core.content.ContextCompat.getColor(textView.getContext(), n));
                    textPaint.setUnderlineText(false);
                }
            }, start, end, 18);
        }
        textView.setText((CharSequence)text2);
        // Without LinkMovementMethod, the TextView would not deliver touches to the ClickableSpan
        // callbacks.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static final void setLocalizedText (TextView textView, MultilingualString multilingualString) {
        String text;
        if (multilingualString != null) {
            LanguageCode currentCode = null;
            // A code matches when its string form equals the locale's language string. The first
            // match wins, and ENGLISH is used when none matches.
            for (LanguageCode k : LanguageCode.values()) {
                String stringVal = String.valueOf(k);
                Context context = textView.getContext();
                Resources resources = context.getResources();
                Locale primaryLocale = ResourcesExtensions.getPrimaryLocale(resources);
                if (kotlin.jvm.internal.Intrinsics.areEqual(stringVal, primaryLocale.getLanguage())) {
                    currentCode = k;
                    break;
                }
            }
            if (currentCode == null) {
                currentCode = LanguageCode.ENGLISH;
            }
            text = multilingualString.getText(currentCode);
        }
        else {
            // A null MultilingualString clears the text.
            text = null;
        }
        textView.setText((CharSequence)text);
    }
}
