/*
 * Builds the teen-mode setup notice as three spans. The middle phrase takes the highlight style
 * from a type-0 instance, and the surrounding text uses the plain config block. Any non-zero type,
 * such as PASSWORD_INSTANCE, performs this assembly.
 */
package app.teenage

import android.graphics.Color
import android.graphics.Typeface
import app.span.SpanBuilder
import app.dsl.EmptyConfigBlock as SpanColor
import app.ads.util.AppUtil

/**
 * 青少年模式说明文本的 Span 样式处理器
 *
 * 使用类型：0=高亮样式（蓝色加粗），其他=说明样式（纯文本）
 */
internal class TeenageModeSpan(private val modeType: Int) : (SpanBuilder) -> Unit {

    override fun invoke(spanBuilder: SpanBuilder) {
        when (modeType) {
            0 -> {
                // 高亮样式：蓝色加粗，颜色解析失败时使用黑色
                spanBuilder.textColor = try {
                    Color.parseColor("#006FF5")
                } catch (e: Exception) {
                    Color.BLACK
                }
                spanBuilder.typeface = Typeface.DEFAULT_BOLD
            }

            else -> {
                // 说明样式：纯文本，中间一段使用高亮样式
                AppUtil.span(spanBuilder, "开启青少年模式，需先设置独立密码，此密码为", SpanColor)

                // SETUP_INSTANCE is the type-0 instance, so this phrase is rendered bold blue.
                AppUtil.span(spanBuilder, "长期密码", SETUP_INSTANCE)

                AppUtil.span(spanBuilder, "，设置后请牢记", SpanColor)
            }
        }
    }

    /**
     * Neither instance holds any state beyond its type, so both can be shared across every use.
     */
    companion object {
        /**
         * 静态实例：高亮样式
         */
        val SETUP_INSTANCE = TeenageModeSpan(0)

        /**
         * 静态实例：说明样式
         */
        @JvmField val PASSWORD_INSTANCE = TeenageModeSpan(1)
    }
}
