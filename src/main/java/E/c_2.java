package E;

import android.app.ActivityOptions;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

/**
 * Wraps ActivityOptions so callers work with a Bundle through b().
 */
public abstract class c_2
{

  public abstract Bundle b();

  public static c_2 a(Context ctx, int enterResId, int exitResId)
  {
    // Builds options that play the given enter and exit animation resources when the activity
    // starts.
    return new a_2(b_2.a(ctx, enterResId, exitResId));
  }

  public abstract static class b_2
  {

    public static ActivityOptions a(Context ctx, int enterResId, int exitResId)
    {
      return ActivityOptions.makeCustomAnimation(ctx, enterResId, exitResId);
    }

    public static ActivityOptions b(View source, int startX, int startY, int width, int height)
    {
      return ActivityOptions.makeScaleUpAnimation(source, startX, startY, width, height);
    }

    public static ActivityOptions c(View source, Bitmap thumbnail, int startX, int startY)
    {
      return ActivityOptions.makeThumbnailScaleUpAnimation(source, thumbnail, startX, startY);
    }
  }

  public static class a_2
      extends c_2
  {

    public final ActivityOptions a;

    public a_2(ActivityOptions options)
    {
      this.a = options;
    }

    @Override
    public Bundle b()
    {
      // Produces a new Bundle from the wrapped options each call; launch code passes this along
      // with the intent.
      return this.a.toBundle();
    }
  }
}
