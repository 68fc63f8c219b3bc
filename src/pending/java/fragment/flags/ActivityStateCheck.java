package fragment.flags;

import android.content.Context;

import java.util.Set;

import app.entrypoint.b_2;

import preconditions.d_2;

public abstract class ActivityStateCheck {
  public interface FlagComponent {
    Set<Boolean> isEnabled();
  }

  // An unbound flag counts as true.
  public static boolean isFragmentGetContextFixDisabled(Context context) {
    Set<Boolean> flagSet =
        ((FlagComponent) b_2.a(context, FlagComponent.class)).isEnabled();
    // A set with more than one entry fails the d_2.c check before any value is read.
    d_2.c(
        flagSet.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
    return flagSet.isEmpty() ? true : flagSet.iterator().next();
  }
}
