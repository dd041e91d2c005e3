/*
 * Inherits the whole list screen and changes only which server endpoint its request goes to.
 */
package com.lanrilin.watchandearn.Activity;

import com.lanrilin.watchandearn.Utils.Api;

/**
 * Lists the newest videos of the current category, fetched and shown as PopularActivity does.
 */
public class LatestActivity extends PopularActivity {

    @Override
    String endpoint() {
        return Api.latestVideo;
    }
}
