/*
 * Contract for turning a URI into a member identifier and for joining three strings.
 */
package app.zenmedex;

import android.net.Uri;

import jp.soldario.userapp.domain.model.ZenmeDexMemberId;

public interface MemberIdResolver {

    public abstract ZenmeDexMemberId resolveMemberId(Uri uri);

    public abstract String joinValues(String first, String second, String third);
}
