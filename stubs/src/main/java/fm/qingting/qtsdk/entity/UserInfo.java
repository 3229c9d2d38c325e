package fm.qingting.qtsdk.entity;

/** Stand-in for the QingTing SDK's user entity (the SDK part is not served). */
public class UserInfo {
    private String user_id;
    private String gender;
    private String birthday;

    public String getUserId() {
        return user_id;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }
}
