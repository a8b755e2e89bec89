package app.cast.media;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.internal.cast.m0_2;
import com.google.android.gms.internal.cast.u_2;

import wrapper.WrappedObject;

/**
 * Binder stub for IImagePicker. Subclasses supply the three interface methods.
 */
public abstract class ImagePickerStub extends u_2 implements ImagePickerInterface {
    public ImagePickerStub() {
        super("com.google.android.gms.cast.framework.media.IImagePicker");
    }

    // Dispatches incoming IImagePicker transactions by their code.
    @Override
    public final boolean p(int code, Parcel parcel, Parcel parcel2, int i) throws RemoteException {
        WrappedObject imagePickerWrapper;
        if (code == 1) {
            MediaMetadata mediaMetadata = (MediaMetadata) m0_2.a(parcel, MediaMetadata.CREATOR);
            // code is reused to hold the int argument, which becomes the index passed to
            // getImageAt.
            code = parcel.readInt();
            m0_2.b(parcel);
            WebImage imageAt = getImageAt(mediaMetadata, code);
            // writeNoException is written before the result, so the reply is read in the expected
            // order.
            parcel2.writeNoException();
            m0_2.d(parcel2, imageAt);
        } else if (code == 2) {
            imagePickerWrapper = getImagePickerWrapper();
            parcel2.writeNoException();
            m0_2.e(parcel2, imagePickerWrapper);
        } else if (code == 3) {
            parcel2.writeNoException();
            // Code 3 reads no arguments and replies with a fixed int.
            parcel2.writeInt(12451000);
        } else if (code != 4) {
            // Codes other than 1 to 4 return false, marking the transaction as unhandled.
            return false;
        } else {
            MediaMetadata mediaMetadata2 = (MediaMetadata) m0_2.a(parcel, MediaMetadata.CREATOR);
            ImageHints imageHints = (ImageHints) m0_2.a(parcel, ImageHints.CREATOR);
            m0_2.b(parcel);
            WebImage image = getImage(mediaMetadata2, imageHints);
            parcel2.writeNoException();
            m0_2.d(parcel2, image);
        }
        return true;
    }
}
