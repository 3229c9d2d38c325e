package fm.qingting.log;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the QingTing SDK's log row (the SDK part is not served): one encrypted log waiting in
 * LogProvider's temp_data table for the collector; id 0 until the table gives it one.
 */
public class LogBean implements Parcelable {
    public static final Creator<LogBean> CREATOR = new Creator<LogBean>() {
        @Override
        public LogBean createFromParcel(Parcel in) {
            LogBean bean = new LogBean(in.readString(), in.createByteArray());
            bean.id = in.readLong();
            return bean;
        }

        @Override
        public LogBean[] newArray(int size) {
            return new LogBean[size];
        }
    };

    private long id;
    private String type;
    private byte[] content;

    public LogBean() {
        this("", new byte[0]);
    }

    public LogBean(String type, byte[] content) {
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

    public byte[] getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeByteArray(content);
        dest.writeLong(id);
    }
}
