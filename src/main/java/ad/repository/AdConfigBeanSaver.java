/*
 * Saves the ad configuration carried by a finished API call. create stores the response on a fresh
 * instance, invoke passes it through create and runs invokeSuspend once, and invokeSuspend reads
 * the stored response back and calls save on its data.
 */
package ad.repository;

import com.welveno.android.ad.network.ApiResponse;
import com.welveno.android.ad.repository.model.AdConfigBean;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

public final class AdConfigBeanSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend throws a NullPointerException if it runs on an instance
     * built any other way.
     */
    public Object response;

    public AdConfigBeanSaver(int i, Continuation completion) {
        super(i, completion);
    }

    // the form the Kotlin callers use
    public AdConfigBeanSaver() {
        this(2, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        AdConfigBeanSaver saver = new AdConfigBeanSaver(2, completion);
        saver.response = obj;
        return saver;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        AdConfigBeanSaver saver = (AdConfigBeanSaver) create((ApiResponse) obj, (Continuation) completion);
        saver.invokeSuspend(Unit.INSTANCE);
        // Returns Unit whatever invokeSuspend returned.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = obj;
        ResultKt.throwOnFailure(result);

        ApiResponse apiResponse = ((ApiResponse) response);
        AdConfigBean adConfigBean = (AdConfigBean) apiResponse.getData();
        adConfigBean.save();
        return Unit.INSTANCE;
    }
}
