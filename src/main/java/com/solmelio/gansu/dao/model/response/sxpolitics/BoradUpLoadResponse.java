package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

/**
 * 上传后的图片地址
 */
public class BoradUpLoadResponse extends CommonResponse {

    public String url;
}
