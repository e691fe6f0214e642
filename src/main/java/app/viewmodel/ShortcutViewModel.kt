/*
 * Keeps a user's app shortcuts and lists the apps they can pick from. Adding and deleting go
 * through the Koin-resolved ShortcutDao on the IO dispatcher, and installedAppsData shows the
 * stored rows. getInstalledApps scans installed packages and keeps those that are neither system
 * apps nor this app. It turns each one into an AppEntry with PNG icon bytes, sorts the list and
 * posts it to installedApps.
 */
package app.viewmodel

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apps.AppNameComparator
import app.data.AppEntry
import modules.app.client.database.ShortcutDao
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.io.ByteArrayOutputStream
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ShortcutViewModel : ViewModel(), KoinComponent {

    /**
     * Empty until getInstalledApps runs; postValue is used because the list is built off the main
     * thread.
     */
    @JvmField
    val installedApps = MutableLiveData<List<AppEntry>>()

    /**
     * Resolved once when the ViewModel is built, so observers follow the DAO's query rather than
     * any reload here.
     */
    val installedAppsData: LiveData<List<AppEntry>> = get<ShortcutDao>().getAll()

    fun addShortcut(shortcut: AppEntry) {
        // The handler discards any insert failure, so a failed add is silent instead of crashing
        // the app.
        viewModelScope.launch(AddShortcutExceptionHandler()) {
            withContext(Dispatchers.IO) {
                get<ShortcutDao>().add(shortcut)
            }
        }
    }

    fun deleteShortcut(id: Int) {
        // Delete failures are swallowed the same way, so a missing id gives no signal.
        viewModelScope.launch(DeleteShortcutExceptionHandler()) {
            withContext(Dispatchers.IO) {
                get<ShortcutDao>().delete(id)
            }
        }
    }

    fun getInstalledApps() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val context = get<Context>()
                val tempAppsList = arrayListOf<AppEntry>()
                try {
                    val packages = arrayListOf<String>()
                    try {
                        // If listing fails partway, the loop below runs on the names gathered so
                        // far, or on none, which posts an empty list.
                        for (apps in context.packageManager.getInstalledPackages(0)) {
                            packages.add(apps.packageName)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // A package uninstalled since the listing is skipped, and the ones after it
                    // are still listed.
                    for (it in packages) {
                        // Don't include system apps and self
                        val ai = try {
                            context.packageManager.getApplicationInfo(it, PackageManager.GET_META_DATA)
                        } catch (e: PackageManager.NameNotFoundException) {
                            continue
                        }
                        // Both flags are checked so that system apps updated by the user are also
                        // left out.
                        if ((ai.flags and ApplicationInfo.FLAG_SYSTEM) == 0 &&
                            (ai.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 &&
                            ai.packageName != context.packageName) {
                            val label = ai.loadLabel(context.packageManager).toString()
                            val icon = context.packageManager.getApplicationIcon(ai)
                            // Stored as bytes so the entry holds a lossless PNG copy of the icon.
                            val appIcon = ByteArrayOutputStream().also { icon.toBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
                            val selectedApp = AppEntry().apply {
                                this.appName = label
                                this.packageName = ai.packageName
                                this.appIcon = appIcon
                                // Every scanned entry starts unselected.
                                this.selected = false
                            }
                            tempAppsList.add(selectedApp)
                        }
                    }
                } catch (e: Exception) {
                    // Any other failure ends the scan early, but the entries already built are
                    // still sorted and posted.
                    e.printStackTrace()
                }
                tempAppsList.sortWith(AppNameComparator.INSTANCE)
                installedApps.postValue(tempAppsList)
            }
        }
    }

    private class AddShortcutExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * The exception is consumed with nothing logged.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {}
    }

    private class DeleteShortcutExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {}
    }
}
