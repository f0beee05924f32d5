/*
 * Shared lenient Gson instance that formats dates as year-month-day hour:minute:second and skips
 * inner classes.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public abstract class JsonUtil {
   public static final Gson gson = (new GsonBuilder()).disableInnerClassSerialization().setDateFormat("yyyy-MM-dd HH:mm:ss").setLenient().create();
}
