/*
 * Declares suspending point-prize operations: prizes by int category, the category list, and an
 * update keyed by cost and source id.
 */
package jp.soldario.userapp.data.repository;

public interface PointPrizeRepository {
    /**
     * Completes with a single PointPrize, while fetchPointPrizeCategories completes with a list.
     */
    Object fetchPointPrizes(int category, kotlin.coroutines.Continuation<? super jp.soldario.userapp.domain.model.branemex.PointPrize> continuation);
    Object fetchPointPrizeCategories(kotlin.coroutines.Continuation<? super java.util.List<jp.soldario.userapp.domain.model.branemex.PointPrize>> continuation);
    /**
     * Takes the point cost and point source id as ints and completes with a String.
     */
    Object updatePointPrize(int pointCost, int pointSourceId, kotlin.coroutines.Continuation<? super String> continuation);
}
