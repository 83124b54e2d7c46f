/*
 * Contract for objects that read and write themselves through a ProtocolChannel, with both methods
 * able to throw SerialException.
 */
package com.garnofen.protocol.core;

import com.garnofen.protocol.core.protocol.ProtocolChannel;

import java.io.Serializable;

public interface Struct<T extends Struct<?, ?>, F extends Protocol> extends Serializable
{
	public void read(final ProtocolChannel channel) throws SerialException;

	public void write(final ProtocolChannel channel) throws SerialException;
}
