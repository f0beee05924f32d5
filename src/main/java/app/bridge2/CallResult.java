/*
 * Holds the outcome of a call (success flag, integer code, message and value set) in public fields
 * that the Result accessors return unchanged. empty() builds a failed result with code -1 and
 * nothing else set. copyWithDefaults() gives a new instance whose value set is never null.
 */
package app.bridge2;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class CallResult implements Result {

    public boolean success;
    public int code;
    public String message;
    public ValueSet valueSet;

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public int code() {
        return code;
    }

    @Override
    public String message() {
        return message;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }

    public static CallResult empty() {
        CallResult result = new CallResult();
        result.success = false;
        result.code = -1;
        result.message = null;
        result.valueSet = null;
        return result;
    }

    // Copies this result, using an empty value set when none is present.
    public final CallResult copyWithDefaults() {
        boolean isSuccessful = isSuccess();
        int resultCode = code();
        String msg = message();
        ValueSet vs = values();
        // Each copy made without values gets its own new, empty SparseValueSet with no fallback.
        if (vs == null) vs = ValueSetBuilder.create().build();
        CallResult result = new CallResult();
        result.success = isSuccessful;
        result.code = resultCode;
        result.message = msg;
        result.valueSet = vs;
        return result;
    }

    public CallResult() {
    }
}
