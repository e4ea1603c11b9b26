/*
 * A key-value pair; HttpRequest looks for File or ProgressListener values in it.
 */
package com.solmelio.gansu.common.framework.http.model;

public record HttpParam(String key, Object value) {
}
