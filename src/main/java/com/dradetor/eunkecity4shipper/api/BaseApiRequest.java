/*
 * Turns an annotated subclass into an HTTP POST and returns the server's reply as text. execute()
 * calls buildRequest, which sets up TLS on the shared OkHttpClient once per instance, collects
 * parameters from the subclass's annotated fields, signs them with the stored session secret, and
 * picks a form or multipart body. The reply is gunzipped and, for signed requests, decrypted. The
 * typed execute parses that text with Gson and clears the stored credentials on session errors.
 * The client, the JSON parser and the call-id counter are static and shared by all requests, while
 * the multipart map belongs to one request object.
 */
package com.dradetor.eunkecity4shipper.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dradetor.eunkecity4shipper.AppPreferences;
import com.dradetor.eunkecity4shipper.DradetorCityApp;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecitylib.annotation.Alias;
import com.dradetor.eunkecitylib.annotation.BindField;
import com.dradetor.eunkecitylib.annotation.Flag;
import com.dradetor.eunkecitylib.annotation.Injectable;
import com.dradetor.eunkecitylib.annotation.Marker;
import com.dradetor.eunkecitylib.annotation.Preload;
import com.dradetor.eunkecitylib.annotation.Reusable;
import com.dradetor.eunkecitylib.annotation.Route;
import com.dradetor.eunkecitylib.annotation.Tag;
import com.dradetor.eunkecitylib.util.CryptUtils;
import com.dradetor.eunkecitylib.util.DeviceInfo;
import com.dradetor.eunkecitylib.util.DesUtils;
import com.dradetor.eunkecitylib.util.Logger;
import com.dradetor.eunkecitylib.util.MimeUtils;
import com.dradetor.eunkecitylib.util.RestApiUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * <p>业务请求体封装</p>
 */
public abstract class BaseApiRequest {
    /**
     * 加密密钥
     */
    private static final String KEY = "CLIENT_INFO_KEY_PLACEHOLDER";

    /**
     * Parameter key for sessionKey which is allocated by server
     */
    public final static String PARAM_SK = "sk";
    /**
     * Parameter key for signed data.
     */
    public final static String PARAM_SIG = "sig";
    /**
     * Parameter key for the unique call id
     */
    public final static String PARAM_CALL_ID = "cid";
    /**
     * Parameter key for the environment of the OS
     */
    public final static String PARAM_CLIENT_INFO = "client_info";

    /*
     * Generator of the call_id parameter for http calls.
     */
    private final static AtomicLong sCIDGenerator = new AtomicLong(System.currentTimeMillis());

    private static final Gson sJsonParser = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * One client for all requests; initSSL replaces its socket factory and hostname verifier, so
     * that setup affects every later call from any subclass.
     */
    private static final OkHttpClient sHttpClient = new OkHttpClient();

    /**
     * Body type for plain requests, which send the whole parameter map as one URL-encoded query
     * string.
     */
    public static final MediaType PLAIN_TEXT = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    /**
     * Held per instance, so each new request object runs initSSL on its first build, even though
     * the client it configures is static.
     */
    private AtomicBoolean mHasSSLInitialized = new AtomicBoolean(false);

    /**
     * <p>对于以multipart请求形式提交的参数进行特殊保存<p/><br/>
     * 必须是{@link com.dradetor.eunkecitylib.annotation.Injectable Injectable}类型，否则以普通文本提交<br/>
     */
    private Map<String, String> mMultipartParams = new HashMap<>();

    public BaseApiRequest() {
    }

