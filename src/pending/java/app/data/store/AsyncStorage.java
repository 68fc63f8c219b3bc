package app.data.store;

import lc.a_2;

/**
 * Each fetch takes a continuation argument and returns an Object.
 */
public interface AsyncStorage {
    Object fetchByKey(String str, a_2 continuation);

    Object fetchAll(a_2 continuation);

    Object fetchLatest(a_2 continuation);
}
