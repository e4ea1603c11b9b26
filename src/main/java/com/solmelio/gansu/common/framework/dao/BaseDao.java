/*
 * Base for DAO classes, holding the Android Context and HttpConfig given at construction, either
 * of which may be null here.
 */
package com.solmelio.gansu.common.framework.dao;

import android.content.Context;

import com.solmelio.gansu.common.framework.http.HttpConfig;

public class BaseDao {

    protected final Context context;
    protected final HttpConfig config;

    public BaseDao(Context context, HttpConfig config) {
        this.context = context;
        this.config = config;
    }
}
