/*
 * Receives WeChat SDK callbacks for sign-in. onCreate and onNewIntent pass the current intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp on this activity. onResp turns a type 1
 * response into a SuccessResult with the auth code or a FailureResult with a message, posts it to
 * the events of the AdLoader resolved through Koin, and then finishes. Incoming requests are
 * accepted but ignored. The activity therefore lives only long enough to relay one callback.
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
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.network.request.DependencyResolver;

import kotlin.jvm.internal.Intrinsics;
import app.ads.util.RecordPrefStore;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import org.koin.core.Koin;

public final class WXEntryActivity extends AppCompatActivity implements KoinComponent, IWXAPIEventHandler {
    /**
     * Both lazies resolve through DependencyResolver on first use, with SYNCHRONIZED so concurrent
     * first reads get one instance.
     */
    public final Lazy wxApi = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new DependencyResolver(this, 23));

    public final Lazy authViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new DependencyResolver(this, 24));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((IWXAPI) wxApi.getValue()).handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step with the callback being handled.
        setIntent(intent);
        ((IWXAPI) wxApi.getValue()).handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq baseReq) {
        // Requests are only null-checked and otherwise ignored.
        Intrinsics.checkNotNullParameter(baseReq, "req");
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        Intrinsics.checkNotNullParameter(baseResp, "response");
        // Every response is logged with its type and error code, whether or not it is handled
        // below.
        Log.e("app-wx", "onResp -> " + baseResp.getType() + " " + baseResp.errCode);

        // Only type 1 responses are handled; the success branch casts to SendAuth.Resp, and any
        // other type goes straight to finish.
        if (baseResp.getType() == 1) {
            switch (baseResp.errCode) {
                // A denied auth posts a failure saying the request was refused.
                case BaseResp.ErrCode.ERR_AUTH_DENIED: {
                    ((AdLoader) authViewModel.getValue()).events.post(new FailureResult("请求被拒绝"));
                    break;
                }
                // A user cancel posts a failure saying the operation was cancelled.
                case BaseResp.ErrCode.ERR_USER_CANCEL: {
                    ((AdLoader) authViewModel.getValue()).events.post(new FailureResult("操作取消"));
                    break;
                }
                case BaseResp.ErrCode.ERR_OK: {
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    String str = resp.code;
                    AdLoader adLoader = (AdLoader) authViewModel.getValue();
                    // A null auth code throws here, so no result is posted for it.
                    Intrinsics.checkNotNull(str);
                    adLoader.events.post(new SuccessResult(str));
                    break;
                }
                // Any other error code posts a generic unknown-error failure.
                default: {
                    ((AdLoader) authViewModel.getValue()).events.post(new FailureResult("未知错误"));
                    break;
                }
            }
        }
        // Finishing after every response, handled or not, means the activity never stays on
        // screen.
        finish();
    }

    @Override
    public final Koin getKoin() {
        return RecordPrefStore.current();
    }
}
