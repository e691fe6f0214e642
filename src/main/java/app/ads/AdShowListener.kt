/*
 * Renders the native ad that AdManager.showAd puts in its full-screen overlay: the ad's view is a
 * vertical card built in code, and the close button, when present, calls the onClose callback that
 * AdManager uses to remove the overlay and run its own onClosed.
 */
package app.ads

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralsalia.free.R
import com.tradplus.ads.base.bean.TPBaseAd
import com.tradplus.ads.open.nativead.TPNativeAdRender

/**
 * Draws a native ad: its title and text on a card, with a close button when closable.
 */
class AdShowListener @JvmOverloads constructor(private val closable: Boolean, private val onClose: (() -> Unit)? = null) : TPNativeAdRender() {
    override fun createAdLayoutView(container: ViewGroup, ad: TPBaseAd): View {
        val context = container.context
        val card = LinearLayout(context)
        card.orientation = LinearLayout.VERTICAL
        card.gravity = Gravity.CENTER
        card.setBackgroundResource(R.color.card_bg)
        // The padding here and the close button's 96 by 96 size are raw pixels, not
        // density-scaled, so they look smaller on denser screens.
        card.setPadding(32, 32, 32, 32)
        if (closable) {
            val close = ImageView(context)
            close.id = R.id.adClose
            close.setImageResource(R.drawable.i_fail)
            // With a null onClose the button still shows, but a tap does nothing.
            close.setOnClickListener { onClose?.invoke() }
            card.addView(close, LinearLayout.LayoutParams(96, 96).apply { gravity = Gravity.END })
        }
        card.addView(TextView(context).apply { text = ad.title; textSize = 18f; setTextColor(context.getColor(R.color.text_primary)) })
        card.addView(TextView(context).apply { text = ad.body; setTextColor(context.getColor(R.color.text_secondary)) })
        return card
    }
}
