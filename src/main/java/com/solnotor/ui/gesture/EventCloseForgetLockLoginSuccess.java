/*
 * Empty marker event; LockActivity finishes itself when it receives one on EventBus.
 */
package com.solnotor.ui.gesture;

public class EventCloseForgetLockLoginSuccess {
}
