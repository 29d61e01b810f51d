/*
 * Defines a field-less event type whose meaning lies only in its class.
 */
package com.solnotor.support.eventbus;

public class EventEarningsScheduleFinish {
}
