/*
 * Answers the ad SDK's TTCustomController privacy questions: phone-state access and alist are
 * always refused, and userPrivacyConfig returns whatever map the Ref currently holds.
 */
package app.ad.loader

import com.bytedance.sdk.openadsdk.TTCustomController
import kotlin.jvm.internal.Ref

internal class CustomPrivacyController(private val userPrivacyData: Ref.ObjectRef<HashMap<String, Any>>) : TTCustomController() {

    // the form initSdks uses: a fixed privacy map
    constructor(userPrivacyConfig: Map<String, Any>) : this(Ref.ObjectRef<HashMap<String, Any>>().apply { element = HashMap(userPrivacyConfig) })

    override fun isCanUsePhoneState(): Boolean {
        // 权限控制
        return false
    }

    override fun alist(): Boolean {
        // 权限控制
        return false
    }

    override fun userPrivacyConfig(): Map<String, Any> {
        return userPrivacyData.element
    }
}
