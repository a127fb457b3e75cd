package utils

import android.graphics.Color
import android.os.CountDownTimer
import android.widget.TextView

/**
 * Counts down on the send-code button ("重新发送59s" ...) and makes it usable again at the end.
 */
class SendCodeTimer(millisInFuture: Long, countDownInterval: Long, private val button: TextView) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        button.isEnabled = false
        button.text = "重新发送" + millisUntilFinished / 1000 + "s"
    }

    override fun onFinish() {
        button.isEnabled = true
        button.text = "重新发送"
        button.setTextColor(Color.parseColor("#333333"))
    }
}
