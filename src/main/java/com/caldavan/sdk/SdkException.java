package com.caldavan.sdk;

/**
 * An exception thrown by the Caldavan SDK.
 * 
 */
public final class SdkException extends Exception {

	/**
	 * Creates a new instance of the exception.
	 */
	public SdkException() {
		// Nothing to do.
	}

	/**
	 * Creates a new instance of the exception.
	 *
	 * @param message The detail message to construct the exception with.
	 */
	public SdkException(String message) {
		// Keeps the given message as the detail message.
		super(message);
	}

	/**
	 * Creates a new instance of the exception.
	 *
	 * @param message A detailed message describing the cause.
	 * @param t The wrapped exception. 
	 */
	public SdkException(String message, Throwable t) {
		// Keeps the cause so the original stack trace travels with the failure.
		super(message, t);
	}

	/**
	 * Creates a new instance of the exception. 
	 * @param t The wrapped exception.
	 */
	public SdkException(Throwable t) {
		super(t);
	}

}
