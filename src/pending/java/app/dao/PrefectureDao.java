package app.dao;

import java.util.List;

import lc.a_2;

public interface PrefectureDao {
    /**
     * Inserts every prefecture in the list.
     */
    Object insertAll(List prefecture_table, a_2 $completion);

    /**
     * Yields the first prefecture whose Japanese name matches, or null.
     */
    Object findByName(String name, a_2 $completion);
}