    /**
     * <p>执行网络请求并返回网络请求数据</p>
     *
     * @return 服务器返回数据
     * @throws IOException 网络错误
     */
    public final String execute() throws IOException {
        // Parameters, signing and URL are all settled here; the lines below only format the
        // headers for the log.
        final Request request = buildRequest();
        StringBuilder headerString = new StringBuilder();
        if (request.headers() != null) {
            Headers headers = request.headers();
            for (String headerName : headers.names()) {
                headerString.append(headerName).append(":").append(headers.values(headerName)).append("\r\n");
            }
        }
        // contentLength can throw for a body that must read its source; the failure is only
        // printed and the call still goes ahead.
        try {
            if (request.body() != null) {
                Logger.log("headers:" + headerString.toString() + ", content-length:" + request.body().contentLength());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            Logger.log("<<<<<" + getClass().getName());
            // Blocking call on the current thread; network failures reach the caller as
            // IOException.
            final Response response = sHttpClient.newCall(request).execute();
            if (response != null && response.body() != null) {
                // Any non-null body goes through unzip, which always reads it as gzip; a missing
                // response or body yields null.
                return unzip(response);
            }
            return null;
        } finally {
            Logger.log(">>>>" + getClass().getName());
        }
    }

    /**
     * Reads the whole body through a GZIPInputStream in 1 KB chunks and decodes it as UTF-8, so a
     * body without a gzip header fails here with an IOException.
     */
    private String unzip(Response response) throws IOException {
        GZIPInputStream zin = null;
        ByteArrayOutputStream bytes = null;

        try {
            zin = new GZIPInputStream(new BufferedInputStream(response.body().byteStream()));
            bytes = new ByteArrayOutputStream();
            int len = 0;
            byte[] buffer = new byte[1024];
            while ((len = zin.read(buffer, 0, buffer.length)) > 0) {
                bytes.write(buffer, 0, len);
            }
            String responseText = new String(bytes.toByteArray(), "UTF-8");
            final Class<? extends BaseApiRequest> clazz = getClass();
            // Only Flag(true) requests are decrypted. Text starting with {"resultCode" is taken as
            // plain JSON, and anything else is decrypted with the session secret; for other
            // requests the text is returned as read.
            if (clazz.isAnnotationPresent(Flag.class) && clazz.getAnnotation(Flag.class).value()) {
                if (responseText.startsWith("{\"resultCode\"")) {
                    Logger.log("[[response]]==>" + "unzipped-json==>:" + responseText);
                } else {
                    responseText = CryptUtils.decrypt(DradetorCityApp.getContext(), responseText, DradetorCityApp.getPreferences().getSessionSecret());
                    Logger.log("[[response]]==>" + "unzipped-json:" + responseText);
                }
            }
            return responseText;
        } finally {
            // The body is closed first to release the connection, then the streams that wrap it.
            if (response.body() != null) {
                response.body().close();
            }
            if (zin != null) {
                zin.close();
            }
            if (bytes != null) {
                bytes.close();
            }
        }
    }

    /**
     * <p>执行网络请求并将结果格式化为{@link com.dradetor.eunkecity4shipper.api.ApiResponse}</p>
     *
     * @param clazz ApiResponse子类
     * @return 解析数据后的ApiResponse子类实例
     * @throws IOException 网络错误
     */
    public final <T extends ApiResponse> T execute(Class<T> clazz) throws IOException {
        // Null or empty text skips parsing and returns null, so callers must handle a null result
        // as well as an IOException.
        final String body = execute();
        T response = null;
        if (!TextUtils.isEmpty(body)) {
            // Gson fills resultCode and message by reflection; malformed JSON throws Gson's
            // unchecked JsonSyntaxException, which is not caught here.
            response = sJsonParser.fromJson(body, clazz);

            // 会话过期或无效, 清除用户Id和会话Key
            if (response != null && (response.getResultCode() == ApiResponse.INVALID_SESSION_KEY
                    || response.getResultCode() == ApiResponse.LACK_OF_SESSION_KEY
                    || response.getResultCode() == ApiResponse.INVALID_SIG
                    || response.getResultCode() == ApiResponse.ANOTHER_INVALID_SESSION_KEY)) {
                // Both values are blanked whichever of the four codes came back, so later signed
                // requests send an empty sk until they are set again.
                DradetorCityApp.getPreferences().setUserId("");
                DradetorCityApp.getPreferences().setSessionKey("");
            }
        }
        return response;
    }

    /**
     * 当前请求Action标注
     *
     * @return 类Action标注
     */
    protected String getApiName() {
        // The Tag value becomes the last URL segment; a class without Tag yields null, which the
        // URL concatenation turns into the text "null".
        final Class<? extends BaseApiRequest> clazz = getClass();
        if (clazz.isAnnotationPresent(Tag.class)) {
            return clazz.getAnnotation(Tag.class).value();
        } else {
            return null;
        }
    }

    /**
     * 当前请求Category标注
     *
     * @return 类Category标注
     */
    protected String getApiCategory() {
        final Class<? extends BaseApiRequest> clazz = getClass();
        if (clazz.isAnnotationPresent(Route.class)) {
            Route route = clazz.getAnnotation(Route.class);
            // With Route("order") this returns "order/", so together with Tag("update") the path
            // ends in order/update.
            return route.value() == null ? "" : route.value() + "/";
        } else {
            return "";
        }
    }

    private Request buildRequest() {
        // Runs before any parameter work. The flag is set after initSSL returns whether or not it
        // succeeded, so this instance never retries a failed setup.
        if (!mHasSSLInitialized.get()) {
            initSSL();
            mHasSSLInitialized.set(true);
        }

        // prepareParams must run first: it fills mMultipartParams and builds the map that
        // signature then signs, which already holds cid and client_info.
        final Map<String, String> params = prepareParams();
        signature(params);
        // 日志中不输出会话Key
        Map<String, String> loggedParams = new HashMap<>(params);
        // Only the logged copy drops sk; the map that is sent still carries it.
        loggedParams.remove(PARAM_SK);
        Logger.log("  params: " + loggedParams.toString() + ", multipartParams:" + mMultipartParams.toString());

        String schema = "http://";
        Class<? extends BaseApiRequest> clazz = getClass();
        // https only for Reusable(true); with the annotation absent or false the URL stays plain
        // http.
        if (clazz.isAnnotationPresent(Reusable.class)) {
            if (clazz.getAnnotation(Reusable.class).value()) {
                schema = "https://";
            }
        }

        // The multipart map is filled only by prepareParams and is never cleared, so a second
        // execute on the same object still takes the multipart path.
        if (mMultipartParams.size() > 0) {
            return buildMultipartRequest(schema, params);
        } else {
            return buildPlainRequest(schema, params);
        }
    }

    private Request buildPlainRequest(final String schema, final Map<String, String> params) {
        // RestApiUtils encodes the map, already holding sk and sig, into the form body; nothing is
        // put in the URL query.
        String query = RestApiUtils.buildQueryString(params);
        final RequestBody body = RequestBody.create(PLAIN_TEXT, query);
        final Request request = new Request.Builder()
                .url(schema + "mapi.example/app/" + getApiCategory() + getApiName())
                .post(body)
                .build();
        Logger.log("[[Request]]-->" + request.urlString());
        return request;
    }

    private Request buildMultipartRequest(final String schema, final Map<String, String> params) {
        final MultipartBuilder builder = new MultipartBuilder();
        builder.type(MultipartBuilder.FORM);

        for (Map.Entry<String, String> entry : mMultipartParams.entrySet()) {
            String key = entry.getKey();
            String file = entry.getValue();
            // The value of an Injectable field is a file path: the path sets both the part's file
            // name and its MIME type, and the file itself becomes the part body.
            builder.addFormDataPart(key, file, RequestBody.create(MediaType.parse(MimeUtils.getMimeType(file)), new File(file)));
        }

        // Ordinary parameters, including sk and sig, follow the file parts as plain form fields.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }

        return new Request.Builder().url(schema + "mapi.example/app/" + getApiCategory() + getApiName())
                .post(builder.build())
                .build();
    }

    /**
     * <p>如果需要，进行参数签名以保证安全</p><br/>
     * <p>判断标准为是否存在<strong>Flag</strong>或者<strong>Marker</strong><p/>
     *
     * @param params 即将发送给服务器的参数
     */
    private void signature(Map<String, String> params) {
        // Flag decides alone when present: Flag(true) signs, and Flag(false) skips signing even if
        // Marker is also present, because the Marker branch is an else-if. Without Flag, Marker
        // alone turns signing on.
        final Class<? extends BaseApiRequest> clazz = getClass();
        if (clazz.isAnnotationPresent(Flag.class)) {
            if (clazz.getAnnotation(Flag.class).value()) {
                final AppPreferences preferences = DradetorCityApp.getPreferences();
                String secretKey = preferences.getSessionSecret();
                // sk is added before the sign string is built, so the signature covers it along
                // with every other parameter; sig is added last and is not part of its own input.
                params.put(PARAM_SK,
                        preferences.getSessionKey());

                String signString = RestApiUtils.buildSignString(params);
                String sigVal = RestApiUtils.generateSignature(DradetorCityApp.getContext(),
                        signString, secretKey);

                params.put(PARAM_SIG, sigVal);
            }
        } else if (clazz.isAnnotationPresent(Marker.class)) {
            final AppPreferences preferences = DradetorCityApp.getPreferences();
            String secretKey = preferences.getSessionSecret();
            params.put(PARAM_SK,
                    preferences.getSessionKey());

            String signString = RestApiUtils.buildSignString(params);
            String sigVal = RestApiUtils.generateSignature(DradetorCityApp.getContext(),
                    signString, secretKey);

            params.put(PARAM_SIG, sigVal);
        }
    }

    /**
     * <p>将封装的{@link com.dradetor.eunkecity4shipper.api.BaseApiRequest BaseApiRequest}子类参数解析成为Request请求参数</p>
     * <p>对于{@link com.dradetor.eunkecitylib.annotation.Injectable Injectable}字段，以multipart形式提交，其余按普通参数处理</p>
     *
     * @return 请求参数
     */
    protected Map<String, String> prepareParams() {
        Map<String, String> params = new HashMap<>();
        // Device data is turned into JSON and encrypted with KEY, passed as both arguments of
        // encryptToUrl, and sent with every request.
        params.put(PARAM_CLIENT_INFO,
                DesUtils.encryptToUrl(collectClientInfo(), KEY, KEY));

        final Class<? extends BaseApiRequest> clazz = getClass();
        // getDeclaredFields returns only the subclass's own fields, in no guaranteed order, so
        // fields of this class or of any class in between are never sent.
        final Field[] fields = clazz.getDeclaredFields();

        // add call id into params
        if (clazz.isAnnotationPresent(Preload.class)) {
            // cid is sent when Preload is absent or true and is left out only for Preload(false).
            // Each call takes the next counter value: a counter started at 1000 gives "1001", then
            // "1002".
            if (clazz.getAnnotation(Preload.class).value()) {
                params.put(PARAM_CALL_ID, "" + sCIDGenerator.incrementAndGet());
            }
        } else {
            params.put(PARAM_CALL_ID, "" + sCIDGenerator.incrementAndGet());
        }

        try {
            for (Field field : fields) {
                field.setAccessible(true);
                if (field.isAnnotationPresent(Alias.class)) {
                    final Alias alias = field.getAnnotation(Alias.class);
                    // Alias marks a required parameter: a null value throws
                    // IllegalArgumentException. Primitive fields are boxed here, so they are never
                    // null and are always sent.
                    final Object value = field.get(this);
                    if (value == null) {
                        throw new IllegalArgumentException("Parameter " + alias.value() + " should not be null");
                    }

                    // String.valueOf gives the text that is sent: an int 3 becomes "3", and a
                    // BigDecimal keeps its scale, so 12.50 is sent as "12.50".
                    String strValue = String.valueOf(value);
                    boolean isMultipart = false;
                    if (field.isAnnotationPresent(Injectable.class)) {
                        // 忽略false值
                        isMultipart = field.getAnnotation(Injectable.class).value();
                    }

                    // Injectable(true) moves the value into the multipart map as a file path;
                    // Injectable(false) or no Injectable keeps it a text parameter. Both maps use
                    // put, so two fields sharing one name leave only one value.
                    if (isMultipart) {
                        mMultipartParams.put(alias.value(), strValue);
                    } else {
                        params.put(alias.value(), strValue);
                    }
                } else if (field.isAnnotationPresent(BindField.class)) {
                    final BindField bindField = field.getAnnotation(BindField.class);
                    final Object value = field.get(this);
                    // BindField marks an optional parameter: a null value is skipped without an
                    // error instead of throwing.
                    if (value != null) {
                        String strValue = String.valueOf(value);
                        boolean isMultipart = false;
                        if (field.isAnnotationPresent(Injectable.class)) {
                            isMultipart = field.getAnnotation(Injectable.class).value();
                        }

                        if (isMultipart) {
                            mMultipartParams.put(bindField.value(), strValue);
                        } else {
                            params.put(bindField.value(), strValue);
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
        }
        Logger.log("parameters prepared: " + params);

        return params;
    }

    /**
     * <p>进行HTTPS请求，SSL配置，初始化证书</p>
     */
    private void initSSL() {
        // Loads one keystore from a raw resource and uses it both to trust server certificates and
        // to present a client key. The socket factory built from them is installed on the shared
        // client.
        Logger.log("-->init SSL-->");
        SSLContext sslContext = null;
        InputStream caInput = null;
        try {
            KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
            Context context = DradetorCityApp.getContext();
            // Without an application context the method returns before touching the client, which
            // keeps its default TLS settings.
            if (context == null) {
                return;
            }

            caInput = context.getResources().openRawResource(R.raw.cert_eunks); // 证书库
            trusted.load(caInput, "KEYSTORE_PASSWORD_PLACEHOLDER".toCharArray());

            sslContext = SSLContext.getInstance("SSL");
            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(trusted);
            // Create a KeyManager that using our KeyStore
            String kmfAlgorithm = KeyManagerFactory.getDefaultAlgorithm();
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(kmfAlgorithm);
            // The same password unlocks the keystore and its private keys; a wrong one throws
            // UnrecoverableKeyException, which is logged below.
            kmf.init(trusted, "KEYSTORE_PASSWORD_PLACEHOLDER".toCharArray());

            // Create a SSLContext with the certificates that our KeyStore
            // contains
            sslContext.init(kmf.getKeyManagers(), tmf.getTrustManagers(), new SecureRandom());

            // Tell the http client to use a SocketFactory from our SSLContext
            sHttpClient.setSslSocketFactory(sslContext.getSocketFactory());
            sHttpClient.setFollowSslRedirects(true);
            // Hostname checks use the platform's default verifier for HttpsURLConnection.
            sHttpClient.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        } catch (KeyStoreException e) {
            // Every failure is only logged: the client keeps whatever TLS settings it had, and the
            // request still goes out.
            Logger.log("readKeyStore-->" + e.getMessage());
        } catch (IOException e) {
            Logger.log("readKeyStore-->" + e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            Logger.log("readKeyStore-->" + e.getMessage());
        } catch (CertificateException e) {
            Logger.log("readKeyStore-->" + e.getMessage());
        } catch (UnrecoverableKeyException e) {
            Logger.log("readKeyStore-->" + e.getMessage());
        } catch (KeyManagementException e) {
            Logger.log("readKeyStore-->" + e.getMessage());
        } finally {
            MimeUtils.closeQuietly(caInput);
        }
    }

    /**
     * Gathers device identifiers, screen size, SDK level, the app's versionCode and a channel
     * value from manifest meta-data into a ClientInfo. It returns them as JSON, with HTML escaping
     * off as in sJsonParser.
     */
    private String collectClientInfo() {
        final Context context = DradetorCityApp.getContext();
        final String imei = DeviceInfo.getImei(context);
        final String imsi = DeviceInfo.getImsi(context);
        final String mac = DeviceInfo.getMacAddress(context);
        final String resolution = DeviceInfo.getScreenSize(context);
        final String sdkVersion = "" + DeviceInfo.getSdkVersion();
        final String appVersion = "" + getVersion();
        final String channel = DeviceInfo.getMetaData(context, "UMENG_CHANNEL");

        ClientInfo clientInfo = new ClientInfo(imei, imsi, mac, resolution, sdkVersion, appVersion, channel);
        return new GsonBuilder().disableHtmlEscaping().create().toJson(clientInfo);
    }

    private int getVersion() {
        Context context = DradetorCityApp.getContext();
        int result = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // Returns the app's versionCode, or 0 when the package lookup fails.
            if (packageInfo != null) {
                result = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // nothing to do.
        }
        return result;
    }
}
