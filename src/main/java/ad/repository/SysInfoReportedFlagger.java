package ad.repository;

import com.welveno.android.ad.network.ApiResponse;
import com.welveno.android.ad.repository.localcache.AdLocalCache;

public final class SysInfoReportedFlagger extends x6.i_2 implements f7.p_2 {

    public SysInfoReportedFlagger(int i, v6.e completion) {
        super(i, completion);
    }

    @Override
    public final v6.e create(Object obj, v6.e completion) {
        // Stateless; the argument is discarded.
        return new SysInfoReportedFlagger(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((SysInfoReportedFlagger) create((ApiResponse) obj, (v6.e) completion)).invokeSuspend(r6.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w6.a_2 suspended = w6.a_2.COROUTINE_SUSPENDED;
        // The result check comes before the flag is written.
        com.bumptech.glide.d.l(obj);
        // Flag is set only after the result check passes; the response body is ignored.
        AdLocalCache.INSTANCE.setSysInfoReported$core_release(true);
        return r6.m_2.a;
    }
}
