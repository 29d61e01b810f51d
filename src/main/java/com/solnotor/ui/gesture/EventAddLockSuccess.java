/*
 * Empty marker posted on EventBus once a new gesture pattern has been saved.
 */
package com.solnotor.ui.gesture;

public class EventAddLockSuccess {
}
