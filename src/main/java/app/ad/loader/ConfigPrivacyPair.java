package app.ad.loader;

import core.UnitValue;
import core.ValuePair;
import coroutines.Resumable;
import functions.TriCallback;
import intrinsics.SuspendMarker;
import lambdas.SuspendBlock;
import ad.net.AdResult;

/**
 * Zips an ad-config load result with the privacy-consent flag into one pair, for use as a
 * three-argument suspend lambda.
 */
public final class ConfigPrivacyPair extends SuspendBlock implements TriCallback {
    public AdResult config;
    public boolean privacyAgreed;

    public ConfigPrivacyPair(int arity, Resumable continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each call builds a fresh instance, so concurrent invocations never share the config or
        // flag fields.
        ConfigPrivacyPair lambda = new ConfigPrivacyPair(3, (Resumable) obj3);
        lambda.config = (AdResult) obj;
        lambda.privacyAgreed = (Boolean) obj2;
        return lambda.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        com.bumptech.glide.d.l(obj);
        // The flag comes first and the config second; ConfigLoadHandler reads the pair in this
        // order.
        return new ValuePair(Boolean.valueOf(this.privacyAgreed), this.config);
    }
}
