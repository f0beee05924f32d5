package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Handler 工厂类
 *
 * 负责创建异步 Handler 实例
 */
abstract class HandlerFactory private constructor() {

    companion object {
        // 默认 Handler 实例（在类初始化时创建，绑定到主线程；创建失败时为 null）
        private val INSTANCE: LooperHandler? = runCatching {
            // Any failure building the main-thread handler is swallowed, leaving INSTANCE null, so
            // callers must handle null.
            LooperHandler(createHandler(Looper.getMainLooper()))
        }.getOrNull()

        // Choreographer 实例
        @Volatile
        private var choreographer: Choreographer? = null

        /**
         * 创建绑定到指定 Looper 的异步 Handler
         *
         * @param looper 消息循环器
         * @return 适配当前 Android 版本的 Handler 实例
         */
        fun createHandler(looper: Looper): Handler {
            return when {
                // Android 9.0 (Pie) 及以上，使用 Handler.createAsync() 创建异步 Handler
                Build.VERSION.SDK_INT >= 28 -> {
                    // Handler.createAsync is looked up reflectively; if the lookup or the call
                    // fails, the exception propagates to the caller.
                    val method = Handler::class.java.getDeclaredMethod(
                        "createAsync",
                        Looper::class.java
                    )
                    // The static method receives null as its receiver; the result is cast to
                    // Handler.
                    method.invoke(null, looper) as Handler
                }

                // Android 9.0 以下，使用带 async 参数的隐藏构造函数
                else -> {
                    try {
                        val constructor = Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                        // Arguments are looper, no callback and async set to true; only a missing
                        // constructor falls back to a plain synchronous Handler.
                        constructor.newInstance(looper, null, true)
                    } catch (e: NoSuchMethodException) {
                        // 构造函数不存在，使用基本构造函数
                        Handler(looper)
                    }
                }
            }
        }
    }
}
