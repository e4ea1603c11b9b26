package com.solmelio.gansu.common.base;

import com.google.gson.annotations.SerializedName;

/**
 * 接口通用返回
 */
public class CommonResponse {

    @SerializedName("success")
    public boolean _success;
    public String message;

    public void set_success(boolean success) {
        _success = success;
    }
}
