package com.garnerex.mailmaster

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.garnerex.mailmaster.databinding.ActivityTeenageBinding
import com.garnerex.mailmaster.databinding.ActivityTeenageLockScreenBinding
import com.garnerex.mailmaster.databinding.ActivityTeenagePasswordBinding
import com.garnerex.mailmaster.teenage.TeenageActivity
import com.garnerex.mailmaster.teenage.TeenageLockScreenActivity
import com.garnerex.mailmaster.teenage.TeenagePasswordActivity
import com.garnerex.mailmaster.ui.main.MainActivity
import com.welveno.android.ad.repository.localcache.AdLocalCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import teenagemode.TeenageModeHolder

/**
 * Teenage mode: the main screen's dialog leads to it, a password is set to turn it on, the main
 * screen then starts locked until that password is typed, with the dialog under the lock, whose word
 * leads to turning the mode off with that password only.
 */
@RunWith(RobolectricTestRunner::class)
class TeenageModeTest {
    private lateinit var backend: BackendServer

    @Before
    fun freshInstall() {
        // Each test gets its own server on the fixed port 18080, so its in-memory users and codes
        // start empty.
        backend = BackendServer(18080).also { it.start() }
        AdLocalCache.setPrivacyAgree(true)
        // The shared manager outlives a test in Robolectric's JVM.
        TeenageModeHolder.manager.modeOpen = false
        TeenageModeHolder.manager.password = ""
    }

    @After
    fun stop() {
        // Koin's global context outlives the test; stopping it lets the next test's application
        // start it again.
        stopKoin()
        // Frees port 18080; without this the next test's server would fail to bind.
        backend.stop()
    }

    /** Taps the teenage screen's switch: the field of the password screen it opens. */
    private fun passwordFrom(teenage: TeenageActivity): EditText {
        (teenage.binding as ActivityTeenageBinding).mustTeenageAny.performClick()
        // Robolectric starts no activity. This takes the intent off the shadow's queue, and the
        // next line builds the screen from it by hand.
        val next: Intent = shadowOf(teenage).nextStartedActivity
        val password = Robolectric.buildActivity(TeenagePasswordActivity::class.java, next).setup().get()
        return (password.binding as ActivityTeenagePasswordBinding).mustInputEt
    }

    /** The latest dialog's confirm word, after checking what it reads. */
    private fun dialogWord(reads: String): View {
        val word = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnConfirm)
        assertEquals(reads, word.text.toString())
        return word
    }

    @Test
    fun theDialogLeadsToTheModeWhoseLockOnlyItsPasswordOpens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        dialogWord("开启青少年模式").performClick()
        assertFalse(dialog.isShowing)
        val fromDialog = Robolectric.buildActivity(TeenageActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Typing the password is enough to turn the mode on; nothing is tapped before the check.
        passwordFrom(fromDialog).setText("1234")
        assertTrue(TeenageModeHolder.manager.modeOpen)
        assertTrue("the teenage screen closes once the mode changed", fromDialog.isFinishing)

        // The next start of the main screen is locked; a wrong password is refused, the right one lets in.
        val locked = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This main screen is a new instance, so the lock can only come from the manager's state
        // set above.
        val lockIntent = shadowOf(locked).nextStartedActivity
        assertEquals(TeenageLockScreenActivity::class.java.name, lockIntent.component!!.className)
        val lock = Robolectric.buildActivity(TeenageLockScreenActivity::class.java, lockIntent).setup().get()
        val input = (lock.binding as ActivityTeenageLockScreenBinding).mustInputEt
        assertEquals("请输入青少年模式密码", input.hint.toString())
        input.setText("0000")
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(lock.isFinishing)
        input.setText("1234")
        assertTrue(lock.isFinishing)

        // Under the lock waits the dialog, whose word now leads to turning the mode off, with its password only.
        dialogWord("关闭青少年模式").performClick()
        // The dialog belongs to the locked main screen, so the start it asks for is queued on that
        // screen's shadow, not on the lock's.
        val teenage = Robolectric.buildActivity(TeenageActivity::class.java, shadowOf(locked).nextStartedActivity).setup().get()
        val password = passwordFrom(teenage)
        password.setText("0000")
        // The wrong password changes nothing: the mode stays on until the right one is typed.
        assertTrue(TeenageModeHolder.manager.modeOpen)
        password.setText("1234")
        assertFalse(TeenageModeHolder.manager.modeOpen)

        // With the mode off the main screen starts unlocked, with the dialog, which its other word closes.
        val free = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Null: with the mode off, the main screen started no lock.
        assertNull(shadowOf(free).nextStartedActivity)
        val again = ShadowDialog.getLatestDialog()
        // Only the word's text is checked; the cancel word is tapped instead.
        dialogWord("开启青少年模式")
        again.findViewById<View>(R.id.btnCancel).performClick()
        assertFalse(again.isShowing)
    }
}
