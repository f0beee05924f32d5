/*
 * A coroutine body that empties Glide's disk cache, using the given activity as the context for
 * Glide.get. invoke builds a fresh instance bound to the same activity through create and runs
 * invokeSuspend once. That body refuses to run on the main thread.
 */
package app.mail.handlers;

import com.garnerex.mailmaster.ui.main.MainActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import com.bumptech.glide.util.Util;

public final class GlideMemoryClearer extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // A failed resume result is rethrown here, before any cache work starts.
        kotlin.ResultKt.throwOnFailure(obj);
        com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(this.activity);
        glide.getClass();
        // Glide's disk cache may only be cleared off the main thread, so a launch on the main
        // dispatcher ends in the IllegalArgumentException below and clears nothing.
        if (Util.isOnBackgroundThread()) {
            glide.clearDiskCache();
            return Unit.INSTANCE;
        }
        throw new IllegalArgumentException("You must call this method on a background thread");
    }
}
