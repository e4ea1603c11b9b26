/*
 * GET and DOWNLOAD send fields as query parameters, and POST sends them as a form.
 */
package com.solmelio.gansu.common.framework.http.model;

/** POSTFILE 为表单加文件，DOWNLOAD 把结果存成文件 */
public enum HttpMethod {
    GET, POST, POSTFILE, DOWNLOAD
}
