package app.teenage

import android.graphics.Color
import android.graphics.Typeface
import app.callback.SwitchAction
import app.span.SpanBuilder
import app.span.SpanColor
import app.util.AppUtil
import com.garnerex.mailmaster.teenage.TeenageLockScreenActivity

/**
 * TeenageLockScreen Activity 的 Span 样式处理器
 *
 * 根据类型参数应用不同的文本样式和点击效果
 *
 * 使用类型：0=“联系客服”文字样式（蓝色加粗，可点击），其他=拼接“忘记密码？请联系客服”
 */
internal class TeenageLockSpan(
    private val activity: TeenageLockScreenActivity,
    private val clickType: Int
) : (SpanBuilder) -> Unit {

    override fun invoke(spanBuilder: SpanBuilder) {
        when (clickType) {
            0 -> {
                // 蓝色加粗样式，颜色解析失败时使用黑色
                spanBuilder.textColor = try {
                    // The literal is a valid hex color, so the fallback to black only matters if
                    // the string is edited.
                    Color.parseColor("#006FF5")
                } catch (e: Exception) {
                    Color.BLACK
                }
                spanBuilder.typeface = Typeface.DEFAULT_BOLD

                // 点击事件
                spanBuilder.clickAction = SwitchAction(activity, 4)
            }

            else -> {
                // 默认样式的提示文字，后接“联系客服”
                AppUtil.span(spanBuilder, "忘记密码？请", SpanColor.DEFAULT)
                // The nested span uses type 0 for the blue, bold, clickable styling; passing this
                // activity keeps the click bound to the same screen.
                AppUtil.span(spanBuilder, "联系客服", TeenageLockSpan(activity, 0))
            }
        }
    }
}
