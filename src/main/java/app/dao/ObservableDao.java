/*
 * Generic read contract: a suspending one-shot fetchAll yielding T, and observeAll exposing T as a
 * Flow.
 */
package app.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ObservableDao<T> {

    @Nullable
    Object fetchAll(@NotNull Continuation<? super T> p);

    @NotNull
    Flow<T> observeAll();

}
