package com.garnerex.mailmaster

import android.content.Intent
import com.garnerex.mailmaster.databinding.ActivityTeenageBinding
import com.garnerex.mailmaster.databinding.ActivityTeenagePasswordBinding
import com.garnerex.mailmaster.teenage.TeenageActivity
import com.garnerex.mailmaster.teenage.TeenagePasswordActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import teenagemode.TeenageModeHolder

/** Teenage mode: a password is set to turn it on, and only that password turns it off. */
@RunWith(RobolectricTestRunner::class)
class TeenageModeTest {
    @Before
    fun freshInstall() {
        // The shared manager outlives a test in Robolectric's JVM.
        TeenageModeHolder.manager.modeOpen = false
        TeenageModeHolder.manager.password = ""
    }

    @After
    fun stop() {
        stopKoin()
    }

    /** Opens the teenage screen, taps its switch and types the code on the password screen it opens. */
    private fun toggleWith(code: String): TeenageActivity {
        val teenage = Robolectric.buildActivity(TeenageActivity::class.java).setup().get()
        (teenage.binding as ActivityTeenageBinding).mustTeenageAny.performClick()
        val next: Intent = shadowOf(teenage).nextStartedActivity
        val password = Robolectric.buildActivity(TeenagePasswordActivity::class.java, next).setup().get()
        (password.binding as ActivityTeenagePasswordBinding).mustInputEt.setText(code)
        ShadowLooper.idleMainLooper()
        return teenage
    }

    @Test
    fun aSetPasswordTurnsTheModeOnAndOnlyItTurnsItOff() {
        val opened = toggleWith("1234")
        assertTrue(TeenageModeHolder.manager.modeOpen)
        assertTrue("the teenage screen closes once the mode changed", opened.isFinishing)

        toggleWith("0000")
        assertTrue(TeenageModeHolder.manager.modeOpen)
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())

        toggleWith("1234")
        assertFalse(TeenageModeHolder.manager.modeOpen)
    }
}
