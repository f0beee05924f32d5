/*
 * Holds one shared Gson instance that parses leniently and formats dates as year-month-day
 * hour:minute:second; other classes use it for JSON.
 */
package ad.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public abstract class GsonUtils {
    public static final Gson gson =
            new GsonBuilder()
                    .disableInnerClassSerialization()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .setLenient()
                    .create();
}
