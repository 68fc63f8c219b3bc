/*
 * Builds activity launch options from enter and exit animation resources. makeCustomAnimation asks
 * Api16Impl for platform ActivityOptions and wraps them in ActivityOptionsCompatImpl. That
 * wrapper's toBundle hands back the platform options' Bundle for starting an activity.
 */
package E;

import android.app.ActivityOptions;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

/**
 * Wraps ActivityOptions so callers work with a Bundle through toBundle().
 */
public abstract class ActivityOptionsCompat
{

  public abstract Bundle toBundle();

  public static ActivityOptionsCompat makeCustomAnimation(Context ctx, int enterResId, int exitResId)
  {
    return new ActivityOptionsCompatImpl(Api16Impl.makeCustomAnimation(ctx, enterResId, exitResId));
  }

  /**
   * Static forwarders to the ActivityOptions factories. The two scale-up factories return platform
   * options directly, without the compat wrapper.
   */
  public abstract static class Api16Impl
  {

    public static ActivityOptions makeCustomAnimation(Context ctx, int enterResId, int exitResId)
    {
      return ActivityOptions.makeCustomAnimation(ctx, enterResId, exitResId);
    }

    public static ActivityOptions makeScaleUpAnimation(View source, int startX, int startY, int width, int height)
    {
      return ActivityOptions.makeScaleUpAnimation(source, startX, startY, width, height);
    }

    public static ActivityOptions makeThumbnailScaleUpAnimation(View source, Bitmap thumbnail, int startX, int startY)
    {
      return ActivityOptions.makeThumbnailScaleUpAnimation(source, thumbnail, startX, startY);
    }
  }

  public static class ActivityOptionsCompatImpl
      extends ActivityOptionsCompat
  {

    /**
     * Set once in the constructor and read by toBundle on each call, so a null passed in fails
     * only when toBundle runs.
     */
    public final ActivityOptions activityOptions;

    public ActivityOptionsCompatImpl(ActivityOptions options)
    {
      this.activityOptions = options;
    }

    @Override
    public Bundle toBundle()
    {
      return this.activityOptions.toBundle();
    }
  }
}
