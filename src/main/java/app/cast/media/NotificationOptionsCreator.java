package app.cast.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.ArrayList;

import parcels.ParcelReader;

/**
 * Reads NotificationOptions from id-tagged parcel fields. Id 2 is a string list, 3 an int array, 4
 * a long and 5 a string. Ids 6 to 32 are 27 ints, 33 is a binder, and 34 and 35 are booleans.
 */
public final class NotificationOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        // Every field defaults to 0, null or false, so a parcel that omits a field yields that
        // default instead of failing.
        long longValue = 0L;
        ArrayList<String> stringList = null;
        int[] intArray = null;
        String text = null;
        IBinder binder = null;
        // valueN holds field id N, so each case can be matched to its argument by number.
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
        boolean flag34 = false;
        boolean flag35 = false;
        // Fields can come in any order, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    stringList = ParcelReader.createStringList(parcel, header);
                    break;
                case 3:
                    intArray = ParcelReader.createIntArray(parcel, header);
                    break;
                case 4:
                    longValue = ParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    text = ParcelReader.createString(parcel, header);
                    break;
                case 6:
                    value6 = ParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    value7 = ParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    value8 = ParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    value9 = ParcelReader.readInt(parcel, header);
                    break;
                case 10:
                    value10 = ParcelReader.readInt(parcel, header);
                    break;
                case 11:
                    value11 = ParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    value12 = ParcelReader.readInt(parcel, header);
                    break;
                case 13:
                    value13 = ParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    value14 = ParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    value15 = ParcelReader.readInt(parcel, header);
                    break;
                case 16:
                    value16 = ParcelReader.readInt(parcel, header);
                    break;
                case 17:
                    value17 = ParcelReader.readInt(parcel, header);
                    break;
                case 18:
                    value18 = ParcelReader.readInt(parcel, header);
                    break;
                case 19:
                    value19 = ParcelReader.readInt(parcel, header);
                    break;
                case 20:
                    value20 = ParcelReader.readInt(parcel, header);
                    break;
                case 21:
                    value21 = ParcelReader.readInt(parcel, header);
                    break;
                case 22:
                    value22 = ParcelReader.readInt(parcel, header);
                    break;
                case 23:
                    value23 = ParcelReader.readInt(parcel, header);
                    break;
                case 24:
                    value24 = ParcelReader.readInt(parcel, header);
                    break;
                case 25:
                    value25 = ParcelReader.readInt(parcel, header);
                    break;
                case 26:
                    value26 = ParcelReader.readInt(parcel, header);
                    break;
                case 27:
                    value27 = ParcelReader.readInt(parcel, header);
                    break;
                case 28:
                    value28 = ParcelReader.readInt(parcel, header);
                    break;
                case 29:
                    value29 = ParcelReader.readInt(parcel, header);
                    break;
                case 30:
                    value30 = ParcelReader.readInt(parcel, header);
                    break;
                case 31:
                    value31 = ParcelReader.readInt(parcel, header);
                    break;
                case 32:
                    value32 = ParcelReader.readInt(parcel, header);
                    break;
                case 33:
                    binder = ParcelReader.readBinder(parcel, header);
                    break;
                case 34:
                    flag34 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 35:
                    flag35 = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unrecognized ids are skipped rather than rejected, so extra fields do not
                    // break reading.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Confirms that the position ends exactly at the end of the field block.
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow id order from 2 to 35, so a new field needs a case and an argument in
        // the matching position.
        return new NotificationOptions(stringList, intArray, longValue, text, value6, value7, value8, value9, value10, value11, value12, value13, value14, value15, value16, value17, value18, value19, value20, value21, value22, value23, value24, value25, value26, value27, value28, value29, value30, value31, value32, binder, flag34, flag35);
    }

    @Override
    public final Object[] newArray(int i) {
        return new NotificationOptions[i];
    }
}
