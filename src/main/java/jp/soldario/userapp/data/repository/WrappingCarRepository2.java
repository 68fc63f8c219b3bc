/*
 * Declares wrapping-car content handling. Creating and deleting are plain synchronous calls, while
 * fetching suspends.
 */
package jp.soldario.userapp.data.repository;

public interface WrappingCarRepository2 {
    /**
     * Builds an id from an OrderModel without suspending and returns it directly.
     */
    jp.soldario.userapp.domain.model.WrappingCarContentId createWrappingCarContent(jp.soldario.userapp.domain.model.OrderModel params);
    /**
     * Takes the content ids as plain Strings rather than WrappingCarContentId values.
     */
    void deleteWrappingCarContents(java.util.List<String> contentIds);
    Object fetchWrappingCarContent(jp.soldario.userapp.domain.model.WrappingCarContentId id, kotlin.coroutines.Continuation continuation);
}
