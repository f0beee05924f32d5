/*
 * Holds a user's account fields, all nullable and defaulting to null, and derives login state from
 * login_type: 1 is tourist, 2 and 3 are the two other login kinds.
 */
package com.welveno.android.repository.network.api.model

data class UserInfo(
    val expire_time: String? = null,
    val head_img_url: String? = null,
    val id: Int? = null,
    val is_bind_wechat: Boolean? = null,
    val is_vip: Boolean? = null,
    val login_type: Int? = null,
    val mobile: String? = null,
    val nickname: String? = null,
    val score_count: Int? = null,
    val token: String? = null,
    val usable_count: Int? = null
) {
    /**
     * A tourist login (type 1), a null login_type or any other value all count as not logged in.
     */
    val isLogin: Boolean
        get() = isWechatLogin || isMobileLogin

    val isTouristLogin: Boolean
        get() = login_type == 1

    val isWechatLogin: Boolean
        get() = login_type == 2

    val isMobileLogin: Boolean
        get() = login_type == 3
}
