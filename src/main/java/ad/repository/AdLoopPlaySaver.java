/*
 * Saves the loop-play settings returned by an API call. create keeps the response on a new
 * instance, invoke builds through create, runs invokeSuspend once and then returns Unit, and
 * invokeSuspend casts the data to AdLoopPlayBean and calls save.
 */
package ad.repository;

import com.welveno.android.ad.network.ApiResponse;
import com.welveno.android.ad.repository.model.AdLoopPlayBean;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

public final class AdLoopPlaySaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;

    public AdLoopPlaySaver(int i, Continuation completion) {
        super(i, completion);
    }

    // the form the Kotlin callers use
    public AdLoopPlaySaver(int i) {
        // The caller picks the arity here, while create always builds instances with arity 2, the
        // count invoke needs for its response and completion.
        this(i, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        AdLoopPlaySaver savedObj = new AdLoopPlaySaver(2, completion);
        savedObj.response = obj;
        return savedObj;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        AdLoopPlaySaver savedObj = (AdLoopPlaySaver) create((ApiResponse) obj, (Continuation) completion);
        savedObj.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = obj;
        ResultKt.throwOnFailure(result);

        ApiResponse apiResponse = ((ApiResponse) response);
        // A null data field or a bean of another type throws here, before save runs.
        AdLoopPlayBean adLoopPlayBean = (AdLoopPlayBean) apiResponse.getData();
        adLoopPlayBean.save();
        return Unit.INSTANCE;
    }
}
