/*
 * Abstract binding holding a fragment container, a toolbar and a nullable BraneMexViewModel slot;
 * subclasses supply setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.soldario.userapp.view.branemex.BraneMexViewModel;

public abstract class BraneMexBinding extends ViewDataBinding {
    public BraneMexBinding(Object obj, View view, int i10, FragmentContainerView fragmentContainerView, Toolbar toolbar) {
        super(obj, view, i10);
        this.fragmentContainer = fragmentContainerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(BraneMexViewModel braneMexViewModel);

    /**
     * This class never assigns the field, so it starts null and only a subclass can fill it.
     */
    @Nullable
    public BraneMexViewModel paymentSettingViewModel;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final Toolbar toolbar;
}
