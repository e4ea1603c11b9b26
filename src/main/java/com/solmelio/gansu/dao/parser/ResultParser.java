package com.solmelio.gansu.dao.parser;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.Logger;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;

/**
 * 解析不带成功标志的静态 JSON
 */
public class ResultParser {

    private static final Gson GSON = new Gson();

    /**
     * 解析版本信息
     */
    public static VersionUpdateResult parseVersionUpdate(String json) {
        return parse(json, VersionUpdateResult.class);
    }

    /**
     * 解析开机广告
     */
    public static SplashADResult parseSplashAD(String json) {
        return parse(json, SplashADResult.class);
    }

    /**
     * 读得出对象即成功，空或读不出的文本返回失败结果
     */
    private static <T extends CommonResponse> T parse(String json, Class<T> clazz) {
        try {
            T result = GSON.fromJson(json, clazz);
            if (result != null) {
                result.set_success(true);
                return result;
            }
        } catch (JsonParseException e) {
            Logger.error("ResultParser " + e.getMessage());
        }
        return GSON.fromJson("{}", clazz);
    }
}
