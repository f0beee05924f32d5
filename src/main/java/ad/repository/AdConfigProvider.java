package ad.repository;

import api.ReportApi;
import report.AdPayload;

public final class AdConfigProvider implements AdPayload {
    public final r6.j repository = com.bumptech.glide.c.v(ReportApiFactory.INSTANCE);

    /**
     * The first call goes through the lazy holder and creates the ReportApi; later calls return
     * that same instance.
     */
    public static final ReportApi getReportApi(AdConfigProvider provider) {
        return (ReportApi) provider.repository.getValue();
    }
}
