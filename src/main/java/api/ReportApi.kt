package api

import com.welveno.android.ad.network.ApiResponse
import com.welveno.android.ad.repository.model.AdConfigBean
import com.welveno.android.ad.repository.model.AdLoopPlayBean
import com.welveno.android.ad.repository.model.BlackBean
import com.welveno.android.ad.repository.model.ReportBehaviorBean
import com.welveno.android.ad.repository.model.SplashBean
import com.welveno.android.ad.repository.model.FeedBean
import com.welveno.android.ad.repository.model.InsertBean
import com.welveno.android.ad.repository.model.VideoBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The ad backend's report endpoints, written from their callers in ad/repository. Every call posts
 * its parameter map as a form, which CommonParamsInterceptor turns into a JSON body with the common
 * client fields. The code names no paths: these are named here once. The answers
 * carry what the savers and loaders read from them (AdConfigSaver, AdLoopPlaySaver, ...).
 */
interface ReportApi {
    @FormUrlEncoded
    @POST("ad/config/fetch")
    suspend fun fetch(@FieldMap params: Map<String, String>): ApiResponse<FeedBean?>

    @FormUrlEncoded
    @POST("ad/config/query")
    suspend fun query(@FieldMap params: Map<String, String>): ApiResponse<VideoBean?>

    @FormUrlEncoded
    @POST("ad/config/submit")
    suspend fun submit(@FieldMap params: Map<String, String>): ApiResponse<AdLoopPlayBean?>

    @FormUrlEncoded
    @POST("ad/config/sync")
    suspend fun sync(@FieldMap params: Map<String, String>): ApiResponse<SplashBean?>

    @FormUrlEncoded
    @POST("ad/config/update")
    suspend fun update(@FieldMap params: Map<String, String>): ApiResponse<InsertBean?>

    /**
     * The data type is nullable, so an answer without data parses to null and callers must check
     * it before use.
     */
    @FormUrlEncoded
    @POST("ad/event")
    suspend fun uploadEvent(@FieldMap params: Map<String, String>): ApiResponse<Boolean?>

    @FormUrlEncoded
    @POST("ad/cpm")
    suspend fun uploadCpm(@FieldMap params: Map<String, String>): ApiResponse<ReportBehaviorBean?>

    @FormUrlEncoded
    @POST("ad/device")
    suspend fun uploadDeviceInfo(@FieldMap params: Map<String, String>): ApiResponse<AdConfigBean?>

    /**
     * This takes the same parameters and returns the same answer type as uploadDeviceInfo. Only
     * the path differs, so callers choose between them.
     */
    @FormUrlEncoded
    @POST("ad/device/oaid")
    suspend fun uploadDeviceInfoWithOaid(@FieldMap params: Map<String, String>): ApiResponse<AdConfigBean?>

    @FormUrlEncoded
    @POST("ad/report/total-cpm")
    suspend fun reportTotalCpm(@FieldMap params: Map<String, String>): ApiResponse<Boolean?>

    @FormUrlEncoded
    @POST("ad/report/blacklist")
    suspend fun reportBlackList(@FieldMap params: Map<String, String>): ApiResponse<BlackBean?>

    @FormUrlEncoded
    @POST("ad/report/exposure")
    suspend fun reportExposure(@FieldMap params: Map<String, String>): ApiResponse<Boolean?>

    @FormUrlEncoded
    @POST("ad/report/failure")
    suspend fun reportFailure(@FieldMap params: Map<String, String>): ApiResponse<Boolean?>

    @FormUrlEncoded
    @POST("ad/report/device")
    suspend fun reportDeviceInfo(@FieldMap params: Map<String, String>): ApiResponse<Boolean?>
}
