package fragment.flags;

import android.content.Context;

import java.util.Set;

import app.entrypoint.EntryPoints;

import preconditions.Preconditions;

public abstract class ActivityStateCheck {
  public interface FlagComponent {
    Set<Boolean> isEnabled();
  }

  // An unbound flag counts as true.
  public static boolean isFragmentGetContextFixDisabled(Context context) {
    Set<Boolean> flagSet =
        ((FlagComponent) EntryPoints.getEntryPoint(context, FlagComponent.class)).isEnabled();
    // A set with more than one entry fails the checkState before any value is read.
    Preconditions.checkState(
        flagSet.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
    return flagSet.isEmpty() ? true : flagSet.iterator().next();
  }
}
