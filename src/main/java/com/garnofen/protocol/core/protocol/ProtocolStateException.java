package com.garnofen.protocol.core.protocol;

import com.garnofen.protocol.core.SerialException;

/**
 * Thrown when a struct is not in a state that can be written.
 */
public class ProtocolStateException extends SerialException {

	/**
	 * A SerialException, so code catching that also catches this.
	 */
	public ProtocolStateException(String message) {
		super(message);
	}
}
