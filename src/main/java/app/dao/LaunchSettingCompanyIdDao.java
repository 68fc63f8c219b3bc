/*
 * Suspending-call contract, as seen from Java, for a stored set of company ids: write a batch,
 * read every stored one back, or clear them.
 */
package app.dao;

import java.util.List;

import app.entity.LaunchSettingCompanyIdEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LaunchSettingCompanyIdDao {
    Object replaceCompanyIds(List<? extends LaunchSettingCompanyIdEntity> entities, Continuation<? super Unit> continuation);

    Object getCompanyIds(Continuation<? super List<LaunchSettingCompanyIdEntity>> continuation);

    Object deleteAllCompanyIds(Continuation<? super Unit> continuation);
}
