package app.branemex.ui;

public abstract class ViewModelClassResolver implements k7.a_2 {
    public static String findViewModelClass() {
        // Passes the view model class name to w5.c_2.c and casts the result to String.
        return (String) w5.c_2.c(BraneMexViewModelName.getViewModelClassName());
    }
}
