/*
 * Hands out one ReportApi, built on first request by the factory's initializer through Kotlin's
 * lazy, so later calls return the same object.
 */
package ad.repository;

import api.ReportApi;
import report.AdPayload;

public final class AdConfigProvider implements AdPayload {
    public final kotlin.Lazy repository$delegate = kotlin.LazyKt.lazy(ReportApiFactoryKt.getReportApiFactory());

    public static final ReportApi getRepository(AdConfigProvider provider) {
        return (ReportApi) provider.repository$delegate.getValue();
    }

    public final ReportApi getRepository() {
        return getRepository(this);
    }
}
