package app.config.api

import com.google.gson.JsonObject
import com.ralsalia.free.net.model.BlacklistModel
import com.ralsalia.free.net.model.ConfigModel
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Paths are relative to the client's base URL.
 */
interface ConfigService {
    /**
     * Request body is sent through the interceptor, so it leaves encrypted and gzipped.
     */
    @POST("conf")
    suspend fun fetchConfig(@Body request: JsonObject): ConfigModel.Response

    /**
     * No request body of its own; Retrofit still sends an empty one, which the interceptor
     * encrypts and gzips like any other.
     */
    @POST("pkg/list")
    suspend fun fetchBlacklist(): BlacklistModel
}
