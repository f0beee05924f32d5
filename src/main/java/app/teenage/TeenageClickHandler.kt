/*
 * Handles clicks on the teen-mode screen. Type 0 closes the activity, and any other type opens the
 * password screen, passing a type extra chosen from the mode state.
 */
package app.teenage

import android.content.Intent
import android.view.View
import com.garnerex.mailmaster.teenage.TeenageActivity
import com.garnerex.mailmaster.teenage.TeenagePasswordActivity

/**
 * 青少年模式点击事件处理器
 *
 * 使用类型：0=finish，其他=启动TeenagePasswordActivity
 */
internal class TeenageClickHandler(
    private val activity: TeenageActivity,
    private val clickType: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (clickType) {
            0 -> {
                // 关闭Activity
                activity.finish()
            }

            else -> {
                // 设置密码类型
                var passwordType = 0

                // 根据模式是否已开启以及是否已设置密码决定类型
                if (activity.initialModeOpen) {
                    // Mode already on takes precedence over a stored password, so the result is 2
                    // even when a password exists.
                    passwordType = 2
                } else if (TeenageModeState.password.isNotEmpty()) {
                    // Mode off with a saved password gives 1, and mode off with no password leaves
                    // 0.
                    passwordType = 1
                }

                val defaultPasswordType = TeenagePasswordActivity.DEFAULT_VALUE
                val intent = Intent(activity, TeenagePasswordActivity::class.java).apply {
                    putExtra("type", passwordType)
                }
                activity.startActivity(intent)
            }
        }
    }
}
