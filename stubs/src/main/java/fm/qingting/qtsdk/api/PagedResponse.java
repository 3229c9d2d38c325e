package fm.qingting.qtsdk.api;

import java.util.List;

/**
 * Stand-in for the QingTing SDK's paged open API answer (the SDK part is not served): the envelope of
 * ApiResponse with a list and its page, page size and total.
 */
public class PagedResponse<T> extends ApiResponse<List<T>> {
    private int page;
    private int pagesize;
    private int total;

    public int getPage() {
        return page;
    }

    public int getPagesize() {
        return pagesize;
    }

    public int getTotal() {
        return total;
    }
}
