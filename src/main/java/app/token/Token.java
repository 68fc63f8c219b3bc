/*
 * Wraps a single token string as a value. Two Token instances are equal when their strings are
 * equal, two null strings count as equal, and toString prints the field by name.
 */
package app.token;

import com.google.android.gms.common.internal.Objects;

public class Token {

    public String token;

    public Token(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof check also rejects null and subclasses are accepted.
        if (!(o instanceof Token)) {
            return false;
        }
        Token other = (Token) o;
        return Objects.equal(token, other.token);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(token);
    }

    @Override
    public String toString() {
        return Objects.toStringHelper(this)
                .add("token", token)
                .toString();
    }
}
