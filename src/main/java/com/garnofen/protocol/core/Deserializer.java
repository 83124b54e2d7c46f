/*
 * Fills a Struct from a byte array. It points a reusable in-memory transport at the bytes, and the
 * struct pulls its fields through a protocol built once over that transport. The no-argument
 * constructor uses the binary protocol.
 */
package com.garnofen.protocol.core;

import com.garnofen.protocol.core.protocol.BinaryProtocolFactory;
import com.garnofen.protocol.core.protocol.ProtocolChannel;
import com.garnofen.protocol.core.protocol.ProtocolFactory;
import com.garnofen.protocol.core.transport.MemoryTransport;

public final class Deserializer
{
	private final MemoryTransport transport;
	private final ProtocolChannel protocol;

	public Deserializer()
	{
		this(new BinaryProtocolFactory());
	}

	public Deserializer(final ProtocolFactory factory)
	{
		this.transport = new MemoryTransport();
		this.protocol = factory.getProtocol(transport);
	}

	public final void deserialize(final Struct struct, final byte[] bytes) throws SerialException
	{
		try
		{
			// The transport's buffer and positions are overwritten on every call, so calls on one
			// instance must not overlap.
			transport.buffer = bytes;
			transport.position = 0;
			transport.endPosition = bytes.length;
			struct.read(protocol);
		}
		finally
		{
			// Done in finally so that, even after a failed read, the byte array is released and
			// the protocol reset for the next call.
			transport.buffer = null;
			protocol.reset();
		}
	}
}
