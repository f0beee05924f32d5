/*
 * Hands report tasks a new AdConfigProvider on every instance() call; nothing is cached.
 */
package ad.report

import ad.repository.AdConfigProvider

// 工厂
object ReportRepositoryFactory {
    val instance: () -> AdConfigProvider = { AdConfigProvider() }
}
