/*
 * Declares a binding with no view fields and two variables, a Text status and an ImageSource
 * details, whose setters subclasses implement. It inflates its layout through the data binding
 * library. The inflate helpers take a parent and an attachToRoot flag and pass both to
 * inflateInternal, along with the layout id from ResourceIds4. The three-argument form supplies a
 * null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;
import jp.soldario.userapp.domain.model.ui.ImageSource;
import jp.soldario.userapp.domain.model.ui.Text;

public abstract class RideDetailBinding extends androidx.databinding.ViewDataBinding {
    public Text status;
    public ImageSource details;

    public RideDetailBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setStatus(Text Status);
    public abstract void setDetails(ImageSource Details);

    public static RideDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static RideDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // If attachToRoot is true the inflated view is added to root. Otherwise root only supplies
        // layout parameters and the caller adds the view.
        return (RideDetailBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds4.rideDetailLayout, root, attachToRoot, component);
    }

}
