/*
 * Loads the server list for the UI. fetchServers sets a loading flag, awaits getServersFromNet,
 * clears the flag and publishes the servers. Failures go to ServerExceptionHandler, which also
 * clears the flag.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.manager.getServersFromNet
import com.ralsalia.free.net.model.VpnModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 *
 * 获取服务器信息
 */
class ServerViewModel : ViewModel() {
    val serverListLiveData = MutableLiveData<List<VpnModel.Server>>()
    val loadingLiveData = MutableLiveData<Boolean>()

    public fun fetchServers() {
        viewModelScope.launch(ServerExceptionHandler(CoroutineExceptionHandler, this)) {
            loadingLiveData.value = true
            // runs the request on the IO dispatcher
            val response = getServersFromNet()
            loadingLiveData.value = false
            // A null response or server list keeps the previous list; only the loading flag
            // changes.
            response?.servers?.let {
                serverListLiveData.value = it
            }
        }
    }
}
