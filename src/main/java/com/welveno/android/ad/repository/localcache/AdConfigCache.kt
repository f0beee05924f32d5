package com.welveno.android.ad.repository.localcache

import androidx.annotation.Keep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import localstore.LocalStore
import localstore.booleanPref
import localstore.stringPref

@Keep
object AdConfigCache {
    /**
     * Created lazily so the store is opened on first property access, not when the object loads.
     */
    private val cache by lazy { LocalStore("ad_config_cache", false, false, false, false) }

    // 黑名单用户
    var isBlack by booleanPref { cache }

    // 是否合规
    var isCompliant by booleanPref { cache }
        internal set

    // 合规广告初始化标记
    var compliantAdInit by booleanPref(default = true) { cache }
        internal set

    // 标记当前的 businessId
    // Setting a new value also syncs it to businessIdFlow.
    var businessId by stringPref(
        default = "",
        onChanged = { onBusinessIdChanged(it) },
    ) { cache }
        internal set

    // 黑名单类型
    var blackType by stringPref { cache }
        internal set

    /**
     * Seeded from the stored value at first access, so collectors start with the persisted ID, or
     * "" if none was saved.
     */
    private val _businessIdFlow = MutableStateFlow(businessId)

  /**
   * In-memory StateFlow that mirrors the persisted business ID.
   * Updated automatically by the [businessId] setter.
   */
  val businessIdFlow: StateFlow<String> = _businessIdFlow.asStateFlow()

    internal fun onBusinessIdChanged(value: String) {
        _businessIdFlow.value = value
    }
}
