/*
 * Lock actions that LockActivity.getLockAction reads from the lock bundle by ordinal.
 */
package com.solnotor.ui.gesture;

public enum LockAction {
    FORGET_PSW, WRONG5,
}
