package app.config;

import com.ralsalia.free.net.model.ConfigModel;

import java.util.ArrayList;
import java.util.List;


public final class NetConfig {
    /**
     * Single shared holder; every field is static, so the instance has no state of its own.
     */
    public static final NetConfig INSTANCE = new NetConfig();
    /**
     * Mutable static list, starts empty until something fills it.
     */
    public static List<ConfigModel.ConnectionStrategy> connectionStrategies = new ArrayList<>();
    /**
     * Both timeouts default to 180 in whatever unit the callers apply.
     */
    public static int connectDurationMinutes = 180;
    public static int readTimeout = 180;
    public static boolean forceUpdate = false;
    public static ConfigModel.UpdateConfiguration updateConfig;
    public static String countryCode = "US";
    public static int retryDelay = 10;
    public static int maxServers = 50;
    public static boolean autoConnect = true;
    public static int maxAttempts = 3;
    public static String userToken = "";

    public static int logLevel = 1;

    public static String apiKey = "";

    public static String apiSecret = "";

    public static String publicIp = "";
    public static int pingInterval = 15;

    /**
     * With a multiplier of 3 and a delay of 10, successive waits would grow 10, 30, 90.
     */
    public static float backoffMultiplier = 3.0f;

    public static int pingTimeout = 30;

    public static int reconnectTimeout = 30;

    public static String priorityConnectionCountry = "US";

    public static int startTime = 3;

    public static int subShowMaxTimes = 15;

    /**
     * The API server's base URL. The system property "api.base_url" points the app at another
     * server, such as one on this machine.
     */
    public static String apiBaseUrl() {
        return System.getProperty("api.base_url", "http://api.service.example/");
    }

}
