package com.ralsalia.free.ui

import android.animation.ObjectAnimator
import android.content.Intent
import android.content.SharedPreferences
import app.ads.AdManager
import app.databinding.SplashBinding
import app.di.BaseBindingActivity
import app.ui.listeners.SplashStartRunnable
import org.koin.android.ext.android.get

/**
 * The start screen: runs its bar while the start-up data loads, shows the "start" ad if one is
 * ready, then opens the main screen, or returns to the screen the app was left on.
 */
class SplashActivity : BaseBindingActivity<SplashBinding>() {
    lateinit var fastAnimation: ObjectAnimator
    lateinit var slowAnimation: ObjectAnimator
    private var leaving = false

    override fun initViews() {
        // Without agreement, the privacy screen opens and this one closes before the start
        // animation is posted.
        if (!get<SharedPreferences>().getBoolean("agree_privacy", false)) {
            startActivity(Intent(this, PrivacyActivity::class.java))
            finish()
            return
        }
        binding.animationView.post(SplashStartRunnable(this))
    }

    fun showAdWithSkip() {
        // Later calls return here, so the ad and the next screen open at most once.
        if (leaving) return
        leaving = true
        AdManager.showAd("start", this) { leave() } ?: leave()
    }

    private fun leave() {
        // With to_previous, finishing reveals the screen below instead of opening a new main
        // screen.
        if (!intent.getBooleanExtra("to_previous", false)) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    override fun onBackPressed() {
        // The start screen is left only by its own timing.
    }
}
