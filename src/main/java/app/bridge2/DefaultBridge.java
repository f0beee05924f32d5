package app.bridge2;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

// Answers every call with the zero value of the requested type.
public final class DefaultBridge implements Bridge {

    @Override
    public ValueSet values() {
        return ValueSetBuilder.empty;
    }

    @Override
    public Object call(int methodName, ValueSet valueSet, Class typeClass) {
        // Both primitive boolean.class and boxed Boolean map to false.
        if (typeClass == boolean.class || typeClass == Boolean.class) {
            return false;
        } else if (typeClass == int.class || typeClass == Integer.class) {
            return 0;
        } else if (typeClass == long.class || typeClass == Long.class) {
            return 0L;
        } else if (typeClass == double.class || typeClass == Double.class) {
            return 0d;
        } else if (typeClass == float.class || typeClass == Float.class) {
            return 0f;
        }
        // Strings, objects, arrays and any other type get null.
        return null;
    }
}
