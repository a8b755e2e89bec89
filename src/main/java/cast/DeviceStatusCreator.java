/*
 * Rebuilds a zzab device-status object from a parcel. The loop reads one header per field, takes
 * its id through u, and fills one local for each of the ids 2 to 8 until the read position reaches
 * the bound from G. Headers with any other id are passed to F, and the seven values then go to the
 * zzab constructor.
 */
package cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zzab;
import com.google.android.gms.cast.zzav;

public final class DeviceStatusCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = w3.a_2.G(parcel);
        // These defaults, 0, false or null, stay in place for any field the parcel leaves out.
        double field2 = 0.0d;
        double field8 = 0.0d;
        ApplicationMetadata applicationMetadata = null;
        int field6 = 0;
        boolean field3 = false;
        zzav field7 = null;
        int field4 = 0;
        // Fields may arrive in any order, because each header is matched by its id and not by its
        // position.
        while (parcel.dataPosition() < end) {
            int header = w3.a_2.z(parcel);
            int fieldId = w3.a_2.u(header);
            if (fieldId == 2) {
                field2 = w3.a_2.x(parcel, header);
            } else if (fieldId == 3) {
                field3 = w3.a_2.v(parcel, header);
            } else if (fieldId == 4) {
                field4 = w3.a_2.B(parcel, header);
            } else if (fieldId == 5) {
                applicationMetadata = w3.a_2.n(parcel, header, ApplicationMetadata.CREATOR);
            } else if (fieldId == 6) {
                field6 = w3.a_2.B(parcel, header);
            } else if (fieldId == 7) {
                field7 = w3.a_2.n(parcel, header, zzav.CREATOR);
            } else if (fieldId != 8) {
                w3.a_2.F(parcel, header);
            } else {
                field8 = w3.a_2.x(parcel, header);
            }
        }
        // t is given the same bound once the loop has ended.
        w3.a_2.t(parcel, end);
        // Constructor arguments follow field ids 2 to 8 in order.
        return new zzab(field2, field3, field4, applicationMetadata, field6, field7, field8);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the requested size.
        return new zzab[size];
    }
}
