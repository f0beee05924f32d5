package ad.repository;

import com.welveno.android.ad.network.ApiResponse;

public final class EmptyResultHandler extends x6.i_2 implements f7.p_2 {

    public EmptyResultHandler(int i, v6.e completion) {
        super(i, completion);
    }

    @Override
    public final v6.e create(Object obj, v6.e completion) {
        // No state is kept; this instance only completes the step.
        return new EmptyResultHandler(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((EmptyResultHandler) create((ApiResponse) obj, (v6.e) completion)).invokeSuspend(r6.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w6.a_2 suspended = w6.a_2.COROUTINE_SUSPENDED;
        // Only the result check runs; a success result returns the unit value without side
        // effects.
        com.bumptech.glide.d.l(obj);

        return r6.m_2.a;
    }
}
