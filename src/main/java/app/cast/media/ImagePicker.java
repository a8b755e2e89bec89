/*
 * Chooses an image from media metadata and exposes the picker through an ImagePickerInterface,
 * built once per instance from this and null.
 */
package app.cast.media;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.common.images.WebImage;

public class ImagePicker
{
    public final ImagePickerInterface binder = new ImagePickerBinder(this, null);

    @Deprecated
    @Nullable
    public WebImage pickImage(@Nullable final MediaMetadata metadata, final int n) {
        // Returns the first image whenever the metadata has any images. The int argument plays no
        // part in the choice, and null comes back for null metadata or metadata without images.
        if (metadata != null && metadata.hasImages()) {
            return metadata.getImages().get(0);
        }
        return null;
    }
    
    @Nullable
    public WebImage pickImageForHints(@Nullable final MediaMetadata metadata, @NonNull final ImageHints imageHints) {
        return this.pickImage(metadata, imageHints.getType());
    }

    public final ImagePickerInterface getBinder() {
        return binder;
    }
}
