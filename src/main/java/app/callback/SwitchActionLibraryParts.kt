// SwitchAction's library kinds, moved out verbatim: R8 merged into it lambdas of Koin (kind 13's
// Definition, the scope-closing default of perform, which reads Scope's private callbacks, source
// and closed), OkHttp (kind 12 reads RealConnection's private handshake), kotlinx/room internals
// (androidx.room.util.a_2) and dead branches (kind 0's errors.ErrorReporter, kind 3's
// tasks.PendingTask). They link against no published build, and the app builds SwitchAction only
// with kinds 1, 2, 4 to 9 and 11, which stay in SwitchAction. Listed out of the build in the README.
package app.callback

// from SwitchAction's imports:
import android.graphics.BitmapFactory
import androidx.room.util.a_2
import org.koin.core.component.KoinScopeComponent as ScopeComponent
import definition.Definition
import errors.ErrorReporter
import net.SocketConnection
import org.koin.core.scope.Scope
import tasks.PendingTask
import java.security.cert.X509Certificate

// from SwitchAction.perform():
      3 -> `object` as PendingTask
      else -> {
        // Closes the scope: each registered callback owner closes its own scope first, then the
        // callback list is cleared so none runs twice.
        val scope = `object` as Scope
        // The id is read first so the same key is removed from the registry at the end.
        val id = scope.id
        // For id "main" this logs "|- (-) Scope - id:'main'".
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

// from SwitchAction.invoke():
    0 -> {
      `object` as ErrorReporter
      // Kind 0 always ends in a NullPointerException, so invoke never returns for it.
      BitmapFactory.Options()
      throw NullPointerException()
    }
    // Throws when the connection has no handshake; every peer certificate must be an
    // X509Certificate or the cast fails.
    12 -> (`object` as SocketConnection).handshake!!.peerCertificates.map { it as X509Certificate }
    /**
     * Only the type is checked; a non-Definition object throws ClassCastException.
     */
    13 -> `object` as Definition
