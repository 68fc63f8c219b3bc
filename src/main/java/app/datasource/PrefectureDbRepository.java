package app.datasource;

import app.booking.PrefectureData;
import jp.soldario.userapp.domain.model.persist.api.soldario.config.PrefectureListResponse;

import kotlin.coroutines.Continuation;

/**
 * Prefectures are saved as one response and found by name.
 */
public interface PrefectureDbRepository {
    Object findPrefecture(String prefecture, Continuation<? super PrefectureData> $completion);
    Object savePrefectures(PrefectureListResponse response, Continuation<? super kotlin.Unit> $completion);
}
