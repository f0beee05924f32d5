package ad.repository;

import com.welveno.android.ad.network.ApiResponse;
import com.welveno.android.ad.repository.model.AdConfigBean;

public final class AdConfigBeanSaver extends x6.i_2 implements f7.p_2 {
    public Object response;

    public AdConfigBeanSaver(int i, v6.e completion) {
        super(i, completion);
    }

    @Override
    public final v6.e create(Object obj, v6.e completion) {
        // The response is captured on a fresh instance, never on the receiver, so the receiver
        // stays reusable.
        AdConfigBeanSaver saver = new AdConfigBeanSaver(2, completion);
        saver.response = obj;
        return saver;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        AdConfigBeanSaver saver = (AdConfigBeanSaver) create((ApiResponse) obj, (v6.e) completion);
        saver.invokeSuspend(r6.m_2.a);
        return r6.m_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = obj;
        w6.a_2 suspended = w6.a_2.COROUTINE_SUSPENDED;
        // Result check runs first; save happens only once it passes.
        com.bumptech.glide.d.l(result);

        ApiResponse apiResponse = ((ApiResponse) response);
        AdConfigBean adConfigBean = (AdConfigBean) apiResponse.getData();
        // Fails on null data or a different bean type rather than skipping the save.
        adConfigBean.save();
        return r6.m_2.a;
    }
}
