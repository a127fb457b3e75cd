package app.lorvavan

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaSourceFactoryTest {

    @Test
    fun buildsAMediaSourceForTheUri() {
        val uri = Uri.parse("http://127.0.0.1:8090/audio/1.mp3")

        val source = MediaSourceFactory.createMediaSource(uri, mapOf("Referer" to "http://127.0.0.1:8090/"))

        assertEquals(uri, source.mediaItem.localConfiguration!!.uri)
    }
}
