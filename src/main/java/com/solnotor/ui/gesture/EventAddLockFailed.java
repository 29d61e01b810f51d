/*
 * Empty marker posted on EventBus when gesture setup is abandoned by going back.
 */
package com.solnotor.ui.gesture;

public class EventAddLockFailed {
}
