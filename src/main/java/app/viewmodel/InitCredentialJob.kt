/*
 * Loads the VPN credential on the IO dispatcher and installs its parts. The credential comes from
 * the "credential" preference, from the "vpn" asset passed through CryptUtils.decryptData, or from
 * the server with that asset as fallback. Its ovpn text becomes the ProfileHolder profile, and
 * username, password and remoteId go into CredentialStore. The strongswan text is parsed as an
 * X.509 certificate and put into the "LocalCertificateStore" keystore before IKeyChain reloads it.
 */
package app.viewmodel

import android.content.Context
import android.content.SharedPreferences
import com.crypt.CryptUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ralsalia.free.net.model.VpnModel
import app.config.NetConfig
import app.config.api.VpnServerService
import app.vpn.auth.CredentialStore
import app.vpn.bridge.ProfileHolder
import app.vpn.keystore.IKeyChain
import app.vpn.profile.DefaultProfile
import app.vpn.profile.config.OvpnParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

class InitCredentialJob(private val viewModel: MainViewModel) {
    @Throws(Exception::class)
    suspend fun execute() = withContext(Dispatchers.IO) {
        // cached credential first, then the bundled asset or the server with the asset as fallback
        val credential = if (viewModel.getKoin().get<SharedPreferences>()
                .getString("credential", "")!!.isNotEmpty()
        ) {
            Timber.d("初始化本地缓存证书")
            // Whenever a cached credential exists it is always used. So once a server response has
            // been saved, later runs skip both the network and the asset until the preference is
            // cleared.
            val savedCredential = viewModel.getKoin().get<SharedPreferences>()
                .getString("credential", "")
            viewModel.getKoin().get<Gson>()
                .fromJson(savedCredential, VpnModel.Credential::class.java)
        } else if (NetConfig.certVersion <= 1) {
            Timber.d("初始化本地文件证书")
            val inputStream = viewModel.getKoin().get<Context>().assets.open("vpn")
            val decryptedData = CryptUtils.decryptData(inputStream.use { it.readBytes() })
            val credentialJson = String(decryptedData)
            viewModel.getKoin().get<Gson>()
                .fromJson(credentialJson, VpnModel.Credential::class.java)
        } else {
            try {
                val json = JsonObject()
                // The request body is {"cert_ver":1}.
                json.addProperty("cert_ver", 1)
                val data = viewModel.getKoin().get<VpnServerService>()
                    .fetchCredential(NetConfig.certUrl, json)

                // Only a Credential object with status 200 is accepted. Its Gson JSON is written
                // to the same key that the first branch reads on later runs.
                if (data is VpnModel.Credential && data.status == 200) {
                    Timber.d("初始化网络请求证书")
                    val editor = viewModel.getKoin().get<SharedPreferences>().edit()
                    editor.putString("credential", viewModel.getKoin().get<Gson>().toJson(data))
                    editor.apply()
                    data
                } else {
                    Timber.d("网络请求失败,初始化本地文件证书")
                    val assetsInputStream = viewModel.getKoin().get<Context>().assets.open("vpn")
                    val decryptedData = CryptUtils.decryptData(assetsInputStream.use { it.readBytes() })
                    val credentialJson = String(decryptedData)
                    viewModel.getKoin().get<Gson>()
                        .fromJson(credentialJson, VpnModel.Credential::class.java)
                }
            } catch (e: Exception) {
                Timber.d("网络请求失败,初始化本地文件证书")
                val assetsInputStream = viewModel.getKoin().get<Context>().assets.open("vpn")
                val decryptedData = CryptUtils.decryptData(assetsInputStream.use { it.readBytes() })
                val credentialJson = String(decryptedData)
                viewModel.getKoin().get<Gson>()
                    .fromJson(credentialJson, VpnModel.Credential::class.java)
            }
        }

        val ovpn = credential.ovpn

        val instance = ProfileHolder.Instance.instance
        val isr = InputStreamReader(ByteArrayInputStream(ovpn.toByteArray()))
        val ovpnParser = OvpnParser()
        // IOException or ParseException installs DefaultProfile("Profile") instead. Other
        // exceptions from the parser propagate.
        try {
            ovpnParser.load(isr)
            isr.close()
            instance.profile = ovpnParser.parse()
        } catch (e: IOException) {
            e.printStackTrace()
            instance.profile = DefaultProfile("Profile")
        } catch (e: OvpnParser.ParseException) {
            e.printStackTrace()
            instance.profile = DefaultProfile("Profile")
        }

        CredentialStore.username = credential.username
        CredentialStore.password = credential.password
        CredentialStore.remoteId = credential.remoteId

        val strongswan = credential.strongswan

        val caInput = ByteArrayInputStream(strongswan.toByteArray())
        // A CertificateException leaves ca null, and caInput is closed either way.
        val ca: X509Certificate? = try {
            val cf = CertificateFactory.getInstance("X.509")
            cf.generateCertificate(caInput) as X509Certificate
        } catch (e: CertificateException) {
            e.printStackTrace()
            null
        } finally {
            caInput.close()
        }

        val keyStore: KeyStore
        // Every exception in creating, loading or filling the store, or in
        // loadCertificateKeyStore, is printed and swallowed, so execute still returns normally.
        // loadCertificateKeyStore runs only after setCertificateEntry has succeeded.
        try {
            keyStore = KeyStore.getInstance("LocalCertificateStore")
            keyStore.load(null, null)
            keyStore.setCertificateEntry(null, ca)
            IKeyChain.Instance.instance.loadCertificateKeyStore()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
