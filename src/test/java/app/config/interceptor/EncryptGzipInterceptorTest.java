/*
 * Sends two ConfigService calls to a MockWebServer through an OkHttp client that carries
 * EncryptGzipInterceptor. Responses are sealed the way the interceptor expects to undo them:
 * encrypted with CryptUtils, then gzipped. Requests are checked by reversing those steps.
 * Retrofit's Gson converter decodes plain JSON, so the decoded models show that the response path
 * works, and the recorded bodies show that the request path works.
 */
package app.config.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.crypt.CryptUtils;
import com.google.gson.JsonObject;
import com.ralsalia.free.net.model.BlacklistModel;
import com.ralsalia.free.net.model.ConfigModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.config.api.ConfigService;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EncryptGzipInterceptorTest {
    private final MockWebServer server = new MockWebServer();
    private ConfigService service;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The interceptor is the only one added, so the server records its output.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new EncryptGzipInterceptor()).build();
        service = new Retrofit.Builder().baseUrl(server.url("/")).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ConfigService.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void bodyTravelsEncryptedAndGzippedAndComesBackDecrypted() throws Exception {
        // Queued in call order: the first answers fetchBlacklist, the second fetchConfig.
        server.enqueue(new MockResponse().setBody(new Buffer().write(seal("{\"pkg\":[\"com.a\",\"com.b\"]}"))));
        server.enqueue(new MockResponse().setBody(new Buffer().write(seal("{\"status\":500,\"msg\":\"busy\"}"))));
        JsonObject params = new JsonObject();
        params.addProperty("country", "US");

        // The suspend functions are called from Java by passing the continuation that runBlocking
        // supplies.
        BlacklistModel blacklist = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> service.fetchBlacklist(continuation));
        ConfigModel.Response config = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> service.fetchConfig(params, continuation));

        assertEquals(java.util.Arrays.asList("com.a", "com.b"), blacklist.getPkg());
        // A status of 500 inside the body still decodes as an ordinary response, because the HTTP
        // code is the default one.
        assertEquals(500, config.getStatus());
        RecordedRequest first = server.takeRequest();
        assertEquals("api.service-host.example", first.getHeader("domain"));
        // The first call has no parameters, yet its body is still gzipped and encrypted.
        assertEquals("", open(first.getBody().readByteArray()));
        RecordedRequest second = server.takeRequest();
        byte[] wire = second.getBody().readByteArray();
        // The raw bytes must differ from the JSON, and reversing gzip and then AES must give the
        // JSON back exactly.
        assertNotEquals("{\"country\":\"US\"}", new String(wire, StandardCharsets.UTF_8));
        assertEquals("{\"country\":\"US\"}", open(wire));
    }

    /**
     * Encrypts first and then gzips. Closing the gzip stream in try-with-resources writes its
     * trailer before the bytes are taken.
     */
    private static byte[] seal(String json) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(CryptUtils.encryptAESData(json.getBytes(StandardCharsets.UTF_8)));
        }
        return out.toByteArray();
    }

    /**
     * Undoes the sealing in the opposite order: gunzip, then decrypt.
     */
    private static String open(byte[] wire) throws Exception {
        try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(wire))) {
            return new String(CryptUtils.decryptAESData(gzip.readAllBytes()), StandardCharsets.UTF_8);
        }
    }
}
