/*
 * Forwards each IImagePicker call to the wrapped ImagePicker. Hint-based and type-based image
 * requests go to its two pick methods, and the wrapper call returns the picker itself inside an
 * IObjectWrapper.
 */
package app.cast.media;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

/** Binder side of an ImagePicker: answers IImagePicker calls from the picker. */
public final class ImagePickerBinder extends ImagePickerStub {
    public final ImagePicker picker;

    public ImagePickerBinder(ImagePicker picker, Object unused) {
        this.picker = picker;
    }

    @Override
    public final WebImage getImage(MediaMetadata metadata, ImageHints hints) {
        // Whatever the picker returns, null included, goes back to the caller unchanged.
        return picker.pickImageForHints(metadata, hints);
    }

    @Override
    public final WebImage getImageAt(MediaMetadata metadata, int type) {
        return picker.pickImage(metadata, type);
    }

    @Override
    public final IObjectWrapper getImagePickerWrapper() {
        return ObjectWrapper.wrap(picker);
    }
}
