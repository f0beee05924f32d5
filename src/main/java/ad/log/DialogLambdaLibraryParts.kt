// DialogLambda's kinds 1, 2, 6 and else, moved out verbatim: R8 merged into it lambdas of library
// internals under obfuscated names (choice.Choice/support.ChoiceHandler, permissionx's R8-renamed
// InvisibleFragment.j, cache.LazyValue/option.Options, source.ValueSource/key.ValueKey) that no
// published build exports, so they can't link here; the app's kinds 0 and 3-5 stay in DialogLambda.
// Listed out of the build in the README.
package ad.log

import cache.LazyValue
import choice.Choice
import com.permissionx.guolindev.request.InvisibleFragment
import key.ValueKey
import option.Options
import source.ValueSource
import support.ChoiceHandler

// from DialogLambda.perform():
            1 -> ChoiceHandler.apply(payload as Choice)
            /**
             * Kind 2 uses neither owner nor payload.
             */
            2 -> InvisibleFragment.j()
            else -> {
                // For every unlisted kind, owner must be a LazyValue and payload Options, or these
                // casts throw ClassCastException.
                val cp = owner as LazyValue
                // The value is created only once. Later calls find it non-null and ignore payload.
                if (cp.value == null) {
                    cp.value = cp.create(payload as Options)
                }
            }

// from DialogLambda.invoke():
    /**
     * Kind 6 is the only kind that returns a value. Every other kind runs perform and returns
     * Unit.
     */
        if (kind == 6) {
            // Owner must be a ValueSource and payload a ValueKey. The resolved value goes back to
            // invoke's caller unchanged.
            return ValueSource.resolve(owner as ValueSource, payload as ValueKey)
        }
