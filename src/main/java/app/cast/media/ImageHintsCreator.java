/*
 * Rebuilds an ImageHints from a SafeParcelable-format Parcel. It reads int fields 2, 3 and 4 into
 * the constructor's three arguments in that order and skips any other field id.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.framework.media.ImageHints;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ImageHintsCreator
 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Each value stays 0 when its field is missing from the parcel.
    int firstValue = 0;
    int secondValue = 0;
    int thirdValue = 0;

    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      // The nested inequality tests work as a switch: id 2 sets firstValue, 3 sets secondValue, 4
      // sets thirdValue, and any other id is skipped.
      if (fieldId != 2) {
        if (fieldId != 3) {
          if (fieldId != 4) {
            SafeParcelReader.skipUnknownField(parcel, header);
          } else {
            thirdValue = SafeParcelReader.readInt(parcel, header);
          }
        } else {
          secondValue = SafeParcelReader.readInt(parcel, header);
        }
      } else {
        firstValue = SafeParcelReader.readInt(parcel, header);
      }
    }

    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ImageHints(firstValue, secondValue, thirdValue);
  }

  @Override
  public final Object[] newArray(int i) {
    return new ImageHints[i];
  }
}
