/*
 * A coroutine body that fills a MyFragment's profile header with an avatar and a display name.
 * invoke passes the UserInfo to create, which stores it in the userInfo field of a new instance,
 * and invokeSuspend reads it back. A mobile login shows a fixed avatar resource with a masked or
 * fallback number. A login for which isWechatLogin is true loads head_img_url through Glide and
 * shows the nickname. Any other user gets the fixed avatar and a login prompt.
 */
package app.mail.handlers;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.welveno.android.repository.network.api.model.UserInfo;
import com.garnerex.mailmaster.ui.main.MyFragment;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ProfileHeaderUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, from invoke's first argument; a null value leaves the header untouched.
     */
    public Object userInfo;
    public final MyFragment fragment;

    public ProfileHeaderUpdater(MyFragment myFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = myFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProfileHeaderUpdater profileHeaderUpdater = new ProfileHeaderUpdater(this.fragment, continuation);
        profileHeaderUpdater.userInfo = obj;
        return profileHeaderUpdater;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        ProfileHeaderUpdater profileHeaderUpdater = (ProfileHeaderUpdater) create((UserInfo) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        profileHeaderUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        UserInfo userInfo = (UserInfo) this.userInfo;
        // A null user skips every update, and the coroutine still returns Unit.
        if (userInfo != null) {
            MyFragment myFragment = this.fragment;
            String str = "";
            if (userInfo.isMobileLogin()) {
                myFragment.getBinding().avatarImage.setImageResource(2131165619);
                String mobile = userInfo.getMobile();
                if (mobile == null) {
                    mobile = "";
                }
                // An 11-digit number is shown with its middle four digits masked
                if (mobile.length() > 0 && mobile.length() == 11) {
                    // Keeps characters 0 to 2 and 7 to 10. For example, 13812345678 becomes
                    // 138****5678.
                    String substring = mobile.substring(0, 3);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    String substring2 = mobile.substring(7);
                    Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                    str = substring + "****" + substring2;
                } else if (mobile.length() > 0) {
                    str = mobile;
                } else {
                    str = "手机用户" + userInfo.getId();
                }
                myFragment.getBinding().nicknameText.setText(str);
            } else if (userInfo.isWechatLogin()) {
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(myFragment.getBinding().avatarImage);
                String head_img_url = userInfo.getHead_img_url();
                requestManager.getClass();
                requestManager.load(head_img_url).into(myFragment.getBinding().avatarImage);
                String nickname = userInfo.getNickname();
                // A null nickname stays empty, and an empty name falls back to the 微信用户 prefix
                // plus the user id.
                if (nickname != null) {
                    str = nickname;
                }
                TextView textView = myFragment.getBinding().nicknameText;
                if (str.length() == 0) {
                    str = "微信用户" + userInfo.getId();
                }
                textView.setText(str);
            } else {
                myFragment.getBinding().avatarImage.setImageResource(2131165619);
                myFragment.getBinding().nicknameText.setText("点击登录/注册");
            }
        }
        return Unit.INSTANCE;
    }
}
