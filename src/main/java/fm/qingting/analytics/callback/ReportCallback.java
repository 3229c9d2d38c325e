package fm.qingting.analytics.callback;

/**
 * 数据上报回调
 */
public interface ReportCallback {
    /**
     * 数据采集
     */
    public void onRecord(String data);

    /**
     * 数据采集
     */
    public void onRecordCount(String type, int size);

    /**
     * 数据上报失败
     */
    public void onFailure(String cause);

}
