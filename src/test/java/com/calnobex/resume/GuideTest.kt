package com.calnobex.resume

import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuideTest {
    @After
    fun tearDown() {
        Paper.book().destroy()
        stopKoin()
    }

    @Test
    fun firstLaunchOpensGuide() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        assertEquals(SplashActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)
    }
}
