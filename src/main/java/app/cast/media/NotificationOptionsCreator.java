/*
 * Rebuilds a NotificationOptions from a SafeParcelable-format Parcel. createFromParcel walks the
 * field headers inside the object's bounds and stores each recognised field by id in a local. It
 * then passes them all to the NotificationOptions constructor in id order, except that the long
 * from field 4 comes third, after the list and the int array. Fields missing from the parcel keep
 * the zero, false or null defaults set up front.
 */
package app.cast.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NotificationOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader reads the object header and returns the offset where the object's
        // data ends; the loop below stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long longValue = 0L;
        // Reference-typed fields stay null when missing, so the constructor receives null for the
        // string list, int array, text or binder in that case.
        ArrayList<String> stringList = null;
        int[] intArray = null;
        String text = null;
        IBinder binder = null;
        // value6 through value32 hold int fields 6 through 32, each named after its field id so
        // that every case lines up with its local.
        int value6 = 0;
        int value7 = 0;
        int value8 = 0;
        int value9 = 0;
        int value10 = 0;
        int value11 = 0;
        int value12 = 0;
        int value13 = 0;
        int value14 = 0;
        int value15 = 0;
        int value16 = 0;
        int value17 = 0;
        int value18 = 0;
        int value19 = 0;
        int value20 = 0;
        int value21 = 0;
        int value22 = 0;
        int value23 = 0;
        int value24 = 0;
        int value25 = 0;
        int value26 = 0;
        int value27 = 0;
        int value28 = 0;
        int value29 = 0;
        int value30 = 0;
        int value31 = 0;
        int value32 = 0;
        // The two booleans come after the binder at id 33, at ids 34 and 35.
        boolean flag34 = false;
        boolean flag35 = false;
        // Each pass reads one field header, whose id picks the case and whose size tells the
        // reader how much to consume. Fields may therefore arrive in any order, and a repeated id
        // keeps its last value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                // Ids 2 and 3 are containers, a string list and an int array, each read whole from
                // a single header.
                case 2:
                    stringList = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 3:
                    intArray = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 4:
                    // Field 4 is the only long.
                    longValue = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    value6 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    value7 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    value8 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    value9 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 10:
                    value10 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 11:
                    value11 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    value12 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 13:
                    value13 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    value14 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    value15 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 16:
                    value16 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 17:
                    value17 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 18:
                    value18 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 19:
                    value19 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 20:
                    value20 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 21:
                    value21 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 22:
                    value22 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 23:
                    value23 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 24:
                    value24 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 25:
                    value25 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 26:
                    value26 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 27:
                    value27 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 28:
                    value28 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 29:
                    value29 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 30:
                    value30 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 31:
                    value31 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 32:
                    value32 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 33:
                    // Field 33 carries a raw IBinder rather than a parcelable, so it is read with
                    // readIBinder.
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 34:
                    flag34 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 35:
                    flag35 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped using the size in their header, so parcels with
                    // fields beyond 35 still produce a result.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // ensureAtEnd throws SafeParcelReader.ParseException if reading stopped anywhere other
        // than end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order is the list, the int array, the long, the text, ints 6 to 32, the
        // binder, then the two flags. Reordering them would send values to the wrong parameters.
        return new NotificationOptions(stringList, intArray, longValue, text, value6, value7, value8, value9, value10, value11, value12, value13, value14, value15, value16, value17, value18, value19, value20, value21, value22, value23, value24, value25, value26, value27, value28, value29, value30, value31, value32, binder, flag34, flag35);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a typed array of the requested length with every element null.
        return new NotificationOptions[i];
    }
}
