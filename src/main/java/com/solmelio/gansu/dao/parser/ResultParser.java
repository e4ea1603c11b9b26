/*
 * Reads version and splash JSON into result objects through one generic parse, which sets the
 * success flag itself and never returns null.
 */
package com.solmelio.gansu.dao.parser;

import com.google.gson.Gson;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.Logger;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;

/**
 * 解析不带成功标志的静态 JSON：读得出对象即成功
 */
public class ResultParser {

    public static VersionUpdateResult parseVersionUpdate(String json) {
        return parse(json, VersionUpdateResult.class);
    }

    public static SplashADResult parseSplashAD(String json) {
        return parse(json, SplashADResult.class);
    }

    private static <T extends CommonResponse> T parse(String json, Class<T> clazz) {
        Gson gson = new Gson();
        try {
            T result = gson.fromJson(json, clazz);
            if (result != null) {
                // This overwrites any success value in the JSON, false included.
                result.set_success(true);
                return result;
            }
        } catch (RuntimeException e) {
            Logger.error("ResultParser " + e);
        }
        // Gson returns null for null or empty text, so those end here too, with defaults such as
        // duration 0 and _success false.
        return gson.fromJson("{}", clazz);
    }
}
