/*
 * Suspending prefecture storage: savePrefectures writes a PrefectureListResponse, and
 * fetchPrefecture yields PrefectureData for one prefecture code string.
 */
package app.datasource;

import jp.soldario.userapp.domain.model.persist.api.soldario.config.PrefectureListResponse;

import kotlin.coroutines.Continuation;

public interface PrefectureDbRepository {
    Object fetchPrefecture(String prefectureCode, Continuation<? super app.booking.PrefectureData> $completion);
    Object savePrefectures(PrefectureListResponse response, Continuation $completion);
}
