/*
 * A coroutine body that sets the SEEN flag on the javax.mail Message held by a MessageBean. invoke
 * builds a fresh instance for the same bean through create and runs invokeSuspend once. A bean
 * whose message is null is skipped without error.
 */
package app.mail.handlers;

import com.garnerex.mailmaster.core.MessageBean;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class MarkMessageReadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessageBean bean;

    public MarkMessageReadJob(MessageBean messageBean, Continuation continuation) {
        super(2, continuation);
        this.bean = messageBean;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MarkMessageReadJob(this.bean, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        MarkMessageReadJob markMessageReadJob = (MarkMessageReadJob) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        markMessageReadJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.ResultKt.throwOnFailure(obj);
            javax.mail.Message message = this.bean.getMessage();
            // With no message there is nothing to flag, and the job still completes with Unit.
            if (message != null) {
                message.setFlag(javax.mail.Flags.Flag.SEEN, true);
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked mail exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
