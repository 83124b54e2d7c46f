package com.garnofen.protocol.core.protocol;

import com.garnofen.protocol.core.SerialException;
import com.garnofen.protocol.core.scheme.Scheme;

/**
 * Reads and writes struct parts over a transport.
 */
public interface ProtocolChannel {

	void readStructBegin() throws SerialException;

	void readStructEnd() throws SerialException;

	/**
	 * Returns a FieldDesc of type 0 at the stop marker.
	 */
	FieldDesc readFieldBegin() throws SerialException;

	short readShort() throws SerialException;

	/**
	 * Begin and end may write no bytes at all, as in BinaryProtocol.
	 */
	void writeStructBegin() throws SerialException;

	void writeStructEnd() throws SerialException;

	void writeFieldBegin(FieldDesc field) throws SerialException;

	void writeFieldEnd() throws SerialException;

	void writeFieldStop() throws SerialException;

	/**
	 * Must use the byte order readShort reads back, or values change on a round trip.
	 */
	void writeShort(short value) throws SerialException;

	/**
	 * The scheme class Union picks its scheme by.
	 */
	Class<? extends Scheme> getScheme();

	/**
	 * Clears state left by a call, even a failed one.
	 */
	void reset();
}
