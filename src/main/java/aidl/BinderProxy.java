/*
 * Holds an IBinder in a public field and hands it back from asBinder.
 */
package aidl;

import android.os.IBinder;

public final class BinderProxy implements BinderInterface {
    /**
     * Stays null until assigned, and asBinder returns whatever is here.
     */
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
