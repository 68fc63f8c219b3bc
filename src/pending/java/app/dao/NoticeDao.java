package app.dao;

import app.entity.TaxiRestrictedAreaEntity;

import lc.a_2;

/**
 * Stores and lists notice entries.
 */
public interface NoticeDao {
    Object insert(TaxiRestrictedAreaEntity taxi_restricted_area_subscription_table, a_2 $completion);

    Object getAll(a_2 $completion);
}
