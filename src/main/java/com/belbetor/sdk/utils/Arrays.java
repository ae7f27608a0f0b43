/*
 * contain scans the array in order with equals and returns false for an empty array.
 */
package com.belbetor.sdk.utils;

public class Arrays {

    private Arrays() {
    }

    public static boolean contain(String[] array, String value) {
        for (String item : array) {
            if (item.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
