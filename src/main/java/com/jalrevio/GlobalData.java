/*
 * Holds the endpoint URLs, all built from one base URL, and a few static settings. All_Result
 * fills STATUS, ABOUT_URL and INFO_URL from the settings response, and both activities build their
 * requests from these URLs.
 */
package com.jalrevio;

public class GlobalData {
    // URLs
    // The system property jalrevio.base_url points them at another server, such as stubs/.
    public static final String BASE_URL = System.getProperty("jalrevio.base_url", "https://results-host.example/JalreVio/");
    /**
     * Ends with "date=", so callers append a dd-MM-yyyy date directly.
     */
    public static final String MAHA_LAXMI_DATA_URL = BASE_URL + "get_maha_laxmi_data.php?date=";
    public static final String FILTER_RESULT_URL = BASE_URL + "filter_result.php";
    public static final String GET_RESULT = BASE_URL + "new_all_result.php";
    public static final String SETTINGS_URL = BASE_URL + "setting.php";


    /**
     * These fields are static and not final, and All_Result.get_data writes them. They live only
     * in process memory, so a new process starts again from these initial values.
     */
    public static String STATUS = "";
    public static String ABOUT_URL = "";
    public static String INFO_URL = "";
    public static String SHARE_LINK = "https://play.google.com/store/apps/details?id=com.jalrevio";
    public static String DESCRIPTION = "📲 Download the Maha Laxmi Satta Result app and get the fastest and most accurate satta results!\n\n" +
            "This app only shows results – no gaming or betting features.\n\n" +
            "👉 Get daily results for Maha Laxmi, Shree Ganesh, Gali, DS, GB, FB and more in one place.\n\n" +
            "🔗 Download Now:\n";


}
