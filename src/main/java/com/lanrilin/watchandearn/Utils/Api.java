/*
 * baseurl ends in a slash, so the endpoint names carry none and base plus name forms the URL.
 */
package com.lanrilin.watchandearn.Utils;

/**
 * The app's server and its endpoints.
 */
public class Api {
    public static final String baseurl = "http://localhost:8321/";
    public static final String randomVideo = "random_videos";
    public static final String latestVideo = "latest_videos";
}
