/*
 * Declares access to one stored ViewStateReserveEntity: a write that takes the entity, a Flow of
 * its latest value and a one-shot read, with the suspend methods completed through Kotlin
 * Continuations.
 */
package app.dao;

import app.entity.ViewStateReserveEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface ViewStateDao {
    /**
     * 指定した状態を記録するメソッド。
     */
    Object upsert(
            /**
             * 新しく表示すべき内容。
             */
            ViewStateReserveEntity viewState,
            Continuation<? super Unit> $completion);

    /**
     * 最新の表示すべき状態を取得するためのFlow。
     */
    Flow<ViewStateReserveEntity> observeState();

    /**
     * 表示すべき状態を単発で取得するためのsuspend関数。
     */
    Object getState(Continuation<? super ViewStateReserveEntity> $completion);
}
