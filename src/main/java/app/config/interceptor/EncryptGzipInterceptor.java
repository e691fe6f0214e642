/*
 * Wraps each HTTP call sent through the chain. It sets a fixed "domain" header. If the request has
 * a body, the interceptor AES-encrypts it with CryptUtils, gzips the result and sends it as a
 * POST. On the way back it gunzips the response bytes, AES-decrypts them and returns a copy of the
 * response with only the body replaced. IO and crypto exceptions leave through sneakyThrow without
 * being wrapped.
 */
package app.config.interceptor;

import com.crypt.CryptUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.Exchange;

import okio.Buffer;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class EncryptGzipInterceptor implements Interceptor, KoinComponent {
    @Override
    public Koin getKoin() {
        // Returns the application-wide Koin container held by GlobalContext.
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        try {
            Interceptor.Chain realChain = chain;
            Request originalRequest = realChain.request();
            Request.Builder builder = originalRequest.newBuilder();
            // header() replaces any "domain" value already on the request instead of adding a
            // second one.
            builder.header("domain", "api.service-host.example");
            RequestBody body = originalRequest.body();
            // A request without a body, such as a GET, passes through with only the header added.
            if (body != null) {
                Buffer buffer = new Buffer();
                // 把 body 写到 buffer 里面
                body.writeTo(buffer);

                // 请求体：先 AES 加密，再 gzip 压缩
                byte[] encrypted = CryptUtils.encryptAESData(buffer.readByteArray());

                byte[] array;
                // If encryption returns null or no bytes, an empty body is sent instead of a gzip
                // stream.
                if (encrypted != null && encrypted.length != 0) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    GZIPOutputStream gzipOut = new GZIPOutputStream(out);
                    gzipOut.write(encrypted);
                    gzipOut.close();
                    array = out.toByteArray();
                } else {
                    array = new byte[0];
                }

                // The original content type is kept, even though the bytes are now encrypted and
                // compressed.
                RequestBody requestBuilder = RequestBody.create(array, body.contentType());

                // Any request with a body is sent as POST, whatever its original method.
                builder.method("POST", requestBuilder);
            }
            Request request = builder.build();
            Response response = realChain.proceed(request);
            ResponseBody responseBody = response.body();
            ResponseBody listener = null;
            if (responseBody != null) {
                // 响应体：先 gzip 解压，再 AES 解密
                byte[] array2 = responseBody.bytes();
                // An empty body skips gunzip, because GZIPInputStream throws EOFException on empty
                // input. The empty array still goes to decryption.
                if (array2 != null && array2.length != 0) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    GZIPInputStream gzipIn = new GZIPInputStream(new ByteArrayInputStream(array2));
                    // The body is inflated in 20480-byte chunks until read() returns -1.
                    byte[] chunk = new byte[20480];
                    while (true) {
                        int read = gzipIn.read(chunk);
                        if (read < 0) {
                            break;
                        }
                        out.write(chunk, 0, read);
                    }
                    gzipIn.close();
                    array2 = out.toByteArray();
                }
                byte[] decrypted = CryptUtils.decryptAESData(array2);
                // bytes() has already consumed the original body, so the decrypted bytes need a
                // new ResponseBody. If the response had no body, this stays null.
                listener = ResponseBody.create(decrypted, responseBody.contentType());
            }
            // 從原本的 response 構造一個新的 response
            Request request1 = response.request();
            Protocol protocol = response.protocol();
            String message = response.message();
            int code = response.code();
            Handshake handshake = response.handshake();

            Headers.Builder headersBuilder = response.headers().newBuilder();
            Response networkResponse = response.networkResponse();
            Response cacheResponse = response.cacheResponse();
            Response priorResponse = response.priorResponse();
            long sentRequestAtMillis = response.sentRequestAtMillis();
            long receivedResponseAtMillis = response.receivedResponseAtMillis();
            Exchange exchange = response.exchange();


            // The Response is built through its constructor, so request, protocol, message and a
            // non-negative code are checked here by hand.
            if (code >= 0) {
                if (!(request1 != null)) {
                    throw new IllegalStateException("request == null".toString());
                }

                if (!(protocol != null)) {
                    throw new IllegalStateException("protocol == null".toString());
                }

                if (message != null) {
                    Headers headers = headersBuilder.build();
                    // Every field is copied from the original response, including its headers, and
                    // only the body is swapped.
                    Response j0Var = new Response(request1, protocol, message, code, handshake, headers, listener, networkResponse, cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis, exchange);
                    return j0Var;
                }

                throw new IllegalStateException("message == null".toString());
            }

            throw new IllegalStateException(("code < 0: " + code).toString());
        } catch (Throwable thrown) {
            // Any Throwable, including a checked IOException, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // 不声明受检异常（IO、加解密）直接抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is. The
        // return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
