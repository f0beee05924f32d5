/*
 * Receives WeChat SDK payment callbacks. handleIntent in onCreate and onNewIntent routes them to
 * onResp. onResp turns a type 5 response into a result on the events of the AdLoader resolved
 * through Koin, and then finishes. Requests are ignored.
 */
package com.garnerex.mailmaster.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import wxbridge.AdLoader;
import wxbridge.FailureResult;
import wxbridge.SuccessResult;

import org.koin.core.component.KoinComponent;

import kotlin.LazyKt;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.network.request.DependencyResolver;

import kotlin.jvm.internal.Intrinsics;
import app.ads.util.RecordPrefStore;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import org.koin.core.Koin;

public final class WXPayEntryActivity extends AppCompatActivity implements KoinComponent, IWXAPIEventHandler {
    /**
     * Both lazies resolve through DependencyResolver on first use and are guarded by SYNCHRONIZED.
     */
    public final Lazy wxApi = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new DependencyResolver(this, 25));

    public final Lazy payViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new DependencyResolver(this, 26));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((IWXAPI) wxApi.getValue()).handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent matching the callback just delivered.
        setIntent(intent);
        ((IWXAPI) wxApi.getValue()).handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq baseReq) {
        Intrinsics.checkNotNullParameter(baseReq, "req");
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        Intrinsics.checkNotNullParameter(baseResp, "response");
        Log.e("app-wx", "onResp -> " + baseResp.getType() + " " + baseResp.errCode);
        // Only type 5 responses post a result; other types are just logged before finishing.
        if (baseResp.getType() == 5) {
            int errCode = baseResp.errCode;
            // Code -2 posts a payment-cancelled failure. Any other non-zero code, such as -1,
            // posts a payment-failed failure. Code 0 posts a SuccessResult carrying an empty
            // string.
            if (errCode == -2) {
                ((AdLoader) payViewModel.getValue()).events.post(new FailureResult("取消支付"));
            } else if (errCode != 0) {
                ((AdLoader) payViewModel.getValue()).events.post(new FailureResult("支付失败"));
            } else {
                ((AdLoader) payViewModel.getValue()).events.post(new SuccessResult(""));
            }
        }
        // The activity finishes after every response, so it only relays the one callback.
        finish();
    }

    @Override
    public final Koin getKoin() {
        return RecordPrefStore.current();
    }
}
