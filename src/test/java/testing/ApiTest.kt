package testing

import org.junit.AfterClass
import org.junit.BeforeClass
import standin.api.ApiServer

/**
 * A test of the app with the API server stand-in running and the app pointed at it.
 */
abstract class ApiTest : AppTest() {
    companion object {
        lateinit var api: ApiServer

        @JvmStatic
        @BeforeClass
        fun startApi() {
            // Port 0 lets the system pick a free port; the base URL carries the port chosen.
            api = ApiServer(0)
            System.setProperty("api.base_url", api.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopApi() {
            api.close()
            // Cleared so later test classes do not point at the closed server.
            System.clearProperty("api.base_url")
        }
    }
}
