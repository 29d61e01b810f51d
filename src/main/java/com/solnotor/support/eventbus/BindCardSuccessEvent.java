/*
 * Empty EventBus marker event, matched by its type and carrying no data.
 */
package com.solnotor.support.eventbus;

public class BindCardSuccessEvent {
}
