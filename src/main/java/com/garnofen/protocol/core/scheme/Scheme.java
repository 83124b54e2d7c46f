package com.garnofen.protocol.core.scheme;

import com.garnofen.protocol.core.SerialException;
import com.garnofen.protocol.core.Struct;
import com.garnofen.protocol.core.protocol.ProtocolChannel;

/**
 * Reads a struct from, or writes it to, a channel in one format.
 */
public interface Scheme {

	/**
	 * Fills the given struct in place. Nothing is returned.
	 */
	void read(ProtocolChannel channel, Struct<?, ?> struct) throws SerialException;

	void write(ProtocolChannel channel, Struct<?, ?> struct) throws SerialException;
}
