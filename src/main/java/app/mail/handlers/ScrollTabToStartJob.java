/*
 * A coroutine body that makes the MainFragment's mailAdapter select the account at index 0. invoke
 * builds a copy bound to the same fragment through create and runs invokeSuspend once. The scope
 * and continuation arguments only feed create.
 */
package app.mail.handlers;

import com.garnerex.mailmaster.ui.main.MainFragment;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ScrollTabToStartJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment fragment;

    public ScrollTabToStartJob(MainFragment mainFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = mainFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScrollTabToStartJob(this.fragment, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        ScrollTabToStartJob scrollTabToStartJob = (ScrollTabToStartJob) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        scrollTabToStartJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Always the first position, whichever account was selected before.
        this.fragment.mailAdapter.selectAccount(0);
        return Unit.INSTANCE;
    }
}
