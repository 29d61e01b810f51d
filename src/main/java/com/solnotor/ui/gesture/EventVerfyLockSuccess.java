/*
 * Empty type with no fields or methods; any meaning comes from its class alone.
 */
package com.solnotor.ui.gesture;

public class EventVerfyLockSuccess {
}
