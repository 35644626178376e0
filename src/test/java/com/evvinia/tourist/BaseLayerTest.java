/*
 * Checks three parts of the app's base layer under Robolectric against a local JDK HttpServer and
 * a key file instead of the app's TouristServer. Before each test a new HttpServer is bound to a
 * free loopback port with two fixed routes, and it is stopped after the test. The callback test
 * posts to both routes and runs the main looper until both callbacks have reported. The signing
 * test signs a query string with the app's RSASignature and checks the signature with standard JCA
 * classes, once on the same text and once on changed text.
 */
package com.evvinia.tourist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evvinia.tourist.bean.PwdLoginData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicReference;

/** The base layer: the Application from the manifest, the Gson response callback over OkGo, the sign header. */
@RunWith(RobolectricTestRunner.class)
public class BaseLayerTest {
    /**
     * Created anew in startServer and stopped in stopServer, so no test sees another test's
     * routes.
     */
    private HttpServer server;
    private String url;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of 0 means the system default;
        // the chosen port is read back into url below.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A fixed reply with code 1000 and a result holding id, nickName and accessToken, the
        // fields the callback test reads back.
        server.createContext("/login", exchange -> reply(exchange,
                "{\"code\":1000,\"message\":\"ok\",\"result\":{\"id\":\"7\",\"nickName\":\"Li\",\"accessToken\":\"t-1\"}}"));
        // A body that is not JSON, so reading it into ResponseData fails and the request ends in
        // onError, which the test expects.
        server.createContext("/broken", exchange -> reply(exchange, "<html>not json</html>"));
        server.start();
        // The URL uses the port the system picked for the socket bound above.
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The declared length is the UTF-8 byte count, not the char count, so non-ASCII bodies are
     * sent whole; closing the body stream ends the exchange.
     */
    private static void reply(com.sun.net.httpserver.HttpExchange exchange, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @After
    public void stopServer() {
        // A delay of 0 stops at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    @Test
    public void applicationFromManifestStarts() {
        // Robolectric must have built the application class named in the manifest, the app must
        // have stored itself in instance, and its startup must have created the Tencent object.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.instance);
        assertNotNull(MyApplication.getmTencent());
    }

    @Test
    public void responseCallbackReadsBodyAndReportsUnreadableOne() throws Exception {
        // Atomic references carry results from the callbacks to the waiting loop below.
        AtomicReference<ResponseData<PwdLoginData>> ok = new AtomicReference<>();
        AtomicReference<Throwable> failed = new AtomicReference<>();
        // The mobile parameter is sent, but the /login route ignores the request and always gives
        // the same reply.
        OkGo.<ResponseData<PwdLoginData>>post(url + "/login").params("mobile", "13800000000")
                .execute(new ResponseCallback<ResponseData<PwdLoginData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<PwdLoginData>> response) {
                        ok.set(response.body());
                    }
                });
        OkGo.<ResponseData<PwdLoginData>>post(url + "/broken")
                .execute(new ResponseCallback<ResponseData<PwdLoginData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<PwdLoginData>> response) {
                        ok.set(null);
                    }

                    @Override
                    public void onError(Response<ResponseData<PwdLoginData>> response) {
                        // The inherited error handling runs first, and then the exception is kept
                        // so the test can see that the request failed.
                        super.onError(response);
                        failed.set(response.getException());
                    }
                });
        // Runs the main looper every 10 ms for up to ten seconds until both callbacks have
        // reported; if time runs out, the checks below fail.
        long deadline = System.currentTimeMillis() + 10_000;
        while ((ok.get() == null || failed.get() == null) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // 1000 is the code set in the /login reply above.
        assertEquals(1000, ok.get().code);
        assertEquals("Li", ok.get().result.getNickName());
        assertEquals("t-1", ok.get().result.getAccessToken());
        assertNotNull(failed.get());
    }

    @Test
    public void signHeaderVerifiesWithShippedPublicKey() throws Exception {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("userId", "7");
        params.put("page", 1);
        // LinkedHashMap keeps insertion order, so the text is built with userId first and page
        // second; the same text is signed and then verified.
        String content = StringUtil.getUrlParamsByMap(params);
        // The signature is Base64-encoded with the app's encoder and decoded with java.util.Base64
        // below, so the two encodings must agree.
        String sign = Base64Util.encode(RSASignature.sign(content.getBytes()));

        // The file is read relative to the working directory and must hold only the Base64 X.509
        // key body, with no header lines, or decoding fails; trim removes a trailing newline.
        String pem = new String(Files.readAllBytes(Paths.get("stubs/server/sign_public_key.txt")), StandardCharsets.US_ASCII).trim();
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(pem)));
        // This must be the same algorithm RSASignature.sign uses, or the check below fails.
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(key);
        verifier.update(content.getBytes());
        assertTrue(verifier.verify(Base64.getDecoder().decode(sign)));
        // Calling initVerify again resets the verifier; a signature made for userId 7 must not
        // verify for text where userId is 8.
        verifier.initVerify(key);
        verifier.update("userId=8&page=1".getBytes());
        org.junit.Assert.assertFalse(verifier.verify(Base64.getDecoder().decode(sign)));
    }
}
