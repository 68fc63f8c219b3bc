package app.dao;

import java.util.List;

import app.entity.LandmarkEntity;
import lc.a_2;

/**
 * Stores landmark rows and reads them back.
 */
public interface LandmarkDao {
  Object insertLandmarks(List<LandmarkEntity> arg0, a_2<? super gc.i_2> arg1);

  /**
   * Returns the landmarks ordered by their sort index.
   */
  Object getLandmarks(a_2<? super List<LandmarkEntity>> arg0);

  /**
   * This is a blocking call, not a suspending one.
   */
  boolean existsByLandmarkId(String arg0);
}
