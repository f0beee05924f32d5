package ad.repository;

import com.welveno.android.ad.network.ApiResponse;
import com.welveno.android.ad.repository.localcache.AdConfigCache;
import com.welveno.android.ad.repository.model.BlackBean;

public final class BlackListUpdater extends x6.i_2 implements f7.p_2 {
    public Object response;

    public BlackListUpdater(int i, v6.e completion) {
        super(i, completion);
    }

    @Override
    public final v6.e create(Object obj, v6.e completion) {
        // The response is stored on a new instance so each call reads its own data.
        BlackListUpdater updater = new BlackListUpdater(2, completion);
        updater.response = obj;
        return updater;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        BlackListUpdater updater = (BlackListUpdater) create((ApiResponse) obj, (v6.e) completion);
        updater.invokeSuspend(r6.m_2.a);
        return r6.m_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = obj;
        w6.a_2 suspended = w6.a_2.COROUTINE_SUSPENDED;
        // A failed previous result stops here, so the cache keeps its old value.
        com.bumptech.glide.d.l(result);

        AdConfigCache adConfigCache = AdConfigCache.INSTANCE;
        ApiResponse apiResponse = ((ApiResponse) response);
        BlackBean blackBean = (BlackBean) apiResponse.getData();

        // Only the exact string "1" counts as blacklisted; any other value, including null, sets
        // false, while null data throws before this.
        adConfigCache.setBlack$core_release(p0.e.i(blackBean.isBlack(), "1"));
        return r6.m_2.a;
    }
}
