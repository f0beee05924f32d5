package app.ui.handlers

import android.text.Editable
import android.text.TextWatcher
import com.garnerex.mailmaster.ui.basic.LoginActivity

/**
 * Watches the login screen's phone (kind 0) and code (kind 1) inputs: after each edit the login
 * button is enabled only when both are filled in.
 */
class InputWatcher(private val activity: LoginActivity, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * The kind is not read: either edit recomputes the button from both inputs.
     */
    override fun afterTextChanged(s: Editable?) {
        LoginActivity.updateLoginButton(activity)
    }
}
