package app.utils.common

import android.app.Application
import android.app.QueuedWork
import android.content.SharedPreferences
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PreferenceHelperTest {

    @Test
    fun valuesSurviveARestart() {
        PreferenceHelper.putString("shelf_mode", "grid")
        PreferenceHelper.putInt("user_like", 1)
        PreferenceHelper.putLong("read_open_time", 1234L)
        PreferenceHelper.putBoolean("IS_SHOW_PERMISSION", true)
        QueuedWork.waitToFinish()

        // A restarted app reads the preferences file afresh.
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.dataDir, "shared_prefs/${app.packageName}_preferences.xml")
        val reread = Class.forName("android.app.SharedPreferencesImpl")
            .getDeclaredConstructor(File::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
            .newInstance(file, 0) as SharedPreferences

        assertEquals("grid", reread.getString("shelf_mode", null))
        assertEquals(1, reread.getInt("user_like", 0))
        assertEquals(1234L, reread.getLong("read_open_time", 0L))
        assertEquals(true, reread.getBoolean("IS_SHOW_PERMISSION", false))
    }
}
