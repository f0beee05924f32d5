/*
 * Marker interface tying binder-backed types to Android's IInterface contract.
 */
package aidl;

import android.os.IInterface;

public interface BinderInterface extends IInterface {
}
