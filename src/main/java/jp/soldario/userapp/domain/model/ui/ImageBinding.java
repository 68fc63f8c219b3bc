package jp.soldario.userapp.domain.model.ui;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public abstract class ImageBinding {
    /** Set once a remote picture has been requested; until then Picasso holds no request to cancel. */
    private static boolean remoteRequested;

    /**
     * Null and NoImage both clear the image, so any earlier picture is not left on screen.
     */
    public static final void loadImage(ImageView imageView, ImageSource imageSource) {
        // A remote picture still loading for this view would land later over the new image.
        if (remoteRequested) {
            Picasso.get().cancelRequest(imageView);
        }
        if (imageSource == null) {
            imageView.setImageDrawable(null);
            return;
        }
        if (imageSource instanceof ImageSource.Res) {
            imageView.setImageResource(((ImageSource.Res) imageSource).getResId());
        } else if (imageSource instanceof ImageSource.Uri) {
            RequestCreator requestCreator = Picasso.get().load(((ImageSource.Uri) imageSource).getUri());
            // A resource id of 0 means no placeholder or error image is set.
            if (((ImageSource.Uri) imageSource).getPlaceholderResId() != 0) {
                requestCreator = requestCreator.placeholder(((ImageSource.Uri) imageSource).getPlaceholderResId());
            } else {
                // The view is not cleared while the request loads, so the previous image stays
                // until the new one arrives.
                requestCreator = requestCreator.noPlaceholder();
            }
            // With no error image, a failed load leaves whatever the view showed before.
            if (((ImageSource.Uri) imageSource).getErrorResId() != 0) {
                requestCreator = requestCreator.error(((ImageSource.Uri) imageSource).getErrorResId());
            }
            remoteRequested = true;
            requestCreator.into(imageView);
        } else if (imageSource instanceof ImageSource.NoImage) {
            imageView.setImageDrawable(null);
        }
    }
}
