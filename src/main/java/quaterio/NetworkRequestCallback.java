/*
 * Waits for a network to become available and, when it is cellular, sends a prepared request over
 * it in the background. The constructor captures the bridge, connectivity manager, biz id, URL,
 * parameters and session id. onAvailable reads them back and hands them, together with the network
 * and a TaskRunnable built from this callback, to a RequestTask run by TaskExecutor. Each step is
 * logged through RecordPrefStore, and a network without the cellular transport is only logged.
 */
package quaterio;

import android.net.ConnectivityManager;
import android.net.Network;

import java.util.HashMap;
import java.util.Map;

import ks.adapter.TaskRunnable;

import request.RequestTask;

import logging.RecordPrefStore;

public final class NetworkRequestCallback extends ConnectivityManager.NetworkCallback {
    public final String bizId;
    public final ChinaMobileBridge bridge;
    public final ConnectivityManager connectivityManager;
    public final String requestUrl;
    public final Map params;
    public final String sessionId;

    public NetworkRequestCallback(ChinaMobileBridge bridge, ConnectivityManager connectivityManager, String bizId, String requestUrl, HashMap params, String sessionId) {
        super();
        this.bridge = bridge;
        this.connectivityManager = connectivityManager;
        this.bizId = bizId;
        this.requestUrl = requestUrl;
        this.params = params;
        this.sessionId = sessionId;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        RecordPrefStore.log("mspl", "AlipayChinaMobileBridge checkNetworkAndRequest onAvailable");
        // Any throwable is caught and logged, so this callback never throws; this covers a null
        // result from getNetworkCapabilities.
        try {
            // Transport 0 is cellular; only then is the request sent over this network.
            if (this.connectivityManager.getNetworkCapabilities(network).hasTransport(0)) {
                ChinaMobileBridge bridge = this.bridge;
                String bizId = this.bizId;
                String requestUrl = this.requestUrl;
                Map params = this.params;
                String sessionId = this.sessionId;
                TaskRunnable taskRunnable = new TaskRunnable(11, this, this);
                // A null bridge throws here, before the task is built, and ends up in the catch
                // below.
                bridge.getClass();
                RecordPrefStore.log("mspl", "AlipayChinaMobileBridge sendNetworkAsync");
                worker.TaskExecutor.execute(new RequestTask(bridge, network, bizId, requestUrl, params, sessionId, taskRunnable, 3));
            } else {
                RecordPrefStore.log("mspl", "AlipayChinaMobileBridge sendNetworkByWifiBridge net error ");
            }
        } catch (Throwable throwable) {
            RecordPrefStore.logError(throwable);
        }
    }
}
