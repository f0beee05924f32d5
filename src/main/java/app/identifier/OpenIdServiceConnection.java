/*
 * Receives bind callbacks for the OpenID service and passes the resulting interface to the owning
 * Provider. On connect, it stores either the binder's in-process interface or a new proxy around
 * the binder in the owner's service field. It then notifies the owner's lock to wake the thread
 * blocked after bindService. Kind 0 uses the OpenId classes and any other kind uses the compat
 * classes. On disconnect it clears service, so the next request binds again.
 */
package app.identifier;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import openid.OpenIdInterface;
import openid.OpenIdProxy;
import openid.OpenIdStub;

import openidcompat.CompatOpenIdInterface;
import openidcompat.CompatOpenIdProxy;
import openidcompat.CompatOpenIdStub;

public final class OpenIdServiceConnection implements ServiceConnection {
    /**
     * Selects the interface family: 0 for the OpenId classes, any other value for the compat
     * classes.
     */
    public final int kind;
    /**
     * The Provider whose service field and lock this connection fills and signals; both callbacks
     * cast it to Provider.
     */
    public final Object owner;

    public OpenIdServiceConnection(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        int kind = this.kind;
        Object obj = null;
        switch (kind) {
            case 0: {
                Provider provider = (Provider) this.owner;

                // Reading the field makes sure the stub class is initialised.
                int marker = OpenIdStub.marker;
                if (iBinder == null) {
                    provider.service = null;
                } else {
                    // A binder from the same process yields its local interface; otherwise a proxy
                    // is built that forwards calls through the raw binder.
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof OpenIdInterface)) {
                        OpenIdProxy proxy = new OpenIdProxy();
                        proxy.remote = iBinder;
                        provider.service = proxy;
                    } else {
                        provider.service = (OpenIdInterface) queryLocalInterface;
                    }
                }
                // notify needs the lock's monitor; it wakes the thread waiting up to 3000 ms after
                // bindService.
                synchronized (((Provider) this.owner).lock) {
                    ((Provider) this.owner).lock.notify();
                }
                return;
            }
            default: {
                Provider provider = (Provider) this.owner;

                // Reading the field makes sure the stub class is initialised.
                int marker = CompatOpenIdStub.marker;
                if (iBinder != null) {
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof CompatOpenIdInterface)) {
                        CompatOpenIdProxy proxy = new CompatOpenIdProxy();
                        proxy.remote = iBinder;
                        obj = proxy;
                    } else {
                        obj = (CompatOpenIdInterface) queryLocalInterface;
                    }
                }
                // A null binder leaves obj null, so service is cleared just as in the kind 0
                // branch.
                provider.service = obj;
                synchronized (((Provider) this.owner).lock) {
                    ((Provider) this.owner).lock.notify();
                }
                return;
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        int kind = this.kind;
        Object obj = this.owner;
        switch (kind) {
            case 0:
                ((Provider) obj).service = null;
                return;
            default:
                ((Provider) obj).service = null;
                return;
        }
    }
}
