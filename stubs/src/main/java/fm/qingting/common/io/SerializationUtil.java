package fm.qingting.common.io;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the QingTing SDK's common serialization helper (its library is not served): a
 * Parcelable to the bytes of its Parcel and back, through the class's CREATOR.
 */
public final class SerializationUtil {
    private SerializationUtil() {
    }

    public static byte[] toBlob(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    /** Null for null bytes or a class without a CREATOR. */
    public static <T extends Parcelable> T toParcelable(byte[] bytes, Class<T> type) {
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) type.getField("CREATOR").get(null);
            return type.cast(creator.createFromParcel(parcel));
        } catch (ReflectiveOperationException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }
}
