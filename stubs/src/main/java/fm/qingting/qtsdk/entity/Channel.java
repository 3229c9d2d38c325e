package fm.qingting.qtsdk.entity;

/** Stand-in for the QingTing SDK's Channel entity (the SDK part is not served): what the open API sends of it. */
public class Channel {
    public int id;
    public String title;
}
