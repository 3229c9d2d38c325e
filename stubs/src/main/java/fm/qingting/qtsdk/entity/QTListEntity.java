package fm.qingting.qtsdk.entity;

import java.util.List;

/** Stand-in for the QingTing SDK's page of a list (the SDK part is not served). */
public class QTListEntity<T> {
    private List<T> data;
    private int page;
    private int pagesize;
    private int total;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
