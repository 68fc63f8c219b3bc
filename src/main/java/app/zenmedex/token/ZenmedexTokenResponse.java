/*
 * Immutable pair of string tokens with value equality over both fields.
 */
package app.zenmedex.token;

import java.util.Objects;

public final /* data */ class ZenmedexTokenResponse {
    public final String strutsToken;
    public final String htmlToken;

    public ZenmedexTokenResponse(String strutsToken, String htmlToken) {
        this.strutsToken = strutsToken;
        this.htmlToken = htmlToken;
    }

    public String getStrutsToken() { return strutsToken; }
    public String getHtmlToken() { return htmlToken; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ZenmedexTokenResponse)) return false;

        ZenmedexTokenResponse that = (ZenmedexTokenResponse) o;
        // Fields compare with Objects.equals, so equal strings in both positions make two
        // responses equal.
        if (!Objects.equals(strutsToken, that.strutsToken)) return false;
        if (!Objects.equals(htmlToken, that.htmlToken)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes in field order: for tokens "a" and "b", 97 * 31 + 98 gives 3105.
        int result = strutsToken.hashCode();
        result = 31 * result + htmlToken.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The printed label differs from the class name, so logs show GetZenmedexTokenResponse.
        return "GetZenmedexTokenResponse(strutsToken=" + strutsToken + ", htmlToken=" + htmlToken + ")";
    }
}
