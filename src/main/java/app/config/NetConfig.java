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
     * Both in minutes: the longest connection, and how often the config is fetched again.
     */
    public static int connectDurationMinutes = 180;
    public static int configPullInterval = 180;
    public static boolean reportNavAbove = false;
    public static ConfigModel.UpdateConfiguration updateConfig;
    public static String countryCode = "US";
    public static int retryDelay = 10;
    public static int rateLayoutPadding = 50;
    public static boolean clickAfterAd = true;
    public static int maxAttempts = 3;
    public static String certUrl = "";

    public static int certVersion = 1;

    public static String apiKey = "";

    public static String apiSecret = "";

    public static String publicIp = "";
    public static int pingInterval = 15;

    /**
     * Seconds that the shelter covers a new screen; 0 shows none.
     */
    public static float shelterShowDelay = 3.0f;

    /**
     * Sizes in dp of the close button over the Facebook and Vungle ad screens; 0 adds none.
     */
    public static int fbCloseBtnSize = 30;

    public static int vungleCloseBtnSize = 30;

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
