/*
 * A suspend lambda that receives a pair of a privacy consent flag and an ad switch config result,
 * and decides whether to start the ad SDKs. On either a successful or a failed config load, it
 * initialises them when privacy is agreed or the cache is not compliant. Otherwise it posts
 * BlockedResult to AdSdkInitializer.initState. A failed load first saves the default config bean.
 */
package app.ad.loader;

import android.content.Context;

import com.welveno.android.ad.repository.localcache.AdConfigCache;
import com.welveno.android.ad.repository.model.AdConfigBean;

import config.AdConfig;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import ad.log.Logger;
import ad.net.AdResult;
import ad.net.ErrorState;
import ad.net.SuccessState;

public final class ConfigLoadHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final /* synthetic */ Context $context;
    public final /* synthetic */ AdConfig $callback;

    public ConfigLoadHandler(Context context, AdConfig adConfig, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$callback = adConfig;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        ConfigLoadHandler handler = new ConfigLoadHandler(this.$context, this.$callback, continuation);
        handler.result = obj;
        return handler;
    }

    public final Object invoke(Object obj, Object obj2) {
        // create binds the pair to a fresh instance, and invokeSuspend then runs at once with
        // Unit.
        ConfigLoadHandler handler = (ConfigLoadHandler) create((Pair) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        boolean booleanValue;
        AdConfig adConfig;
        Context context;
        kotlin.ResultKt.throwOnFailure(obj);
        Pair pair = (Pair) this.result;
        // The pair's first element is the Boolean privacy flag and its second the AdResult, which
        // is the order ConfigPrivacyPair builds.
        booleanValue = (Boolean) pair.getFirst();
        AdResult adResult = (AdResult) pair.getSecond();
        // A result that is neither SuccessState nor ErrorState matches no branch and starts
        // nothing.
        boolean isSuccess = adResult instanceof SuccessState;
        BlockedResult blockedResult = BlockedResult.INSTANCE;
        adConfig = this.$callback;
        context = this.$context;
        if (isSuccess) {
            Logger.debug("CJAdSdk.Init", "ad switch load success, privacy agreed " + booleanValue + " ");
            // If agreed, the SDKs start; if not agreed but compliant, BlockedResult is posted; if
            // neither, the SDKs still start. Example: false with isCompliant true posts
            // BlockedResult.
            if (booleanValue) {
                AdSdkInitializer.initSdks(context, adConfig);
            } else if (AdConfigCache.INSTANCE.isCompliant()) {
                AdSdkInitializer.initState.post(blockedResult);
            } else {
                AdSdkInitializer.initSdks(context, adConfig);
            }
        } else if (adResult instanceof ErrorState) {
            Logger.debug("CJAdSdk.Init", "ad switch load error ,use default config to init, privacy agreed " + booleanValue);
            AdConfigBean.Companion.getClass();
            // The default is saved before any initSdks call on this path, so it is already stored
            // by the time the SDKs start.
            AdConfigBean.Default.save();
            if (booleanValue) {
                AdSdkInitializer.initSdks(context, adConfig);
            } else if (AdConfigCache.INSTANCE.isCompliant()) {
                AdSdkInitializer.initState.post(blockedResult);
            } else {
                AdSdkInitializer.initSdks(context, adConfig);
            }
        }
        return Unit.INSTANCE;
    }
}
