/*
 * Rebuilds a zzz status object from a parcel with the same header loop as DeviceStatusCreator.
 * Field id 2 fills an int, ids 3 and 4 fill booleans, and any other id is passed to F. Absent
 * fields keep 0 or false.
 */
package cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.internal.zzz;

public final class StatusCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = w3.a_2.G(parcel);
        int field2 = 0;
        boolean field3 = false;
        boolean field4 = false;
        while (parcel.dataPosition() < end) {
            int header = w3.a_2.z(parcel);
            int fieldId = w3.a_2.u(header);
            // The nested checks test ids 2, then 3, then 4; for example id 5 reaches F, while id 3
            // fills field3.
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        w3.a_2.F(parcel, header);
                    } else {
                        field4 = w3.a_2.v(parcel, header);
                    }
                } else {
                    field3 = w3.a_2.v(parcel, header);
                }
            } else {
                field2 = w3.a_2.B(parcel, header);
            }
        }
        w3.a_2.t(parcel, end);
        // Arguments follow field ids 2, 3 and 4 in order.
        return new zzz(field2, field3, field4);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new zzz[size];
    }
}
