/*
 * Declares a contract over raw, untyped Lists: a suspending bulk insert, a suspending one-shot
 * fetch of all rows, and a Flow for observing them.
 */
package app.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ListDao {

    @Nullable
    Object insertAll(@NotNull List entities, @NotNull Continuation<? super Unit> p1);

    @Nullable
    Object fetchAll(@NotNull Continuation<? super List> p0);

    @NotNull
    Flow<List> observeAll();

}
