/*
 * Binder interface for picking an image. One call chooses a WebImage, or null, by ImageHints,
 * another chooses by an int, and a third returns the picker wrapped as an IObjectWrapper.
 */
package app.cast.media;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.common.images.WebImage;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ImagePickerInterface extends IInterface
{
    @Nullable
    WebImage getImage(final MediaMetadata p0, final ImageHints p1) throws RemoteException;
    
    @Nullable
    WebImage getImageAt(final MediaMetadata p0, final int p1) throws RemoteException;
    
    IObjectWrapper getImagePickerWrapper() throws RemoteException;
}
