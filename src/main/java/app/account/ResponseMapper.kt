/*
 * Converts an untyped network result into its expected response type by the mapper's tag. Tags 0,
 * 1 and 3 to 7 cast the value to a fixed model class, while tag 2 and any tag above 7 discard the
 * value and return Unit. Callers use the shared companion instances, so each instance's behaviour
 * is fixed by its tag.
 */
package app.account

import com.welveno.android.repository.network.api.model.EmailAddResponse
import com.welveno.android.repository.network.api.model.EmailDelResponse
import com.welveno.android.repository.network.api.model.EmailListResponse
import com.welveno.android.repository.network.api.model.UserAssetInfoResponse
import com.welveno.android.repository.network.api.model.UserInfoResponse

/**
 * 响应数据映射器
 * 按类型原样返回对应的响应对象，或返回 Unit
 */
internal class ResponseMapper(private val tag: Int) : (Any?) -> Any? {

    /**
     * Tags 3, 4 and 5 all cast to UserInfoResponse, so those three mappers give the same result.
     */
    companion object {
        /**
         * 添加邮箱响应映射
         */
        val ADD_EMAIL_MAPPER = ResponseMapper(0)

        /**
         * 删除邮箱响应映射
         */
        val DEL_EMAIL_MAPPER = ResponseMapper(1)

        /**
         * 用户信息响应映射（返回 Unit）
         */
        val LOGOUT_MAPPER = ResponseMapper(2)

        /**
         * 用户信息响应映射
         */
        val USER_INFO_MAPPER = ResponseMapper(3)

        /**
         * 用户信息响应映射
         */
        val FETCH_USER_MAPPER = ResponseMapper(4)

        /**
         * 用户信息响应映射
         */
        val UPDATE_USER_MAPPER = ResponseMapper(5)

        /**
         * 资产响应映射
         */
        val ASSET_MAPPER = ResponseMapper(6)

        /**
         * 邮箱列表响应映射
         */
        val EMAIL_LIST_MAPPER = ResponseMapper(7)

        /**
         * 默认响应映射（返回 Unit）
         */
        val DEFAULT_MAPPER = ResponseMapper(8)
    }

    /**
     * A value of the wrong type makes the cast throw; null also throws for every casting tag, e.g.
     * tag 0 with null fails, while tag 8 with null returns Unit.
     */
    override fun invoke(value: Any?): Any? {
        return when (tag) {
            0 -> value as EmailAddResponse
            1 -> value as EmailDelResponse
            // The value is ignored here, so any input, including null, yields Unit.
            2 -> Unit
            3 -> value as UserInfoResponse
            4 -> value as UserInfoResponse
            5 -> value as UserInfoResponse
            6 -> value as UserAssetInfoResponse
            7 -> value as EmailListResponse
            else -> Unit
        }
    }
}
