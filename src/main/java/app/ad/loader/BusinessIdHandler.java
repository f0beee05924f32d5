/*
 * A suspend lambda that takes a business id string and passes it, with the captured activity and
 * false, to AdSdkBridge.showAdIfAbsent.
 */
package app.ad.loader;

import android.app.Activity;

import app.ads.AdSdkBridge;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BusinessIdHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object businessId;
    public final /* synthetic */ Activity $activity;

    public BusinessIdHandler(Activity activity, Continuation continuation) {
        super(2, continuation);
        this.$activity = activity;
    }

    /**
     * Each call gets a fresh instance bound to the given id, so one lambda object can serve every
     * emitted value.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        BusinessIdHandler handler = new BusinessIdHandler(this.$activity, continuation);
        handler.businessId = obj;
        return handler;
    }

    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend runs directly with Unit and the call returns Unit, never a suspension
        // marker.
        BusinessIdHandler handler = (BusinessIdHandler) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failed Result, before the id is used.
        kotlin.ResultKt.throwOnFailure(obj);
        AdSdkBridge.showAdIfAbsent(this.$activity, (String) this.businessId, false);
        return Unit.INSTANCE;
    }
}
