package app.view.timeselect;

import k7.a_2;

public abstract class ViewModelNameResolver implements a_2 {
    public static String getViewModelName() {
        // Dependency provider that checks the name is not null.
        return (String) w5.c_2.c(ViewModelNames.getViewModelClassName());
    }
}
