package com.solnotor.manager;

/**
 * Stand-in for the app's native library, which can't be had here. It decodes and encodes
 * nothing: each method hands back what it is given.
 */
public class JniManager {

    public static String encrypt(String text) {
        return text;
    }

    public static String decrypt(String text) {
        return text;
    }
}
