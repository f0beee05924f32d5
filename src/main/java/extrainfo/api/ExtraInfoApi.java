/*
 * Declares a Retrofit endpoint that posts projectId and appClient as form fields to fetch app
 * extra info. The Continuation parameter makes it a Kotlin suspend call that yields an
 * ApiResponse.
 */
package extrainfo.api;

import com.welveno.android.extrainfo.api.ExtraInfoResponse;
import com.welveno.android.extrainfo.network.ApiResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import kotlin.coroutines.Continuation;

public interface ExtraInfoApi {
    @FormUrlEncoded
    @POST("/api/app/getAppExtraInfo")
    Object fetchAppExtraInfo(@Field("projectId") String projectId, @Field("appClient") String appClient, Continuation<? super ApiResponse<ExtraInfoResponse>> continuation);
}
