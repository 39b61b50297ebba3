/*
 * Routes the first screen at launch, then finishes so it never stays on the back stack.
 */
package com.calnobex.resume

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.paperdb.Paper

/**
 * 启动页面
 */
class StartActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initial()
    }

    private fun initial() {
        // The default of true sends a first launch, with no stored flag, to the splash guide.
        val start = if (Paper.book().read("start_flag", true))
            SplashActivity::class.java else MainActivity::class.java
        startActivity(Intent(this@StartActivity, start))
        finish()
    }
}
