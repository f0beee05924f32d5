/*
 * Stores the interface of a bound device-ID service in a holder object. The mode chosen at
 * construction sets the holder type: 0 means DeviceIdHolder, and any other value means
 * LegacyDeviceIdHolder. The same mapping is used on connect and disconnect. On connect, the binder
 * becomes an interface: the local object is used when it has the expected type, and otherwise a
 * proxy wraps the raw binder. On disconnect, the holder's service is set back to null.
 */
package device.id.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import aidl.BinderInterface;
import aidl.BinderProxy;
import aidl.BinderStub;

import idservice.DeviceIdInterface;
import idservice.DeviceIdProxy;
import idservice.DeviceIdStub;

import legacyid.LegacyDeviceIdHolder;

public final class DeviceIdConnection implements ServiceConnection {
    /**
     * Selects the holder type and binding path; only 0 is special, and every other value takes the
     * legacy path.
     */
    public final int mode;

    /**
     * Must be a DeviceIdHolder when mode is 0 and a LegacyDeviceIdHolder otherwise; a mismatch
     * throws ClassCastException on the first callback.
     */
    public final Object target;

    public DeviceIdConnection(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private synchronized void bindDeviceIdService(IBinder iBinder) {
        DeviceIdHolder deviceIdHolder = (DeviceIdHolder) this.target;
        int code = DeviceIdStub.DEFAULT_CODE;
        DeviceIdInterface service = null;
        // A null binder leaves service null, so the holder is cleared rather than left holding an
        // old interface.
        if (iBinder != null) {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            // queryLocalInterface returns the local object only for a binder in this process; for
            // a remote binder, or one of another type, calls go through a DeviceIdProxy over the
            // raw binder.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof DeviceIdInterface)) {
                DeviceIdProxy proxy = new DeviceIdProxy();
                proxy.binder = iBinder;
                service = proxy;
            } else {
                service = (DeviceIdInterface) queryLocalInterface;
            }
        }
        deviceIdHolder.service = service;
    }

    private synchronized void bindLegacyDeviceIdService(IBinder iBinder) {
        LegacyDeviceIdHolder holder = (LegacyDeviceIdHolder) this.target;
        int code = BinderStub.DEFAULT_CODE;
        BinderInterface binderInterface = null;
        if (iBinder != null) {
            // Same steps as bindDeviceIdService, but with its own interface descriptor string and
            // the BinderInterface and BinderProxy types.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof BinderInterface)) {
                BinderProxy binderProxy = new BinderProxy();
                binderProxy.binder = iBinder;
                binderInterface = binderProxy;
            } else {
                binderInterface = (BinderInterface) queryLocalInterface;
            }
        }
        holder.service = binderInterface;
    }

    @Override
    public final synchronized void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // For example, mode 1 or mode 5 both reach bindLegacyDeviceIdService.
        switch (this.mode) {
            case 0:
                bindDeviceIdService(iBinder);
                return;
            default:
                bindLegacyDeviceIdService(iBinder);
                return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Clearing service marks the holder as disconnected; the cast follows mode exactly as in
        // onServiceConnected.
        switch (this.mode) {
            case 0:
                ((DeviceIdHolder) this.target).service = null;
                return;
            default:
                ((LegacyDeviceIdHolder) this.target).service = null;
                return;
        }
    }
}
