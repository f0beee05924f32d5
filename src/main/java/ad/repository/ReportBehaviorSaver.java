/*
 * Saves the report-behavior settings that come back from an API call. create attaches the response
 * to a new instance, invoke goes through create and runs invokeSuspend once, and invokeSuspend
 * casts the response data to ReportBehaviorBean and calls its save method.
 */
package ad.repository;

import com.welveno.android.ad.network.ApiResponse;
import com.welveno.android.ad.repository.model.ReportBehaviorBean;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ReportBehaviorSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the ApiResponse handed to create; it stays null on instances made by the constructors
     * alone.
     */
    public Object response;

    public ReportBehaviorSaver(int i, Continuation completion) {
        super(i, completion);
    }

    // the form the Kotlin callers use
    public ReportBehaviorSaver() {
        this(2, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ReportBehaviorSaver savedObj = new ReportBehaviorSaver(2, completion);
        savedObj.response = obj;
        return savedObj;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ReportBehaviorSaver savedObj = (ReportBehaviorSaver) create((ApiResponse) obj, (Continuation) completion);
        savedObj.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = obj;
        ResultKt.throwOnFailure(result);

        ApiResponse apiResponse = ((ApiResponse) response);
        // A null data field or a bean of another type throws here, so save is skipped.
        ReportBehaviorBean apiData = (ReportBehaviorBean) apiResponse.getData();
        apiData.save();
        return Unit.INSTANCE;
    }
}
