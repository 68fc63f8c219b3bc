/*
 * Exposes a suspending call that applies a filter range, plus a Flow of filter ranges to observe.
 */
package app.vts.filter;

import kotlinx.coroutines.flow.Flow;

import jp.soldario.userapp.domain.model.vts.FilterRange;

import kotlin.coroutines.Continuation;

public interface VtsFilterSource {
    Object applyVtsFilter(FilterRange filterRange, Continuation<? super kotlin.Unit> continuation);

    Flow<FilterRange> getVtsFilterFlow();
}
