/*
 * Keeps site info in one static field shared by the whole process; reset empties it.
 */
package com.solmelio.gansu.dao.config;

import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;

public class AppConfig {

    public static RequestSiteInfoResult siteInfo;

    public static void reset() {
        siteInfo = null;
    }
}
