/*
 * Declares one suspending call that links a ZenmeDexMemberId and passes along a boolean flag and a
 * string value.
 */
package api2;

import jp.soldario.userapp.domain.model.ZenmeDexMemberId;

public interface MemberLinkApi {
    public Object linkZenmeDexMember(ZenmeDexMemberId zenmeDexMemberId, boolean flag, String value, kotlin.coroutines.Continuation continuation);
}
