package ad.repository;

import com.welveno.android.ad.network.ApiResponse;
import com.welveno.android.ad.repository.localcache.AdLocalCache;

import java.util.Calendar;

import util.DateUtils;

public final class ActiveReportScheduler extends x6.i_2 implements f7.p_2 {

    public ActiveReportScheduler(int i, v6.e completion) {
        super(i, completion);
    }

    @Override
    public final v6.e create(Object obj, v6.e completion) {
        // Needs no response data, so the argument is dropped.
        return new ActiveReportScheduler(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ActiveReportScheduler) create((ApiResponse) obj, (v6.e) completion)).invokeSuspend(r6.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w6.a_2 suspended = w6.a_2.COROUTINE_SUSPENDED;
        // The flag and next time are written only after the result check passes.
        com.bumptech.glide.d.l(obj);

        AdLocalCache adLocalCache = AdLocalCache.INSTANCE;
        // The flag is set before the next time is computed; both writes happen in the same step.
        adLocalCache.setActiveReported(true);
        int i = DateUtils.value;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // next report time: one day from now
        calendar.add(5, 1);
        adLocalCache.setReActiveReportTime(calendar.getTimeInMillis());
        return r6.m_2.a;
    }
}
