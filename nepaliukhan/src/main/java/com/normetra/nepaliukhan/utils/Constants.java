/*
 * Defines a single shared string constant that other code can reference by name.
 */
package com.normetra.nepaliukhan.utils;

/**
 * Holds common constants
 *
 */
public class Constants {

    public static String EXTRA_ID = "com.normetra.nepaliukhan.EXTRA_UKHAN_ID";

}
