/*
 * Declares one suspend-style bulk insert for landmark cross-reference rows.
 */
package app.dao;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface LandmarkCrossRefDao {
  Object insertAll(List suggestPlaceLandmarkCrossRefList, Continuation $completion);
}
