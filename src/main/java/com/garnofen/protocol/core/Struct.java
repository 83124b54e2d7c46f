package com.garnofen.protocol.core;

import com.garnofen.protocol.core.protocol.ProtocolChannel;

import java.io.Serializable;

/**
 * read fills this object from the channel; write emits it to the channel.
 */
public abstract interface Struct<T extends Struct<?, ?>, F extends Protocol> extends Serializable
{
	public abstract void read(final ProtocolChannel channel) throws SerialException;

	public abstract void write(final ProtocolChannel channel) throws SerialException;
}
