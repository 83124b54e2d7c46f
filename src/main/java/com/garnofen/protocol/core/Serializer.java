/*
 * Encodes a Struct to bytes by writing it through the binary protocol into an in-memory stream and
 * copying the stream out. The stream, transport and protocol are kept for the life of the
 * instance.
 */
package com.garnofen.protocol.core;

import com.garnofen.protocol.core.protocol.BinaryProtocolFactory;
import com.garnofen.protocol.core.protocol.ProtocolChannel;
import com.garnofen.protocol.core.protocol.ProtocolFactory;
import com.garnofen.protocol.core.transport.StreamTransport;

import java.io.ByteArrayOutputStream;

public final class Serializer
{
	private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	private final StreamTransport transport = new StreamTransport(buffer);
	private ProtocolChannel protocol;

	public Serializer()
	{
		this(new BinaryProtocolFactory());
	}

	private Serializer(final ProtocolFactory factory)
	{
		this.protocol = factory.getProtocol(transport);
	}

	public final byte[] serialize(final Struct struct) throws SerialException
	{
		// Without this reset, each result would begin with the bytes of every earlier call on this
		// instance.
		buffer.reset();
		struct.write(protocol);
		return buffer.toByteArray();
	}
}
