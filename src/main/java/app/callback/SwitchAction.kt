package app.callback

import android.hardware.SensorManager
import android.view.View
import app.privacy.TeenageHelper
import app.splash.SplashAdRenderer
import com.welveno.android.ad.activity.LocalInsertAdActivity
import com.garnerex.mailmaster.databinding.FragmentMyBinding
import com.garnerex.mailmaster.teenage.TeenageLockScreenActivity
import com.garnerex.mailmaster.teenage.TeenagePasswordActivity
import com.garnerex.mailmaster.ui.add.AddMailActivity
import com.garnerex.mailmaster.ui.add.HandMovementAddMailActivity
import com.garnerex.mailmaster.ui.basic.LoginActivity
import com.garnerex.mailmaster.ui.main.MyFragment
import com.garnerex.mailmaster.ui.search.SearchActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlin.Function0 as Callback
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as Parameters
import wechat.AuthFailed
import wechat.AuthRequested
import wxbridge.AdLoader as WeChatAuth

// One callback class shared by several call sites; kind selects the action.
class SwitchAction(@JvmField val `object`: Any?, @JvmField val kind: Int): Lambda<Any?>(0), Callback<Any?> {

  /**
   * Dispatches the side-effect kinds; invoke routes kinds 1, 3 to 9 and 14 here, and any other
   * kind does nothing here (its scope-closing branch is in SwitchActionLibraryParts).
   */
  fun perform() {
    when (kind) {
      1 -> (`object` as LocalInsertAdActivity).finish()
      4 -> TeenageHelper.exit(`object` as TeenageLockScreenActivity)
      5 -> TeenageHelper.exit(`object` as TeenagePasswordActivity)
      6 -> HandMovementAddMailActivity.Companion.start(`object` as AddMailActivity)
      7 -> {
        val auth = LoginActivity.getViewModel(`object` as LoginActivity).sharedViewModel.value as WeChatAuth
        val installed = auth.api.isWXAppInstalled
        val events = auth.events
        // Without the WeChat app no request is sent; listeners get AuthFailed instead of
        // AuthRequested.
        if (installed) {
          events.emit(AuthRequested)

          // The "menu" state travels with the request and returns in the auth response.
          val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "menu"
          }

          auth.api.sendReq(req)
        } else {
          events.emit(AuthFailed("您尚未安装微信"))
        }
      }
      8 -> {
        val fragment = `object` as MyFragment
        (fragment.binding as FragmentMyBinding).mustAdFl.visibility = View.GONE
      }
      9 -> {
        `object` as SearchActivity
        `object`.dismissDialog()
      }
    }
  }

  /**
   * Kinds 2, 10 and 11 return a value directly; 1, 3 to 9 and 14 run perform and return its
   * Unit; any other kind needs a Parameters object and yields a log string.
   */
  override fun invoke(): Any? = when (kind) {
    2 -> (`object` as SplashAdRenderer).activity.getSystemService("sensor") as SensorManager
    10 -> (`object` as Iterable<*>).iterator()
    11 -> `object`
    else -> when (kind) {
      1, 3, 4, 5, 6, 7, 8, 9, 14 -> perform()
      else -> "| >> parameters ${`object` as Parameters} "
    }
  }
}
