/*
 * Server-side binder stub for the IImagePicker descriptor. Each incoming transaction has its
 * arguments read from the request Parcel and is routed to the ImagePickerInterface methods a
 * subclass implements. The result is written to the reply Parcel after writeNoException. Codes 1
 * and 4 fetch an image, code 2 returns the picker wrapper, and code 3 replies with a constant int.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.internal.cast.zzc;
import com.google.android.gms.internal.cast.zzb;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class ImagePickerStub extends zzb implements ImagePickerInterface {
    public ImagePickerStub() {
        super("com.google.android.gms.cast.framework.media.IImagePicker");
    }

    // Dispatches incoming IImagePicker transactions by their code.
    @Override
    public final boolean zza(int code, Parcel parcel, Parcel parcel2, int i) throws RemoteException {
        IObjectWrapper imagePickerWrapper;
        if (code == 1) {
            MediaMetadata mediaMetadata = (MediaMetadata) zzc.zza(parcel, MediaMetadata.CREATOR);
            // The code parameter is reused to hold the int read after the metadata, so from here
            // on it carries the getImageAt argument, not the transaction code.
            code = parcel.readInt();
            zzc.zzb(parcel);
            WebImage imageAt = getImageAt(mediaMetadata, code);
            parcel2.writeNoException();
            zzc.zze(parcel2, imageAt);
        } else if (code == 2) {
            imagePickerWrapper = getImagePickerWrapper();
            parcel2.writeNoException();
            zzc.zzf(parcel2, imagePickerWrapper);
        } else if (code == 3) {
            parcel2.writeNoException();
            parcel2.writeInt(12451000);
        } else if (code != 4) {
            return false;
        } else {
            MediaMetadata mediaMetadata2 = (MediaMetadata) zzc.zza(parcel, MediaMetadata.CREATOR);
            ImageHints imageHints = (ImageHints) zzc.zza(parcel, ImageHints.CREATOR);
            zzc.zzb(parcel);
            WebImage image = getImage(mediaMetadata2, imageHints);
            parcel2.writeNoException();
            zzc.zze(parcel2, image);
        }
        return true;
    }
}
