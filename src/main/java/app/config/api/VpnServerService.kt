/*
 * Retrofit endpoints for server lists, location and credentials; each POST sends the caller's JSON
 * body, while fetchCredential's @Url replaces the base URL with the address the caller passes.
 */
package app.config.api

import com.google.gson.JsonObject
import com.ralsalia.free.net.model.UploadServersResponse
import com.ralsalia.free.net.model.VpnModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface VpnServerService {

    @POST("client/servers")
    suspend fun fetchServers(@Body request: JsonObject): UploadServersResponse

    /**
     * A GET with no body or parameters.
     */
    @GET("util/ip2loc")
    suspend fun fetchLocation(): VpnModel.Location

    @POST("vpslist")
    suspend fun fetchVpnList(@Body request: JsonObject): VpnModel.Response


    // 完整地址由调用方传入
    @POST
    suspend fun fetchCredential(@Url url: String, @Body request: JsonObject): VpnModel.Credential


}
