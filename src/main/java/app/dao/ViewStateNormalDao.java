package app.dao;

import app.entity.ViewStateNormalEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * 最後表示した状態を永続化するためのDAO。
 */
public interface ViewStateNormalDao {
    /**
     * 指定した状態を記録するメソッド。
     * 保存成功時にはUnitが返される。
     */
    Object upsert(
            /**
             * 新しく表示すべき内容。
             * この内容で上書きされる。
             */
            ViewStateNormalEntity viewStateNormal,
            Continuation<? super Unit> $completion);

    /**
     * 最新の表示すべき状態を取得するためのFlow。
     */
    Flow<ViewStateNormalEntity> observeState();

    /**
     * 表示すべき状態を単発で取得するためのsuspend関数。
     */
    Object getState(Continuation<? super ViewStateNormalEntity> $completion);
}
