package app.teenage

import android.graphics.Color
import android.graphics.Typeface
import app.callback.SwitchAction
import app.span.SpanBuilder
import app.span.SpanColor
import app.util.AppUtil
import com.garnerex.mailmaster.teenage.TeenagePasswordActivity

/**
 * TeenagePassword Activity 的 Span 样式处理器
 *
 * 根据类型参数应用不同的文本样式和点击效果
 *
 * 使用类型：0=“联系客服”文字样式（蓝色加粗，可点击），1=拼接“忘记密码？请联系客服”，其他=关闭页面
 */
internal class TeenagePasswordSpan(
    private val activity: TeenagePasswordActivity,
    private val clickType: Int
) : (Any) -> Unit {

    /**
     * The argument is a SpanBuilder for types 0 and 1 and is ignored otherwise; a different
     * argument type for 0 or 1 throws ClassCastException.
     */
    override fun invoke(argument: Any) {
        when (clickType) {
            0 -> {
                // 类型0：蓝色加粗样式，颜色解析失败时使用黑色
                val spanBuilder = argument as SpanBuilder
                spanBuilder.textColor = try {
                    Color.parseColor("#006FF5")
                } catch (e: Exception) {
                    Color.BLACK
                }
                spanBuilder.typeface = Typeface.DEFAULT_BOLD

                // 点击事件
                spanBuilder.clickAction = SwitchAction(activity, 5)
            }

            1 -> {
                // 类型1：默认样式的提示文字，后接“联系客服”
                val spanBuilder = argument as SpanBuilder
                AppUtil.span(spanBuilder, "忘记密码？请", SpanColor.DEFAULT)
                // A new instance with type 0 styles this phrase as the clickable link.
                AppUtil.span(spanBuilder, "联系客服", TeenagePasswordSpan(activity, 0))
            }

            else -> {
                // 其他类型：关闭页面
                activity.finish()
            }
        }
    }
}
