package ad.repository;

import com.welveno.android.ad.network.ApiResponse;
import com.welveno.android.ad.repository.model.AdLoopPlayBean;

public final class AdLoopPlaySaver extends x6.i_2 implements f7.p_2 {
    public Object response;

    public AdLoopPlaySaver(int i, v6.e completion) {
        super(i, completion);
    }

    @Override
    public final v6.e create(Object obj, v6.e completion) {
        // A new instance per call keeps the captured response private to that invocation.
        AdLoopPlaySaver savedObj = new AdLoopPlaySaver(2, completion);
        savedObj.response = obj;
        return savedObj;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        AdLoopPlaySaver savedObj = (AdLoopPlaySaver) create((ApiResponse) obj, (v6.e) completion);
        savedObj.invokeSuspend(r6.m_2.a);
        return r6.m_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = obj;
        w6.a_2 suspended = w6.a_2.COROUTINE_SUSPENDED;
        // Checks the incoming result first, so a failed previous step stops here before saving.
        com.bumptech.glide.d.l(result);

        ApiResponse apiResponse = ((ApiResponse) response);
        AdLoopPlayBean adLoopPlayBean = (AdLoopPlayBean) apiResponse.getData();
        // Assumes the data is an AdLoopPlayBean; null data throws before anything is saved.
        adLoopPlayBean.save();
        return r6.m_2.a;
    }
}
