/*
 * Looks up a device-ID provider class by reflection once, at class load. It keeps the class, an
 * instance and its OAID getter in static fields. Any failure is logged, and the fields not yet
 * assigned stay null, so callers must check getOaidMethod before use.
 */
package app.oaid;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public abstract class OaidReflector {
    
    public static Class idProviderClass;
    
    public static Object idProviderInstance;
    
    public static Method getOaidMethod;

    static {
        try {
            idProviderClass = Class.forName("com.android.id.impl.IdProviderImpl");
            // newInstance needs an accessible no-arg constructor; without one, the exception is
            // caught and nothing after this line is assigned.
            idProviderInstance = idProviderClass.newInstance();
            // the other lookups only verify that the provider exposes these methods
            idProviderClass.getMethod("getUDID", Context.class);
            getOaidMethod = idProviderClass.getMethod("getOAID", Context.class);
            idProviderClass.getMethod("getVAID", Context.class);
            idProviderClass.getMethod("getAAID", Context.class);
        } catch (Exception e) {
            // Any missing method also lands here, so getOaidMethod is null if getUDID is absent,
            // because that lookup runs first.
            Log.e("IdentifierManager", "reflect exception!", e);
        }
    }
}
