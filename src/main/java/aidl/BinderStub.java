/*
 * Abstract Binder base for the marker interface, exposing DEFAULT_CODE as 0.
 */
package aidl;

import android.os.Binder;

public abstract class BinderStub extends Binder implements BinderInterface {
    public static final int DEFAULT_CODE = 0;
}
