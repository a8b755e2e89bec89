package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.framework.media.ImageHints;

import parcels.ParcelReader;

public final class ImageHintsCreator
 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateHeader(parcel);
    int firstValue = 0;
    int secondValue = 0;
    int thirdValue = 0;

    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      int fieldId = ParcelReader.getFieldId(header);
      // Ids 2, 3 and 4 fill the three ints in constructor order. Any other id is skipped, and
      // missing ones stay 0.
      if (fieldId != 2) {
        if (fieldId != 3) {
          if (fieldId != 4) {
            ParcelReader.skipField(parcel, header);
          } else {
            thirdValue = ParcelReader.readInt(parcel, header);
          }
        } else {
          secondValue = ParcelReader.readInt(parcel, header);
        }
      } else {
        firstValue = ParcelReader.readInt(parcel, header);
      }
    }

    // Ensures that reading stopped exactly at the end offset.
    ParcelReader.ensureAtEnd(parcel, end);
    return new ImageHints(firstValue, secondValue, thirdValue);
  }

  @Override
  public final Object[] newArray(int i) {
    return new ImageHints[i];
  }
}
