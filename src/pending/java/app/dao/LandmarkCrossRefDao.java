package app.dao;

import java.util.List;

import lc.a_2;

/**
 * Writes place-to-landmark links used by the landmark join.
 */
public interface LandmarkCrossRefDao {
  Object insertAll(List suggestPlaceLandmarkCrossRefList, a_2 $completion);
}
