/*
 * Empty marker event that LogoutReceiver posts after clearing login data.
 */
package com.solnotor.support.eventbus;

public class LogoutEvent {
}
