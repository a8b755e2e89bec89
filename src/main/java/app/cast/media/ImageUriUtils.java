/*
 * Returns the URL of the image at the given index in a MediaInfo's metadata. It returns null for
 * null info, missing metadata or image list, or an index that is not below the image count, for
 * example index 2 with two images.
 */
package app.cast.media;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;

public class ImageUriUtils {
  @Nullable
  public static Uri getImageUri(@Nullable MediaInfo info, int thumbnailIndex) {
    if (info == null) {
      return null;
    } else {
      MediaMetadata metadata = info.getMetadata();
      return metadata != null && metadata.getImages() != null && metadata.getImages().size() > thumbnailIndex ? metadata.getImages().get(thumbnailIndex).getUrl() : null;
    }
  }
}
