package fm.qingting.qtsdk.entity;

/** Stand-in for the QingTing SDK's Category entity (the SDK part is not served): what the open API sends of it. */
public class Category {
    public int id;
    public String title;
}
