/*
 * Retrofit endpoint posting a JSON body to client/useserver and parsing the reply as
 * UploadStatusResponse.
 */
package app.config.api

import com.google.gson.JsonObject
import com.ralsalia.free.net.model.UploadStatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface UploadStatusService {

    @POST("client/useserver")
    suspend fun reportServerUsage(@Body request: JsonObject): UploadStatusResponse
}
