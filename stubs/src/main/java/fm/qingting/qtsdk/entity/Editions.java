package fm.qingting.qtsdk.entity;

import java.util.List;

/** Stand-in for the QingTing SDK's audio editions (the SDK part is not served): a programme's qualities. */
public class Editions {
    private List<Edition> editions;

    public List<Edition> getEditions() {
        return editions;
    }
}
