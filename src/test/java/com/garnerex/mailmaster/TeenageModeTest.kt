package com.garnerex.mailmaster

import android.content.Intent
import android.view.View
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import teenagemode.TeenageModeHolder

/**
 * Teenage mode: the main screen's dialog leads to it, a password is set to turn it on, the main
 * screen then starts locked until that password is typed, and only that password turns it off.
 */
@RunWith(RobolectricTestRunner::class)
class TeenageModeTest {
    private lateinit var backend: BackendServer

    @Before
    fun freshInstall() {
        backend = BackendServer(18080).also { it.start() }
        AdLocalCache.setPrivacyAgree(true)
        // The shared manager outlives a test in Robolectric's JVM.
        TeenageModeHolder.manager.modeOpen = false
        TeenageModeHolder.manager.password = ""
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    /** Taps the teenage screen's switch and types the code on the password screen it opens. */
    private fun toggleWith(teenage: TeenageActivity, code: String): TeenageActivity {
        (teenage.binding as ActivityTeenageBinding).mustTeenageAny.performClick()
        val next: Intent = shadowOf(teenage).nextStartedActivity
        val password = Robolectric.buildActivity(TeenagePasswordActivity::class.java, next).setup().get()
        (password.binding as ActivityTeenagePasswordBinding).mustInputEt.setText(code)
        ShadowLooper.idleMainLooper()
        return teenage
    }

    private fun toggleWith(code: String) = toggleWith(Robolectric.buildActivity(TeenageActivity::class.java).setup().get(), code)

    @Test
    fun theDialogLeadsToTheModeWhoseLockOnlyItsPasswordOpens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        assertFalse(dialog.isShowing)
        val fromDialog = Robolectric.buildActivity(TeenageActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        toggleWith(fromDialog, "1234")
        assertTrue(TeenageModeHolder.manager.modeOpen)
        assertTrue("the teenage screen closes once the mode changed", fromDialog.isFinishing)

        // The next start of the main screen is locked; a wrong password is refused, the right one lets in.
        val locked = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val lockIntent = shadowOf(locked).nextStartedActivity
        assertEquals(TeenageLockScreenActivity::class.java.name, lockIntent.component!!.className)
        val lock = Robolectric.buildActivity(TeenageLockScreenActivity::class.java, lockIntent).setup().get()
        val input = (lock.binding as ActivityTeenageLockScreenBinding).mustInputEt
        input.setText("0000")
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(lock.isFinishing)
        input.setText("1234")
        assertTrue(lock.isFinishing)

        toggleWith("0000")
        assertTrue(TeenageModeHolder.manager.modeOpen)
        toggleWith("1234")
        assertFalse(TeenageModeHolder.manager.modeOpen)

        // With the mode off the main screen starts unlocked, with the dialog, which its other word closes.
        val free = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNull(shadowOf(free).nextStartedActivity)
        val again = ShadowDialog.getLatestDialog()
        again.findViewById<View>(R.id.btnCancel).performClick()
        assertFalse(again.isShowing)
    }
}
