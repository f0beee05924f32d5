/*
 * OkHttp interceptor that turns each form-encoded POST into a JSON POST. It copies the form fields
 * into a map and adds channel, app, device and time fields. It then serializes the map with the
 * shared Gson instance and swaps in the new body before passing the request on. Requests with
 * other methods or body types go through unchanged.
 */
package ad.net;

import android.os.Build;

import com.welveno.android.ad.repository.localcache.AdLocalCache;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.ad.loader.AdSdkInitializer;


import kotlin.jvm.internal.Intrinsics;

public final class CommonParamsInterceptor implements Interceptor {
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        if (Intrinsics.areEqual(request.method(), "POST")) {
            RequestBody body = request.body();
            if (body != null && (body instanceof FormBody)) {
                // Names and values are copied in their encoded form, not decoded. A later put with
                // the same key replaces an earlier one, so the common fields added below override
                // any form field of the same name.
                HashMap hashMap = new HashMap();
                FormBody formBody = (FormBody) body;
                int size = formBody.size();
                for (int i = 0; i < size; i++) {
                    hashMap.put(formBody.encodedName(i), formBody.encodedValue(i));
                }
                hashMap.put("channel", AdSdkInitializer.getAdConfig().channelSource.getChannel());
                hashMap.put("realChannel", AdSdkInitializer.getAdConfig().channelSource.getRealChannel());
                AdSdkInitializer.getAdConfig().appInfo.getClass();
                hashMap.put("version", "3.5.2");
                hashMap.put("appClient", AdSdkInitializer.getAdConfig().appInfo.appClient);
                hashMap.put("projectId", AdSdkInitializer.getAdConfig().appInfo.projectId);
                AdLocalCache adLocalCache = AdLocalCache.INSTANCE;
                hashMap.put("deviceStartTime", String.valueOf(adLocalCache.getDeviceStartTime()));
                hashMap.put("model", Build.MODEL);
                hashMap.put("registerTime", String.valueOf(adLocalCache.getRegisterTime()));
                // Whole seconds since the epoch, truncated by integer division, e.g. 12345678 ms
                // becomes 12345.
                hashMap.put("currentTime", String.valueOf(System.currentTimeMillis() / 1000));
                String json = GsonUtils.gson.toJson(hashMap);
                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                request = request.newBuilder().post(RequestBody.Companion.create(json, MediaType.Companion.parse("application/json;charset=utf-8"))).build();
            }
        }
        return chain.proceed(request);
    }
}
