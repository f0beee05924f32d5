package ad.repository;

import com.welveno.android.ad.network.ApiResponse;
import com.welveno.android.ad.repository.model.ReportBehaviorBean;

public final class ReportBehaviorSaver extends x6.i_2 implements f7.p_2 {
    public Object response;

    public ReportBehaviorSaver(int i, v6.e completion) {
        super(i, completion);
    }

    @Override
    public final v6.e create(Object obj, v6.e completion) {
        // Each invocation gets a fresh instance holding its own response, so concurrent calls do
        // not share state.
        ReportBehaviorSaver savedObj = new ReportBehaviorSaver(2, completion);
        savedObj.response = obj;
        return savedObj;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ReportBehaviorSaver savedObj = (ReportBehaviorSaver) create((ApiResponse) obj, (v6.e) completion);
        savedObj.invokeSuspend(r6.m_2.a);
        return r6.m_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Result from the previous step is checked by com.bumptech.glide.d.l before any work runs.
        Object result = obj;
        w6.a_2 suspended = w6.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.d.l(result);

        ApiResponse apiResponse = ((ApiResponse) response);
        ReportBehaviorBean apiData = (ReportBehaviorBean) apiResponse.getData();
        // Throws ClassCastException or NullPointerException if the response data is missing or of
        // another type.
        apiData.save();
        return r6.m_2.a;
    }
}
