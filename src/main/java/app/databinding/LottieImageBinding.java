/*
 * Holds a Lottie animation view and a placeholder ImageView from one layout. It declares no bound
 * variables, and the concrete binding passes both views to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieImageBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final ImageView placeholderImage;
    public LottieImageBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, ImageView placeholderImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.placeholderImage = placeholderImage;
    }

}
