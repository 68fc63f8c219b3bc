/*
 * Contract for MirairoLinkStatus: a raw Flow to observe, a suspending refresh, and a suspending
 * save of one status.
 */
package app.datasource;

import jp.soldario.userapp.domain.model.MirairoLinkStatus;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface MirairoLinkRepository {
    Flow observeLinkStatus();
    Object refreshLinkStatus(Continuation $completion);
    Object saveLinkStatus(MirairoLinkStatus link, Continuation $completion);
}
