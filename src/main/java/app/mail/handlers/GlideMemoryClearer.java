package app.mail.handlers;

import com.garnerex.mailmaster.ui.main.MainActivity;

import concurrency.CoroutineScope;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineState;
import lambdas.SuspendLambda;
import runtime.Unit;
import threading.ThreadUtil;

/**
 * Coroutine that clears the image loader's memory cache. It has to run on a background dispatcher.
 */
public final class GlideMemoryClearer extends SuspendLambda implements Function2 {
    public final MainActivity activity;

    public GlideMemoryClearer(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GlideMemoryClearer(this.activity, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        GlideMemoryClearer glideMemoryClearer = (GlideMemoryClearer) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        glideMemoryClearer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        com.bumptech.glide.d.l(obj);
        com.bumptech.glide.b glide = com.bumptech.glide.b.b(this.activity);
        glide.getClass();
        // Clearing from the main thread throws the IllegalArgumentException below instead of
        // clearing.
        if (ThreadUtil.isOnBackgroundThread()) {
            glide.a.f.a().clear();
            return Unit.INSTANCE;
        }
        throw new IllegalArgumentException("You must call this method on a background thread");
    }
}
