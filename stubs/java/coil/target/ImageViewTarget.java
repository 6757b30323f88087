// Stand-in for the image-loading library's ImageView target (the library is not served), written
// from its caller (app.help.TutorialAdapter): the view a loaded image is shown in.
package coil.target;

import android.widget.ImageView;

public final class ImageViewTarget {
    public final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }
}
