/*
 * Shows the other-settings preference screen and handles two of its entries: clearing cached
 * content and checking for an app update. An update check runs repository.appUpdate() through
 * execute on the IO dispatcher, inside the fragment's own MainScope. The result goes to
 * appUpdateData, and the observer set in onViewCreated turns it into a download dialog. Changing
 * the language preference sets the audio language and refreshes the theme, then posts a RECREATE
 * bus event so listening screens rebuild. The preference listener is registered in onViewCreated
 * and removed in onDestroy, where the scope is also cancelled.
 */
package com.teltavik.read.ui.setting

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.preference.Preference
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.UIData
import com.app.reader.ppxs.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltavik.read.App
import com.teltavik.read.base.BasePreferenceFragment
import app.utils.common.ThemeConfig
import com.solbeno.network.model.AppUpdateResp
import com.solbeno.network.repository.HomeRepository
import com.solbeno.base.help.coroutine.AsyncJob
import com.solbeno.common.AudioConfig
import com.teltavik.read.storage.BookContentStore
import com.teltavik.read.lib.dialogs.alert
import common.reader.core.utils.FileUtils
import com.teltavik.read.utils.ToastHelper
import app.utils.common.applyStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class OtherConfigFragment : BasePreferenceFragment(),
    CoroutineScope by MainScope(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Created on the first update check, so opening the screen alone builds no repository.
     */
    private val repository by lazy {
        HomeRepository()
    }
    /**
     * Set with postValue because the value arrives on the IO dispatcher. It is only delivered
     * while the view lifecycle is active.
     */
    val appUpdateData = MutableLiveData<AppUpdateResp>()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_config_other)
        findPreference<Preference>("check_update")?.summary =
            getString(R.string.version) + " " + App.versionName
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the update check still running in the fragment's scope.
        cancel()
        preferenceManager.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onPreferenceTreeClick(preference: Preference?): Boolean {
        when (preference?.key) {
            "cleanCache" -> clearCache()
            "check_update" -> appUpdate()
        }
        // Super is still called for every key, so the two handled keys also get the default
        // handling.
        return super.onPreferenceTreeClick(preference)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "language") {
            // Reads the raw stored value: zh maps to audio language 1 and tw to 2. Any other value
            // leaves the audio language unchanged, but the theme still refreshes and the RECREATE
            // event still fires.
            when (sharedPreferences?.all?.get("language")) {
                "zh" -> AudioConfig.setLanguage(1)
                "tw" -> AudioConfig.setLanguage(2)
            }
            ThemeConfig.refresh()

            LiveEventBus.get<String>("RECREATE").post("")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preferenceManager.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
        ThemeConfig.applyStyle(listView)
        // Bound to viewLifecycleOwner, so an update result is not shown as a dialog while no view
        // exists.
        appUpdateData.observe(viewLifecycleOwner) {
            showUpdateDialog(it)
        }
    }

    fun clearCache() {
        requireContext().alert(R.string.clear_cache, R.string.sure_del) {
            positiveButton(android.R.string.ok) {
                // Stored book content is cleared before the cache directory, and the toast appears
                // only after both calls return.
                BookContentStore.clear()
                FileUtils
                    .clearDir(requireActivity().cacheDir.absolutePath)
                ToastHelper.show(getString(R.string.clear_cache_success))
            }
            negativeButton(R.string.no, null)
        }.show().applyStyle()
    }

    fun appUpdate() {
        execute {
            appUpdateData.postValue(repository.appUpdate())
        }
    }

    // Runs the block as an async job in the given scope and context.
    fun <T> execute(
        scope: CoroutineScope = this,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T
    ): AsyncJob<T> {
        return AsyncJob.async(scope, context) { block() }
    }

    /**
     * data may be null; in that case each field passes null on to the dialog builder.
     */
    private fun showUpdateDialog(data: AppUpdateResp?) {
        AllenVersionChecker
            .getInstance()
            .downloadOnly(
                UIData.create()
                    .setTitle(getString(R.string.new_version, data?.version_name))
                    .setContent(data?.description)
                    .setDownloadUrl(data?.download_url)
            )
            .executeMission(activity)
    }
}
