/*
 * Checks card masking, prefecture extraction and password validation against fixed inputs, each
 * rule with at least one passing and one failing case.
 */
package app.binding.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The text rules that card, phone, address and password fields rest on. */
public class TextUtils2Test {
    @Test
    public void masksAllButTheLastFourCardDigits() {
        assertEquals("**** 3456", TextUtils2.maskCardNumber("1234-5678-9012-3456"));
        // Fewer than four digits give an empty string, not a partial mask.
        assertEquals("", TextUtils2.maskCardNumber("123"));
    }

    @Test
    public void extractsThePrefectureFromAnAddress() {
        assertEquals("東京都", TextUtils2.extractPrefecture("東京都千代田区丸の内1-1"));
        assertEquals("神奈川県", TextUtils2.extractPrefecture("神奈川県横浜市"));
        // Latin-script input yields an empty string, meaning no prefecture was found.
        assertEquals("", TextUtils2.extractPrefecture("Tokyo"));
    }

    @Test
    public void passwordNeedsLowerUpperAndDigit() {
        assertTrue(TextUtils2.isValidPassword("Abcdefg1"));
        assertFalse(TextUtils2.isValidPassword("abcdefg1"));
        // This one has all three kinds of character yet fails, so length counts too: four
        // characters fail, eight pass.
        assertFalse(TextUtils2.isValidPassword("Abc1"));
    }
}
