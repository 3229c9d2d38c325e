package fm.qingting.qtsdk.entity;

import java.util.List;

/** Stand-in for the QingTing SDK's audio edition (the SDK part is not served): one quality's URLs. */
public class Edition {
    private List<String> url;

    public List<String> getUrl() {
        return url;
    }
}
