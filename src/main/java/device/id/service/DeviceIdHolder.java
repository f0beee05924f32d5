/*
 * Per-binding state: the context, the connection callback, and the service interface, which
 * DeviceIdConnection sets and clears.
 */
package device.id.service;

import android.content.Context;

import idservice.DeviceIdInterface;

public final class DeviceIdHolder {
    public Context context;
    public DeviceIdConnection connection;
    public DeviceIdInterface service;
}
