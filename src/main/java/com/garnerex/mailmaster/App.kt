/*
 * Runs app startup in a fixed order: Koin, the lazily built CoreSdk, one registered
 * ActivityStackManager, the ad SDK configured from CoreSdk, CoreSdk as the global crash handler,
 * and then one Room database kept in DatabaseHolder.
 */
package com.garnerex.mailmaster

import activity.ActivityStackManager
import android.app.Application
import androidx.room.Room
import app.ad.loader.AdSdkInitializer
import app.bridge.DispatchLambda
import app.database.DatabaseHolder
import com.garnerex.mailmaster.database.MailDatabase
import core.CoreSdk
import org.koin.core.component.KoinComponent
import org.koin.core.context.startKoin

class App : Application(), KoinComponent {

    /**
     * Deferred because applicationContext is not attached while the Application is being
     * constructed, and the synchronized mode makes sure only one CoreSdk is built.
     */
    private val managerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CoreSdk(applicationContext) }

    override fun onCreate() {
        super.onCreate()

        // 1. 初始化 DI 容器 (Koin)
        startKoin { DispatchLambda(this@App, 5).invoke(this) }

        // 2. 获取核心 SDK
        val coreSdk = managerLazy.value

        // 3. 注册 Activity 栈管理 (仅注册一次)
        if (ActivityStackManager.instance == null) {
            val stackManager = ActivityStackManager()
            ActivityStackManager.instance = stackManager
            registerActivityLifecycleCallbacks(stackManager)
        }

        // 4. 创建广告配置
        val adConfig = coreSdk.createAdConfig()

        // 5. 初始化广告 SDK (原生库、日志、友盟预初始化、MMKV、网络监听、生命周期回调)
        AdSdkInitializer.init(this, adConfig)

        // 6. 全局异常捕获
        Thread.setDefaultUncaughtExceptionHandler(coreSdk)
        // Started only after it became the default handler, so any uncaught exception from this
        // point on reaches it.
        coreSdk.start()

        // 7. 初始化 Room 数据库
        if (DatabaseHolder.instance == null) {
            // Skipped when a database already exists, so only one instance works with the db_mail
            // file.
            DatabaseHolder.instance = Room.databaseBuilder(
                this,
                MailDatabase::class.java,
                "db_mail"
            ).build()
        }
    }
}
