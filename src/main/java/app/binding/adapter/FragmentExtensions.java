/*
 * Manages the child fragment shown in one container of a parent fragment, through the parent's
 * child FragmentManager. Children are tagged with their class name. A replace call uses that tag
 * to skip a child that is already shown and to reuse one of the same class still held by the
 * manager. The $default variant fills omitted arguments from a bit mask and then delegates to the
 * full method.
 */
package app.binding.adapter;

import androidx.fragment.app.Fragment;

import app.core.NullDefaults;
import jp.soldario.userapp.util.extentions.FragmentTransaction;

public abstract class FragmentExtensions
{
    public final static void replaceChildFragment(final Fragment fragment, final Fragment childFragment,
                                                  final int childContainer, final boolean addToBackStack, final FragmentTransaction action, final boolean ignoreAlreadyCommited) {
        // Container ids of zero or below are treated as unset, and the call does nothing.
        if (childContainer <= 0) {
            timber.log.Timber.d("empty child container id.");
            return;
        }
        final String fragmentTag = childFragment.getClass().getName();
        final Fragment current = fragment.getChildFragmentManager().findFragmentById(childContainer);
        // Unless ignoreAlreadyCommited is set, showing a fragment whose class matches the current
        // child is a no-op, even when it is a different instance.
        if (kotlin.jvm.internal.Intrinsics.areEqual(NullDefaults.stringOrEmpty((current != null) ? current.getClass().getName() : null), fragmentTag) && !ignoreAlreadyCommited) {
            timber.log.Timber.d("already commit child fragment.");
            return;
        }
        // A fragment already registered under the same class-name tag, for example one on the back
        // stack, is reused in place of the new instance.
        final Fragment childFragmentFromBackStack = fragment.getChildFragmentManager().findFragmentByTag(fragmentTag);
        Fragment target = (childFragmentFromBackStack != null) ? childFragmentFromBackStack : childFragment;
        final androidx.fragment.app.FragmentTransaction fragmentTransaction = fragment.getChildFragmentManager().beginTransaction();
        if (ignoreAlreadyCommited && current != null) {
            fragmentTransaction.remove(current);
            // The current child is dropped, so the given fragment is used as is.
            target = childFragment;
        }
        // Actions other than REPLACE and ADD add no operation, so the commit may carry only the
        // removal above, or nothing at all.
        switch (action) {
            case REPLACE: {
                fragmentTransaction.replace(childContainer, target, target.getClass().getName());
                break;
            }
            case ADD: {
                fragmentTransaction.add(childContainer, target, target.getClass().getName());
                break;
            }
            default:
                break;
        }
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(target.getClass().getName());
        }
        fragmentTransaction.commit();
    }

    public static void replaceChildFragment$default(Fragment fragment, Fragment childFragment, int childContainer,
                                                    boolean addToBackStack, FragmentTransaction action, boolean ignoreAlreadyCommited, int mask, Object unused) {
        // Each set mask bit swaps one argument for its default: 4 sets addToBackStack to true, 8
        // sets action to REPLACE, and 16 sets ignoreAlreadyCommited to false. A mask of 28 applies
        // all three.
        replaceChildFragment(fragment, childFragment, childContainer, (mask & 4) != 0 ? true : addToBackStack,
                (mask & 8) != 0 ? FragmentTransaction.REPLACE : action, (mask & 0x10) != 0 ? false : ignoreAlreadyCommited);
    }

    public final static void removeChildFragment(final Fragment fragment, final int childContainer) {
        final Fragment current = fragment.getChildFragmentManager().findFragmentById(childContainer);
        if (current != null) {
            final androidx.fragment.app.FragmentTransaction fragmentTransaction = fragment.getChildFragmentManager().beginTransaction();
            fragmentTransaction.remove(current);
            fragmentTransaction.commit();
        }
    }
}
