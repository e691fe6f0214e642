/*
 * Groups network helpers: a shell runner, a connectivity check, ping and packet-loss probes, and a
 * reachability check run on the IO dispatcher. The three last* fields hold the previous traffic
 * sample, which TrafficSpeedJob reads and overwrites each second to turn byte totals into
 * per-second rates.
 */
package app.wifi

import android.content.Context
import android.net.ConnectivityManager
import app.coroutine.CoroutineHelpers
import com.ralsalia.free.wifi.RepairActivity
import java.io.DataOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object NetUtil:KoinComponent {
    /**
     * Previous received and sent totals in KiB and the time they were taken in ms; all start at
     * zero, so the first rate is spread over the time since the epoch.
     */
    var lastRxKb: Long = 0
    var lastTxKb: Long = 0
    var lastSampleTime: Long = 0


    /**
     * Writes one command, prefixed with an LD_LIBRARY_PATH assignment, to a new sh process, then
     * exit, and returns stdout when the exit code is 0, otherwise stderr.
     */
    @JvmStatic
    fun runShellCommand(instance: NetUtil, commandStr: String): String? {
        var process: Process? = null
        var outStream: DataOutputStream? = null
        var result: String? = null
        var exitValue: Int = -1
        var successMsg: StringBuilder? = null
        var errorMsg: StringBuilder? = null
        try {
            process = Runtime.getRuntime().exec("sh")
            val commands = arrayOf(
                "LD_LIBRARY_PATH=/vendor/lib*:/system/lib*" + " " + commandStr
            )
            outStream = DataOutputStream(process!!.outputStream)
            var command: String? = null
            for (value in commands) {
                command = value
                command?.toByteArray(Charsets.UTF_8)?.let { outStream.write(it) }
                outStream.writeBytes("\n")
                outStream.flush()
            }
            outStream.writeBytes("exit\n")
            outStream.flush()
            // If an exception occurs before this point, exitValue stays -1 and both builders stay
            // null, so the method returns null.
            exitValue = process.waitFor()
            successMsg = StringBuilder()
            errorMsg = StringBuilder()
            process.inputStream.bufferedReader().use { reader ->
                reader.forEachLine {
                    // Lines are appended with no separator, so multi-line output comes back as one
                    // joined string.
                    successMsg.append(it)
                }
                reader.close()
            }
            process.errorStream.bufferedReader().use { reader ->
                reader.forEachLine {
                    errorMsg.append(it)
                }
                reader.close()
            }
            outStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                outStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            process?.destroy()
        }

        result = if (exitValue == 0) {
            successMsg?.toString()
        } else {
            errorMsg?.toString()
        }
        return result
    }


    /**
     * Uses the application Context from Koin; with no active network it reports false.
     */
    fun isNetworkConnected(repairActivity: RepairActivity): Boolean {
        val cm: ConnectivityManager =
            get<Context>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected ?: false
    }

    /** The shortest round trip of three pings to host, in ms; 1000 when none answers. */
    suspend fun getPing(host: String): Float = CoroutineHelpers.onIo(PingLatencyCoroutine(host, null))

    /** The share of three pings to host that got no answer, such as "0%". */
    suspend fun getPackageLoss(host: String): String = CoroutineHelpers.onIo(PacketLossCoroutine(host, null))

    /**
     * isReachable blocks for up to three seconds, so the check runs on the IO dispatcher.
     */
    suspend fun checkUrl(url:String):Boolean{
         return withContext(Dispatchers.IO){
              CheckUrlJob(url)()
         }
    }
}
