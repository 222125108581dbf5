/*
 * Renders a local splash ad by inflating a layout, loading up to three images and wiring clicks, a
 * skip button, an optional shake sensor and a five-second countdown before attaching the view.
 * Every way out goes through one close function, which cancels the timer, unregisters the shake
 * listener and reports the close.
 */
package ad.splash

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.RestrictTo
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.handlers.SwitchClickListener
import com.bumptech.glide.Glide
import com.cscm.union.R
import ad.loader.Ad
import ad.loader.AdCallback
import ad.loader.AdRenderer
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * 本地启屏
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class LocalSplashLoader2(
    internal val activity: Activity,
    adContainer: FrameLayout
) : AdRenderer {

    private val container: ViewGroup = adContainer

    /**
     * Resolved only on first use; the !! makes it throw if the activity yields no SensorManager.
     */
    private val sensorManager: SensorManager by lazy {
        ContextCompat.getSystemService(
            activity,
            SensorManager::class.java
        )!!
    }
    private var countDownTimer: SplashCountDownTimer? = null

    override fun render(ad: Ad, renderCallback: AdCallback) {
        val localSplashAd = ad as LocalSplashAd
        val root =
            LayoutInflater.from(activity).inflate(R.layout.layout_local_splash, container, false)
        val iv1 = root.findViewById<ImageView>(R.id.iv1)
        val iv2 = root.findViewById<ImageView>(R.id.iv2)
        val iv3 = root.findViewById<ImageView>(R.id.iv3)
        val tvSkip = root.findViewById<View>(R.id.tv_skip)

        var sensorListener: SensorEventListener? = null
        val bean = localSplashAd.bean
        // Shared exit path for the timer, shake, skip and image clicks; only a click exit with a
        // non-empty jump_url opens that URL with ACTION_VIEW.
        val close: (Boolean) -> Unit = { isClick ->
            countDownTimer?.cancel()
            countDownTimer = null
            sensorListener?.let { sensorManager.unregisterListener(it) }
            sensorListener = null
            renderCallback.onAdClosed(localSplashAd)
            if (isClick && !bean.jump_url.isNullOrEmpty()){
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bean.jump_url)))
            }
        }

        // Runs 5000 ms with 1000 ms ticks sent to the shared logger; finishing counts as a
        // non-click close.
        countDownTimer = SplashCountDownTimer(
            tick = SplashTickLogger.instance,
            onFinish = {
                close(false)
            }
        )

        // A shake closes like a timeout, with false, so it never opens the jump URL.
        if (bean.isShakeEnabled) {
            sensorListener = ShakeListener(
                thresholdGForce = bean.trigger,
                angleThreshold = bean.angle,
            ) {
                close(false)
            }
            sensorManager.registerListener(
                sensorListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }


        // A null URL leaves that image unloaded and, for iv2 and iv3, without a click handler.
        bean.img1_url?.let {
            iv1.loadImage(it)
        }
        bean.img2_url?.let {
            iv2.loadImage(it)
            iv2.setOnClickListener {
                renderCallback.onAdClicked(localSplashAd)
                close(true)
            }
        }
        bean.img3_url?.let {
            iv3.loadImage(it)
            // Same effect as the iv2 handler, routed through ClickActionListener kind 0 with its
            // arguments in callback, ad, close order.
            iv3.setOnClickListener(
                ClickActionListener(
                    0,
                    renderCallback,
                    localSplashAd,
                    close,
                )
            )
        }

        tvSkip.isVisible = true
        tvSkip.setOnClickListener(SwitchClickListener(4,close))


        // Reported as shown, with both extra arguments 0, before the view is attached.
        renderCallback.onAdShow(localSplashAd,0,0)

        container.addView(root)
        countDownTimer?.start()
    }

    class SplashCountDownTimer(
        private val tick: (Long) -> Unit,
        private val onFinish: () -> Unit
    ) : CountDownTimer (5000L,1000L) {
        override fun onTick(millisUntilFinished: Long) {
            tick(millisUntilFinished)
        }

        override fun onFinish() {
            onFinish.invoke()
        }
    }

    /**
     * Fires onShake once per instance when the acceleration magnitude and the x-y direction angle
     * both exceed their thresholds.
     */
    class ShakeListener(
        private val thresholdGForce: Int,
        private val angleThreshold:Int,
        private val onShake: () -> Unit
    ) : SensorEventListener {

        private var triggered = false

        override fun onSensorChanged(event: SensorEvent) {
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]

            // Magnitude of the raw accelerometer values, compared directly with the integer
            // trigger; for example x=12, y=9, z=0 gives 15.
            val gForce = sqrt((x * x + y * y + z * z).toDouble())

            // 计算角度
            val angle = Math.toDegrees(atan2(y.toDouble(), x.toDouble())).toFloat()

            // 如果 x, y, z 的合加速度超过阈值且角度超过预设的值，则触发
            if (gForce > thresholdGForce && abs(angle) > angleThreshold) {
                if (!triggered) {
                    onShake()
                    // Set after the first trigger and never reset, so later events are ignored.
                    triggered = true
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    companion object {
        /**
         * Empty URLs are skipped; a URL ending exactly in .gif loads as an animated GIF, anything
         * else as a plain image.
         */
        private fun ImageView.loadImage(url: String) {
            if (url.isEmpty()) {
                return
            }

            if (url.endsWith(".gif")) {
                Glide.with(this)
                    .asGif()
                    .load(url)
                    .into(this)
            } else {
                Glide.with(this)
                    .load(url)
                    .into(this)
            }
        }
    }

}
