/*
 * Empty marker posted when edit or close verification is left by pressing back.
 */
package com.solnotor.ui.gesture;

public class EventVertifyLockFailed {
}
