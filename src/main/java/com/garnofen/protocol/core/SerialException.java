package com.garnofen.protocol.core;

/**
 * Read<T,F> and write<T,F> operations will throw SerialException on occasions.
 */
public class SerialException extends Exception
{
	public SerialException ()
	{
	}

	public SerialException (String message)
	{
		super(message);
	}

	/**
	 * Wraps a lower-level failure as the cause.
	 */
	public SerialException (Throwable cause)
	{
		super(cause);
	}
}
