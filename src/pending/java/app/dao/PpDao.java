package app.dao;

import app.entity.PpEntity;

import lc.a_2;

public interface PpDao {

    /**
     * Stores the single row, replacing any earlier one.
     */
    Object insert(PpEntity pp_table, a_2 $completion);

    /**
     * Yields the row with key 0, or null if none exists.
     */
    Object getLatest(a_2 $completion);
}
