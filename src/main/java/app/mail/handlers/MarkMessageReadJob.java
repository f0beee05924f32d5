package app.mail.handlers;

import com.garnerex.mailmaster.core.MessageBean;

import concurrency.CoroutineScope;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineState;
import lambdas.SuspendLambda;
import runtime.Unit;

/**
 * Background coroutine that sets a flag on a message's server-side mail Message. A bean with no
 * message is skipped.
 */
public final class MarkMessageReadJob extends SuspendLambda implements Function2 {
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
            CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
            // Rethrows a failure passed in on resume before any mail call is made.
            com.bumptech.glide.d.l(obj);
            javax.mail.r_2 message = this.bean.getMessage();
            if (message != null) {
                message.setFlag(javax.mail.j.g, true);
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // A checked mail failure leaves here unwrapped, because invokeSuspend can't declare
            // it.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked mail exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
