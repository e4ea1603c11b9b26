package com.solmelio.gansu.common.util;

/**
 * 日志
 */
public class Logger {

    /**
     * 记录错误
     */
    public static void error(String message) {
        System.err.println("E/gansu: " + message);
    }
}
