/*
 * Handle for an issued request that lets its caller cancel it.
 */
package com.solnotor.support.http;

public interface CancelableRequest {
	public void cancel();
}
