package ad.repository;

import com.welveno.android.ad.network.ApiResponse;
import com.welveno.android.ad.repository.model.AdConfigBean;

public final class AdConfigSaver extends x6.i_2 implements f7.p_2 {
    public Object response;

    public AdConfigSaver(int i, v6.e completion) {
        super(i, completion);
    }

    @Override
    public final v6.e create(Object obj, v6.e completion) {
        // Constructed with arity 2, matching the two arguments that invoke passes in.
        AdConfigSaver saver = new AdConfigSaver(2, completion);
        saver.response = obj;
        return saver;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        AdConfigSaver saver = (AdConfigSaver) create((ApiResponse) obj, (v6.e) completion);
        saver.invokeSuspend(r6.m_2.a);
        return r6.m_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = obj;
        w6.a_2 suspended = w6.a_2.COROUTINE_SUSPENDED;
        // The incoming result is checked before the bean is read.
        com.bumptech.glide.d.l(result);

        ApiResponse apiResponse = ((ApiResponse) response);
        // Null or non-AdConfigBean data makes this cast or the save call throw.
        AdConfigBean adConfigBean = (AdConfigBean) apiResponse.getData();
        adConfigBean.save();
        return r6.m_2.a;
    }
}
