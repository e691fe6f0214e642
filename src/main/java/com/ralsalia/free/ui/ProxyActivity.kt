/*
 * Lists the device's non-system apps, other than this one, so the user can mark which ones are
 * selected, and stores the chosen package names under "allow_apps" in the "app_filter"
 * preferences. initViews fills the shared companion appList on the IO dispatcher only while it is
 * empty. It then applies the stored selection to each entry and hands the list to the adapter on
 * the main thread. saveSelectedApps writes the selected packages back to the same key. Uncaught
 * coroutine failures go to ExceptionHandler, which logs them.
 */
package com.ralsalia.free.ui

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import app.apps.InstalledApp
import app.databinding.ProxyBinding
import app.di.BaseBindingActivity
import app.ui.adapter.ImageItemAdapter
import app.ui.listeners.ProxyItemClickListener
import app.ui.listeners.SelectAllClickListener
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get

class ProxyActivity : BaseBindingActivity<ProxyBinding>() {
    val adapter by lazy { ImageItemAdapter() }

    companion object {
        @JvmField
        var appList = mutableListOf<InstalledApp>()
    }

    override fun initViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }
        binding.recyclerView.adapter = adapter
        lifecycleScope.launch(ExceptionHandler()) {
            if (appList.isEmpty()) {
                withContext(Dispatchers.IO) {
                    // Non-system apps other than this one; any lookup failure leaves the list untouched
                    val apps = try {
                        // The inner catch keeps whatever package names were collected before
                        // getInstalledPackages failed, so a partial list still goes on to the
                        // filtering step.
                        ArrayList<String>().apply {
                            try {
                                for (pack in get<Application>().packageManager.getInstalledPackages(0)) {
                                    add(pack.packageName)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }.mapNotNull { p ->
                            get<Application>().packageManager.getApplicationInfo(
                                p,
                                PackageManager.GET_META_DATA
                            )
                                .takeIf { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 && it.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP == 0 && it.packageName != get<Application>().packageName }
                                ?.let { app ->
                                    InstalledApp(
                                        app.packageName,
                                        app.loadLabel(get<Application>().packageManager).toString(),
                                        get<Application>().packageManager.getApplicationIcon(p),
                                        true,
                                        0
                                    )
                                }
                        }.toMutableList()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    // A null result means some lookup threw, so nothing is added and the next
                    // visit scans again.
                    apps?.let { appList.addAll(it) }
                }
            }
            val selected =
                getSharedPreferences("app_filter", MODE_PRIVATE).getStringSet(
                    "allow_apps",
                    hashSetOf()
                ) ?: hashSetOf()
            // An empty stored set leaves every selected flag as it was built or last set, so
            // nothing saved never clears a selection.
            if (selected.isNotEmpty()) {
                appList.forEach { info ->
                    info.selected = selected.contains(info.appPackage)
                }
            }
            withContext(Dispatchers.Main) {
                adapter.setList(appList)
                // The all-select control is selected only if every entry is selected; for an empty
                // list, all() returns true.
                binding.allSelect.isSelected = appList.all { it.selected }
            }
        }
        adapter.setOnItemClickListener(ProxyItemClickListener(this))
        binding.allSelect.setOnClickListener(SelectAllClickListener(binding.allSelect, this))
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Added as a context element under the CoroutineExceptionHandler key, so an exception escaping
     * the launch in initViews is logged through Timber instead of reaching the thread's default
     * handler.
     */
    class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            timber.log.Timber.e(exception)
        }
    }

    /**
     * Stores only the packages of entries whose selected flag is true. An empty selection stores
     * an empty set, which the load step in initViews then ignores. apply() writes asynchronously.
     */
    fun saveSelectedApps() {
        getSharedPreferences("app_filter", MODE_PRIVATE).edit()
            .putStringSet(
                "allow_apps",
                appList.filter { it.selected }.mapTo(mutableSetOf(), InstalledApp::appPackage)
            ).apply()
    }
}
