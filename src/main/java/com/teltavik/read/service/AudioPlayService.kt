package com.teltavik.read.service

import android.content.Intent
import androidx.core.app.NotificationCompat
import com.app.reader.ppxs.R
import com.teltavik.read.model.audio.ReadAloudManager

/**
 * Keeps the app in the foreground while ReadAloudManager plays a book's audio, with the book and
 * the chapter in a notification on the read-aloud channel.
 */
class AudioPlayService : BaseReadAloudService() {

    companion object {
        @JvmStatic
        fun isRun() = BaseReadAloudService.isRun
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The "channel_read_aloud" channel has to exist before this runs on Android 8 and later.
        val notification = NotificationCompat.Builder(this, "channel_read_aloud")
            .setSmallIcon(R.mipmap.icon)
            .setContentTitle(ReadAloudManager.currentBook()?.name)
            .setContentText(ReadAloudManager.currentChapter()?.name)
            .setOngoing(true)
            .build()
        // This runs on every start command and always uses id 1, so the one notification is
        // replaced with the current book and chapter rather than a second one added.
        startForeground(1, notification)
        // If the system kills the service, it is not restarted.
        return START_NOT_STICKY
    }
}
