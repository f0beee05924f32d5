package extrainfo.api;

import com.welveno.android.extrainfo.api.ExtraInfoResponse;
import com.welveno.android.extrainfo.network.ApiResponse;

import ads.mediation.annotations.Encoded;
import ads.mediation.annotations.Endpoint;
import ads.mediation.annotations.Marker;
import kotlin.coroutines.Continuation;

public interface ExtraInfoApi {
    /**
     * Calls the extra-info endpoint with projectId and appClient. The ApiResponse is delivered
     * through the continuation.
     */
    @Marker
    @Endpoint("/api/app/getAppExtraInfo")
    Object fetchAppExtraInfo(@Encoded("projectId") String projectId, @Encoded("appClient") String appClient, Continuation<? super ApiResponse<ExtraInfoResponse>> continuation);
}
