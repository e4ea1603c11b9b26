/*
 * Base of every JSON result: Gson fills _success from the key success, and message as it is.
 */
package com.solmelio.gansu.common.base;

import com.google.gson.annotations.SerializedName;

public class CommonResponse {

    @SerializedName("success")
    public boolean _success;
    public String message;

    public void set_success(boolean success) {
        _success = success;
    }
}
