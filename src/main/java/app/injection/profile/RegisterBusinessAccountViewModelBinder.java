/*
 * Stores the supplied view-model factory on the activity's viewModelFactory field. It replaces any
 * earlier value and accepts null unchecked.
 */
package app.injection.profile;

import jp.soldario.userapp.view.profile.RegisterBusinessAccountActivity;
import jp.soldario.userapp.viewmodel.profile.RegisterBusinessAccountActivityViewModel;

/**
 * ViewModelバインディング<br>
 */
public abstract class RegisterBusinessAccountViewModelBinder {

    public static void injectViewModel(RegisterBusinessAccountActivity activity, RegisterBusinessAccountActivityViewModel.ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

}
