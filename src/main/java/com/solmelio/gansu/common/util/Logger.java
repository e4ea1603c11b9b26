/*
 * Writes each error to standard error, prefixed with the tag E/gansu.
 */
package com.solmelio.gansu.common.util;

public class Logger {

    public static void error(String message) {
        System.err.println("E/gansu: " + message);
    }
}
