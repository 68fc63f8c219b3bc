/*
 * Order persistence contract in Kotlin suspend form, where each Object-returning method passes its
 * result to the Continuation. Orders can be inserted singly or in bulk, cleared, looked up by
 * order number, fetched once, or observed as a Flow.
 */
package app.dao;

import java.util.List;

import jp.soldario.userapp.data.db.entity.OrderEntity;
import jp.soldario.userapp.domain.model.OrderNo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OrderDao {

    @Nullable
    Object fetchAll(@NotNull Continuation<? super OrderEntity> p0);

    @NotNull
    Flow<OrderEntity> observeAll();

    @Nullable
    Object insertAll(@NotNull List<OrderEntity> entities, @NotNull Continuation<? super Unit> p1);

    @Nullable
    Object insert(@NotNull OrderEntity order, @NotNull Continuation<? super Unit> p1);

    @Nullable
    Object deleteAll(@NotNull Continuation<? super Unit> p0);

    @Nullable
    Object findByOrderNo(@NotNull OrderNo OrderNo, @NotNull Continuation<? super OrderEntity> p1);

}
