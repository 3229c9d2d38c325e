package fm.qingting.qtsdk.entity;

/** Stand-in for the QingTing SDK's channel permission entity (the SDK part is not served): whether the user may play the channel. */
public class ChannelPrmission {
    public int channel_id;
    public boolean free;
    public boolean purchased;
}
