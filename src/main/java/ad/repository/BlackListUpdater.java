/*
 * Turns the blacklist answer from an API call into a boolean in AdConfigCache. create stores the
 * response, invoke runs the body once on the new instance, and invokeSuspend reads the BlackBean
 * from the response data and sets the cached flag.
 */
package ad.repository;

import com.welveno.android.ad.network.ApiResponse;
import com.welveno.android.ad.repository.localcache.AdConfigCache;
import com.welveno.android.ad.repository.model.BlackBean;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

public final class BlackListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled by create and read once by invokeSuspend.
     */
    public Object response;

    public BlackListUpdater(int i, Continuation completion) {
        super(i, completion);
    }

    // the form the Kotlin callers use
    public BlackListUpdater() {
        this(2, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        BlackListUpdater updater = new BlackListUpdater(2, completion);
        updater.response = obj;
        return updater;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        BlackListUpdater updater = (BlackListUpdater) create((ApiResponse) obj, (Continuation) completion);
        updater.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = obj;
        ResultKt.throwOnFailure(result);

        AdConfigCache adConfigCache = AdConfigCache.INSTANCE;
        ApiResponse apiResponse = ((ApiResponse) response);
        BlackBean blackBean = (BlackBean) apiResponse.getData();

        // Only the exact string "1" sets the flag; "0", "true", any other text or a null value
        // clears it, because areEqual tolerates null and compares with equals.
        adConfigCache.setBlack(kotlin.jvm.internal.Intrinsics.areEqual(blackBean.isBlack(), "1"));
        return Unit.INSTANCE;
    }
}
