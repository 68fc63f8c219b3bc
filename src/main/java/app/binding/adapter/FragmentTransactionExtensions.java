/*
 * Sets custom enter, exit, pop-enter and pop-exit animations on a fragment transaction, using
 * animation ids stored as static fields of FavoritePlaceDbRepository. MODAL reuses its in and out
 * ids for the pop pair, so going back plays the same pair. Values other than PUSH and MODAL leave
 * the transaction's animations unchanged.
 */
package app.binding.adapter;

import androidx.fragment.app.FragmentTransaction;

import app.di2.FavoritePlaceDbRepository;
import jp.soldario.userapp.util.extentions.TransitionAnim;

public abstract class FragmentTransactionExtensions
{
    public static final void setTransitionAnim (FragmentTransaction transaction, TransitionAnim anim) {
        switch (anim) {
            case PUSH: {
                transaction.setCustomAnimations(FavoritePlaceDbRepository.pushEnter, FavoritePlaceDbRepository.pushExit, FavoritePlaceDbRepository.pushPopEnter, FavoritePlaceDbRepository.pushPopExit);
                break;
            }
            case MODAL: {
                int j = FavoritePlaceDbRepository.modalIn;
                int j2 = FavoritePlaceDbRepository.modalOut;
                transaction.setCustomAnimations(j, j2, j, j2);
                break;
            }
            default:
                break;
        }
    }
}
