package fm.qingting.qtsdk.entity;

/** Stand-in for the QingTing SDK's QTOrderEntity entity (the SDK part is not served): what the open API sends of it. */
public class QTOrderEntity {
    public int id;
    public String title;
}
