package jalbevex.frontelevation;

/**
 * Build settings. baseUrl points at the picture server stand-in (stubs/server) on this machine.
 */
public final class BuildConfig {
    public static final String gridview_Activity_banner_ad_unit_id = "ca-app-pub-0000000000000000/1111111111";
    public static final String more_interstitial = "ca-app-pub-0000000000000000/2222222222";
    public static final String baseUrl = "http://localhost:8089/images.json";
}
