/*
 * A coroutine body that makes the MainFragment's mailAdapter select the position of one account in
 * the fragment's mailList. invoke builds a copy with the same fragment and account through create
 * and runs invokeSuspend once.
 */
package app.mail.handlers;

import com.garnerex.mailmaster.core.MailAccountBean;
import com.garnerex.mailmaster.ui.main.MainFragment;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class SelectAccountTabJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment fragment;
    public final MailAccountBean account;

    public SelectAccountTabJob(MainFragment mainFragment, MailAccountBean mailAccountBean, Continuation continuation) {
        super(2, continuation);
        this.fragment = mainFragment;
        this.account = mailAccountBean;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectAccountTabJob(this.fragment, this.account, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        SelectAccountTabJob selectAccountTabJob = (SelectAccountTabJob) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        selectAccountTabJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        MainFragment mainFragment = this.fragment;
        // The position comes from mailList.indexOf, which compares with equals and returns the
        // first match. An account third in the list selects 2, and an account absent from the list
        // passes -1 to selectAccount.
        mainFragment.mailAdapter.selectAccount(mainFragment.mailList.indexOf(this.account));
        return Unit.INSTANCE;
    }
}
