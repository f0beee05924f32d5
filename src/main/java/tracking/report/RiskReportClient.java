/*
 * Builds RPC service proxies for bug tracking and data reporting. Both are obtained from
 * factory.a, using one factory made from the Android context and the same rpcConfig that was given
 * appKey.
 */
package tracking.report;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.ab;
import com.alipay.android.phone.mrpc.core.h_2;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public final class RiskReportClient {
    public DataReportService dataReportService = null;
    public BugTrackMessageService bugTrackService = null;
    /**
     * Both static fields are shared by every client, and this constructor sets neither of them.
     */
    public static RiskReportClient instance;
    public static DataReportResult lastReportResult;

    public RiskReportClient(Context context, String appKey) {
        ab rpcConfig = new ab();
        rpcConfig.a(appKey);
        h_2 factory = new h_2(context);
        this.bugTrackService = factory.a(BugTrackMessageService.class, rpcConfig);
        this.dataReportService = factory.a(DataReportService.class, rpcConfig);
    }
}
