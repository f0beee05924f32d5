package ad.repository;

import com.welveno.android.ad.network.ApiResponse;
import com.welveno.android.ad.repository.localcache.AdLocalCache;

public final class CpmReportedFlagger extends x6.i_2 implements f7.p_2 {

    public CpmReportedFlagger(int i, v6.e completion) {
        super(i, completion);
    }

    @Override
    public final v6.e create(Object obj, v6.e completion) {
        // The response argument is ignored; only arrival matters, so no data is stored.
        return new CpmReportedFlagger(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((CpmReportedFlagger) create((ApiResponse) obj, (v6.e) completion)).invokeSuspend(r6.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w6.a_2 suspended = w6.a_2.COROUTINE_SUSPENDED;
        // A failed result stops execution here, leaving the flag unchanged.
        com.bumptech.glide.d.l(obj);

        AdLocalCache adLocalCache = AdLocalCache.INSTANCE;
        // Recorded so this report is not sent again.
        adLocalCache.setAccessCpmReported(true);
        return r6.m_2.a;
    }
}
