/*
 * Persists the AdConfigBean inside an API response once the call has succeeded. create copies the
 * response into a new instance tied to the completion, invoke routes through create and runs the
 * body once, and invokeSuspend casts the stored data to AdConfigBean and saves it.
 */
package ad.repository;

import com.welveno.android.ad.network.ApiResponse;
import com.welveno.android.ad.repository.model.AdConfigBean;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

public final class AdConfigSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;

    public AdConfigSaver(int i, Continuation completion) {
        super(i, completion);
    }

    // the form the Kotlin callers use
    public AdConfigSaver() {
        this(2, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        AdConfigSaver saver = new AdConfigSaver(2, completion);
        saver.response = obj;
        return saver;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        AdConfigSaver saver = (AdConfigSaver) create((ApiResponse) obj, (Continuation) completion);
        saver.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = obj;
        // Rethrows the failure if the coroutine was resumed with one; through invoke the input is
        // Unit, so this does not throw on that path.
        ResultKt.throwOnFailure(result);

        ApiResponse apiResponse = ((ApiResponse) response);
        AdConfigBean adConfigBean = (AdConfigBean) apiResponse.getData();
        adConfigBean.save();
        return Unit.INSTANCE;
    }
}
