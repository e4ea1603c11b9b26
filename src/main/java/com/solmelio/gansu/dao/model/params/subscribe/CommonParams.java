/*
 * Holds the userId and channelId that parameter classes share, and turns any subclass's set public
 * fields into a name-to-value map.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 通用参数，getMap 取它和子类已填的公有字段
 */
public class CommonParams {

    public String userId;
    public String channelId;

    public Map<String, Object> getMap() {
        Map<String, Object> map = new HashMap<>();
        for (Field field : getClass().getFields()) {
            try {
                // Null fields are left out, and getFields skips private ones such as
                // BoradUpLoadParams.file.
                if (field.get(this) != null) {
                    map.put(field.getName(), field.get(this));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }
}
