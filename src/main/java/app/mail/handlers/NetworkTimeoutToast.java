/*
 * A coroutine body that shows a fixed network-timeout message as a toast on a MainFragment. invoke
 * builds a new instance for the same fragment through create and runs invokeSuspend once. The
 * scope argument is only cast and handed to create.
 */
package app.mail.handlers;

import com.garnerex.mailmaster.ui.main.MainFragment;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import util.ToastUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class NetworkTimeoutToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment fragment;

    public NetworkTimeoutToast(MainFragment mainFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = mainFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NetworkTimeoutToast(this.fragment, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        NetworkTimeoutToast networkTimeoutToast = (NetworkTimeoutToast) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        networkTimeoutToast.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, so the toast appears only on a successful
        // resume.
        kotlin.ResultKt.throwOnFailure(obj);
        ToastUtils.show(this.fragment, "网络请求超时");
        return Unit.INSTANCE;
    }
}
