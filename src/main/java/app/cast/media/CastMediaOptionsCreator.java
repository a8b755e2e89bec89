/*
 * Rebuilds a CastMediaOptions from a Parcel laid out as numbered fields inside a block that has a
 * header. createFromParcel reads field headers until the end offset that validateHeader returns.
 * It routes each field by its id to the matching ParcelReader call, then passes the collected
 * values to the CastMediaOptions constructor. newArray supplies typed arrays for the
 * Parcelable.Creator contract.
 */
package app.cast.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import parcels.ParcelReader;

public final class CastMediaOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        // These defaults remain for any field missing from the parcel: null for both strings, the
        // binder and the notification options, and false for both flags.
        String firstName = null;
        String secondName = null;
        IBinder binder = null;
        NotificationOptions notificationOptions = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    firstName = ParcelReader.createString(parcel, header);
                    continue;
                case 3:
                    secondName = ParcelReader.createString(parcel, header);
                    continue;
                case 4:
                    binder = ParcelReader.readBinder(parcel, header);
                    continue;
                case 5:
                    notificationOptions = ParcelReader.createParcelable(parcel, header, NotificationOptions.CREATOR);
                    continue;
                case 6:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 7:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    continue;
                // Ids outside 2 to 7 are skipped rather than rejected, so a parcel with extra
                // fields still yields a result.
                default:
                    ParcelReader.skipField(parcel, header);
                    continue;
            }
        }
        // This check receives the same end offset that bounded the loop, and it runs last, just
        // before the result is built.
        ParcelReader.ensureAtEnd(parcel, end);
        return new CastMediaOptions(firstName, secondName, binder, notificationOptions, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CastMediaOptions[i];
    }
}
