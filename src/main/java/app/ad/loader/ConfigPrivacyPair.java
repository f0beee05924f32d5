/*
 * A suspend lambda that combines an ad config result and a privacy flag into one Pair, flag first
 * and result second, and completes without suspending.
 */
package app.ad.loader;

import kotlin.Unit;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import ad.net.AdResult;

public final class ConfigPrivacyPair extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public AdResult config;
    public boolean privacyAgreed;

    public ConfigPrivacyPair(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each call builds a fresh instance rather than reusing this one, so separate combinations
        // never share the two fields.
        ConfigPrivacyPair lambda = new ConfigPrivacyPair(3, (Continuation) obj3);
        lambda.config = (AdResult) obj;
        lambda.privacyAgreed = (Boolean) obj2;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return new Pair(Boolean.valueOf(this.privacyAgreed), this.config);
    }
}
