package fm.qingting.qtsdk.entity;

import java.util.List;

/** Stand-in for the QingTing SDK's radio programme entity (the SDK part is not served): a radio's programmes. */
public class RadioProgramList {
    public int radio_id;
    public List<ChannelProgram> programs;
}
