/*
 * OkHttp interceptor that may rebuild the request before passing it down the chain; other methods
 * and body types go through unchanged.
 */
package app.network;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

// Rewrites form-encoded POST bodies as JSON, adding the current time in seconds.
public final class FormInterceptor implements Interceptor {
   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      Request request = chain.request();
      if(Intrinsics.areEqual(request.method(), "POST")) {
         RequestBody reqBody = request.body();
         // Only form bodies are converted; a POST with a null or other body is sent as it is.
         if(reqBody != null && reqBody instanceof FormBody) {
            HashMap params = new HashMap();
            FormBody formBody = (FormBody)reqBody;
            int count = formBody.size();
            int i = 0;

            while(i < count) {
               // Names and values stay URL-encoded, so the JSON carries encoded text; when a name
               // repeats, only its last value survives because the map overwrites it.
               params.put(formBody.encodedName(i), formBody.encodedValue(i));
               ++i;
            }

            long seconds = System.currentTimeMillis() / 1000L;
            // Added after the form fields, so a form field named currentTime is replaced; for
            // example, 5999 ms becomes "5".
            params.put("currentTime", String.valueOf(seconds));
            RequestBody.Companion companion = RequestBody.Companion;
            String json = JsonUtil.gson.toJson(params);
            MediaType.Companion mediaTypes = MediaType.Companion;
            MediaType mType = mediaTypes.parse("application/json;charset=utf-8");
            RequestBody jsonBody = companion.create(json, mType);
            // Only the body is replaced; the URL and headers are kept from the original request.
            request = request.newBuilder().post(jsonBody).build();
         }
      }

      return chain.proceed(request);
   }
}
