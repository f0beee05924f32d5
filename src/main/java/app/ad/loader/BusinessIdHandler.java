package app.ad.loader;

import android.app.Activity;

import business.BusinessIdHelper;
import core.UnitValue;
import coroutines.Resumable;
import functions.PairCallback;
import intrinsics.SuspendMarker;
import lambdas.SuspendBlock;

/**
 * Suspend lambda that binds each emitted business id to the activity.
 */
public final class BusinessIdHandler extends SuspendBlock implements PairCallback {
    public Object businessId;
    public final /* synthetic */ Activity $activity;

    public BusinessIdHandler(Activity activity, Resumable continuation) {
        super(2, continuation);
        this.$activity = activity;
    }

    /**
     * Each emitted id is held on its own handler, so ids are never mixed between emissions.
     */
    public final Resumable create(Object obj, Resumable continuation) {
        BusinessIdHandler handler = new BusinessIdHandler(this.$activity, continuation);
        handler.businessId = obj;
        return handler;
    }

    public final Object invoke(Object obj, Object obj2) {
        BusinessIdHandler handler = (BusinessIdHandler) create((String) obj, (Resumable) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        com.bumptech.glide.d.l(obj);
        // The false flag is passed the same way as the resume-time bind in
        // BusinessIdLifecycleCallbacks.
        BusinessIdHelper.bind(this.$activity, (String) this.businessId, false);
        return UnitValue.INSTANCE;
    }
}
