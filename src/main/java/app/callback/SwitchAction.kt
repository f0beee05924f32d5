package app.callback

import android.graphics.BitmapFactory
import android.hardware.SensorManager
import android.view.View
import androidx.room.util.a_2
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
import org.koin.core.component.KoinScopeComponent as ScopeComponent
import definition.Definition
import errors.ErrorReporter
import kotlin.jvm.functions.Function0 as Callback
import kotlin.jvm.internal.Lambda
import net.SocketConnection
import org.koin.core.parameter.ParametersHolder as Parameters
import org.koin.core.scope.Scope
import tasks.PendingTask
import wechat.AuthFailed
import wechat.AuthRequested
import java.security.cert.X509Certificate

// One callback class shared by several call sites; kind selects the action.
class SwitchAction(@JvmField val `object`: Any?, @JvmField val kind: Int): Lambda<Any?>(0), Callback<Any?> {

  /**
   * Dispatches the side-effect kinds; invoke routes kinds 1, 3 to 9 and 14 here, and any other
   * kind reaching this method falls to the scope-closing branch, so the object must then be a
   * Scope.
   */
  fun perform() {
    when (kind) {
      1 -> (`object` as LocalInsertAdActivity).finish()
      3 -> `object` as PendingTask
      4 -> TeenageHelper.exit(`object` as TeenageLockScreenActivity)
      5 -> TeenageHelper.exit(`object` as TeenagePasswordActivity)
      6 -> HandMovementAddMailActivity.start(`object` as AddMailActivity)
      7 -> {
        val auth = LoginActivity.getViewModel(`object` as LoginActivity).weChatAuth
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
        MyFragment.Companion

        (fragment.binding as FragmentMyBinding).mustAdFl.visibility = View.GONE
      }
      9 -> {
        `object` as SearchActivity
        SearchActivity.Companion

        `object`.dismissDialog()
      }
      else -> {
        // Closes the scope: each registered callback owner closes its own scope first, then the
        // callback list is cleared so none runs twice.
        val scope = `object` as Scope
        val id = scope.id
        scope.koin.logger.log("|- (-) Scope - id:'$id'")
        val callbacks = scope.callbacks
        for (callback in callbacks) {
          (callback.owner as ScopeComponent).closeScope()
        }
        callbacks.clear()
        scope.source = null
        scope.closed = true
        val registry = scope.koin.scopeRegistry
        val instanceRegistry = registry.koin.instanceRegistry
        val list = ArrayList<Any?>()
        // Collects nothing; the list stays empty
        for (instance in instanceRegistry.instances.values) {
        }
        val iterator = list.iterator()
        if (iterator.hasNext()) {
          a_2.w(iterator.next())
          throw NullPointerException()
        }
        // The id is removed from the registry only after the scope is marked closed, so a lookup
        // never returns an open but unregistered scope.
        registry.scopes.remove(id)
      }
    }
  }

  /**
   * Kinds 0, 2 and 10 to 13 return a value directly; 1, 3 to 9 and 14 run perform and return its
   * Unit; any other kind needs a Parameters object and yields a log string.
   */
  override fun invoke(): Any? = when (kind) {
    0 -> {
      `object` as ErrorReporter
      BitmapFactory.Options()
      throw NullPointerException()
    }
    2 -> (`object` as SplashAdRenderer).activity.getSystemService("sensor") as SensorManager
    10 -> (`object` as Iterable<*>).iterator()
    11 -> `object`
    // Throws when the connection has no handshake; every peer certificate must be an
    // X509Certificate or the cast fails.
    12 -> (`object` as SocketConnection).handshake!!.peerCertificates.map { it as X509Certificate }
    13 -> `object` as Definition
    else -> when (kind) {
      1, 3, 4, 5, 6, 7, 8, 9, 14 -> perform()
      else -> "| >> parameters ${`object` as Parameters} "
    }
  }
}
