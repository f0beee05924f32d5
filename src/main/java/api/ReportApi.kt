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
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The ad backend's report endpoints, written from their callers in ad/repository. Every call posts
 * its parameter map as a JSON body. The code names no paths: these are named here once. The answers
 * carry what the savers and loaders read from them (AdConfigSaver, AdLoopPlaySaver, ...).
 */
interface ReportApi {
    @POST("ad/config/fetch")
    suspend fun fetch(@Body params: Map<String, String>): ApiResponse<FeedBean?>

    @POST("ad/config/query")
    suspend fun query(@Body params: Map<String, String>): ApiResponse<VideoBean?>

    @POST("ad/config/submit")
    suspend fun submit(@Body params: Map<String, String>): ApiResponse<AdLoopPlayBean?>

    @POST("ad/config/sync")
    suspend fun sync(@Body params: Map<String, String>): ApiResponse<SplashBean?>

    @POST("ad/config/update")
    suspend fun update(@Body params: Map<String, String>): ApiResponse<InsertBean?>

    @POST("ad/event")
    suspend fun uploadEvent(@Body params: Map<String, String>): ApiResponse<Boolean?>

    @POST("ad/cpm")
    suspend fun uploadCpm(@Body params: Map<String, String>): ApiResponse<ReportBehaviorBean?>

    @POST("ad/device")
    suspend fun uploadDeviceInfo(@Body params: Map<String, String>): ApiResponse<AdConfigBean?>

    @POST("ad/device/oaid")
    suspend fun uploadDeviceInfoWithOaid(@Body params: Map<String, String>): ApiResponse<AdConfigBean?>

    @POST("ad/report/total-cpm")
    suspend fun reportTotalCpm(@Body params: Map<String, String>): ApiResponse<Boolean?>

    @POST("ad/report/blacklist")
    suspend fun reportBlackList(@Body params: Map<String, String>): ApiResponse<BlackBean?>

    @POST("ad/report/exposure")
    suspend fun reportExposure(@Body params: Map<String, String>): ApiResponse<Boolean?>

    @POST("ad/report/failure")
    suspend fun reportFailure(@Body params: Map<String, String>): ApiResponse<Boolean?>

    @POST("ad/report/device")
    suspend fun reportDeviceInfo(@Body params: Map<String, String>): ApiResponse<Boolean?>
}
