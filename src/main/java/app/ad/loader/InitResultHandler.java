/*
 * A suspend lambda that reacts to each posted AdLoadState. On SuccessStatus it registers the
 * splash ad manager as an observer of the process lifecycle. On ErrorStatus it logs the error
 * message, and any other state is ignored.
 */
package app.ad.loader;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.welveno.android.ad.core.splash.SplashAdManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import ad.log.Logger;

public final class InitResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    public InitResultHandler(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    public final Continuation create(Object obj, Continuation continuation) {
        InitResultHandler handler = new InitResultHandler(2, continuation);
        handler.result = obj;
        return handler;
    }

    public final Object invoke(Object obj, Object obj2) {
        // create binds the state to a fresh instance, and invokeSuspend then runs at once with
        // Unit.
        InitResultHandler handler =
                (InitResultHandler) create((AdLoadState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        AdLoadState initStatus = (AdLoadState) this.result;
        if (initStatus instanceof SuccessStatus) {
            Logger.debug("CJAdSdk.Init", "AdSdk init success. ");
            SplashAdManager splashAdManager = AdSdkInitializer.getSplashAdManager();
            // Dereferences the manager so a null value fails here instead of inside addObserver.
            splashAdManager.getClass();
            // An addObserver call is made once for each SuccessStatus received.
            ProcessLifecycleOwner.Companion.get().getLifecycle().addObserver(splashAdManager);
        } else if (initStatus instanceof ErrorStatus) {
            Logger.error("CJAdSdk.Init", ((ErrorStatus) initStatus).message);
        }
        return Unit.INSTANCE;
    }
}
