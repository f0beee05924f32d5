package ad.repository;

import com.welveno.android.ad.network.ApiResponse;
import com.welveno.android.ad.repository.localcache.AdLocalCache;

public final class ReActiveReportedFlagger extends x6.i_2 implements f7.p_2 {

    public ReActiveReportedFlagger(int i, v6.e completion) {
        super(i, completion);
    }

    @Override
    public final v6.e create(Object obj, v6.e completion) {
        // Response content is not used, so nothing is captured.
        return new ReActiveReportedFlagger(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ReActiveReportedFlagger) create((ApiResponse) obj, (v6.e) completion)).invokeSuspend(r6.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w6.a_2 suspended = w6.a_2.COROUTINE_SUSPENDED;
        // Runs the result check first, so the flag is only set after it passes.
        com.bumptech.glide.d.l(obj);

        AdLocalCache adLocalCache = AdLocalCache.INSTANCE;
        // Marks the re-activation report as sent.
        adLocalCache.setReActiveReported(true);
        return r6.m_2.a;
    }
}
