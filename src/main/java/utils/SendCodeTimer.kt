package utils

import android.os.CountDownTimer
import android.widget.TextView

/**
 * Counts down on the send-code button, which stays disabled until the time is up.
 */
class SendCodeTimer(millisInFuture: Long, countDownInterval: Long, private val button: TextView) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        button.isEnabled = false
        button.text = "重新发送${millisUntilFinished / 1000}s"
    }

    override fun onFinish() {
        button.isEnabled = true
        button.text = "重新发送"
    }
}
