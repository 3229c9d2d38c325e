package fm.qingting.log;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the QingTing SDK's beacon row (the SDK part is not served): a play, ad or search log
 * kept in plain text in LogProvider's logs table; id 0 until the table gives it one.
 */
public class BeaconBean implements Parcelable {
    public static final Creator<BeaconBean> CREATOR = new Creator<BeaconBean>() {
        @Override
        public BeaconBean createFromParcel(Parcel in) {
            BeaconBean bean = new BeaconBean(in.readString(), in.readString());
            bean.id = in.readLong();
            return bean;
        }

        @Override
        public BeaconBean[] newArray(int size) {
            return new BeaconBean[size];
        }
    };

    private long id;
    private String type;
    private String content;

    public BeaconBean() {
        this("", "");
    }

    public BeaconBean(String type, String content) {
        this.type = type;
        this.content = content;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(content);
        dest.writeLong(id);
    }
}
