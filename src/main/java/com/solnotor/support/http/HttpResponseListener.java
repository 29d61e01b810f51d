/*
 * Generic listener receiving either a typed result or an untyped error.
 */
package com.solnotor.support.http;

public interface HttpResponseListener<T> {
	public void onSuccess(T t);

	public void onError(Object object);
}
