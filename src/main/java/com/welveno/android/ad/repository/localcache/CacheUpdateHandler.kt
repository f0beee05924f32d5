/*
 * Passes one untyped value to a cache update chosen by the kind fixed at construction: kind 0
 * treats it as a business id String, and any other kind treats it as a privacy Boolean.
 */
package com.welveno.android.ad.repository.localcache

class CacheUpdateHandler(private val kind: Int): (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // A null value or one of the wrong type makes this cast throw.
            0 -> businessIdUpdated(value as String)
            else -> privacyUpdated(value as Boolean)
        }
    }

    private fun businessIdUpdated(businessId: String) {
        AdConfigCache.onBusinessIdChanged(businessId)
    }

    private fun privacyUpdated(privacyValue: Boolean) {
        AdLocalCache.updatePrivacyValue(privacyValue)
    }

    companion object {
        val businessIdHandler = CacheUpdateHandler(0)

        val privacyHandler = CacheUpdateHandler(1)
    }
}
