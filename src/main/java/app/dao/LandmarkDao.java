/*
 * Declares landmark storage: a suspending bulk insert, a suspending read of every landmark, and a
 * non-suspending existence check by id.
 */
package app.dao;

import java.util.List;

import app.entity.LandmarkEntity;
import kotlin.coroutines.Continuation;

public interface LandmarkDao {
  Object insertLandmarks(List<LandmarkEntity> arg0, Continuation<? super kotlin.Unit> arg1);

  Object getLandmarks(Continuation<? super List<LandmarkEntity>> arg0);

  boolean existsByLandmarkId(String arg0);
}
