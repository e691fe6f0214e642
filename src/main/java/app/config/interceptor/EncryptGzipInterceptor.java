package app.config.interceptor;

import com.crypt.CryptUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import p.g;

import q.a0;
import q.e0;
import q.f0;
import q.i0;
import q.j0;
import q.k0;
import q.n0.g.c;
import q.x;
import q.y;

import r.e;

/**
 * Outgoing bodies are AES-encrypted then gzipped; response bodies are gunzipped then
 * AES-decrypted, in that order.
 */
@g
public final class EncryptGzipInterceptor implements a0, s.b.c.d.a {
    @Override
    public s.b.c.a c() {
        return n.i.b.d.g.M();
    }

    @Override
    public j0 intercept(a0.a chain) {
        try {
            q.n0.h.g realChain = (q.n0.h.g) chain;
            f0 originalRequest = realChain.f;
            f0.a builder = new f0.a(originalRequest);
            // Added to every request, whether or not it has a body.
            builder.c("domain", "api.service-host.example");
            i0 body = originalRequest.e_2;
            if (body != null) {
                e buffer = new e();
                // 把 body 写到 buffer 里面
                body.writeTo(buffer);

                // 请求体：先 AES 加密，再 gzip 压缩
                byte[] encrypted = CryptUtils.encryptAESData(buffer.E());

                byte[] array;
                // An empty or null cipher result becomes an empty body rather than gzipping
                // nothing.
                if (encrypted != null && encrypted.length != 0) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    GZIPOutputStream gzipOut = new GZIPOutputStream(out);
                    gzipOut.write(encrypted);
                    gzipOut.close();
                    array = out.toByteArray();
                } else {
                    array = new byte[0];
                }

                i0.a companion = i0.Companion;

                // Keeps the original content type even though the bytes are now encrypted and
                // compressed.
                i0 requestBuilder = i0.a.d(companion, array, body.contentType(), 0, 0, 6);

                // Any request with a body is forced to POST.
                builder.d("POST", requestBuilder);
            }
            f0 request = builder.b();
            j0 response = realChain.a(request);
            k0 responseBody = response.g_2;
            k0 listener = null;
            if (responseBody != null) {
                // 响应体：先 gzip 解压，再 AES 解密
                byte[] array2 = responseBody.bytes();
                // Empty bodies skip decompression but still go through decryption.
                if (array2 != null && array2.length != 0) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    GZIPInputStream gzipIn = new GZIPInputStream(new ByteArrayInputStream(array2));
                    // Reads in 20480-byte chunks until read returns a negative count at end of
                    // stream.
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
                listener = k0.Companion.d(decrypted, responseBody.contentType());
            }
            // 從原本的 response 構造一個新的 response
            f0 request1 = response.a_4;
            e0 protocol = response.b;
            String message = response.c;
            int code = response.d;
            x handshake = response.e;

            y.a headersBuilder = response.f.g();
            j0 networkResponse = response.h;
            j0 cacheResponse = response.i;
            j0 priorResponse = response.j;
            long sentRequestAtMillis = response.k;
            long receivedResponseAtMillis = response.l;
            c exchange = response.m;


            // Same checks as the response builder: code must be non-negative, and request,
            // protocol and message non-null.
            if (code >= 0) {
                if (!(request1 != null)) {
                    throw new IllegalStateException("request == null".toString());
                }

                if (!(protocol != null)) {
                    throw new IllegalStateException("protocol == null".toString());
                }

                if (message != null) {
                    y headers = headersBuilder.c();
                    j0 j0Var = new j0(request1, protocol, message, code, handshake, headers, listener, networkResponse, cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis, exchange);
                    return j0Var;
                }

                throw new IllegalStateException("message == null".toString());
            }

            throw new IllegalStateException(("code < 0: " + code).toString());
        } catch (Throwable thrown) {
            // Rethrows checked IO and crypto exceptions without wrapping or declaring them.
            throw sneakyThrow(thrown);
        }
    }

    // 不声明受检异常（IO、加解密）直接抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
