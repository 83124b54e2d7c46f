/*
 * Round-trips Pair through Serializer and Deserializer in the default binary form and in a tuple
 * form, checking that an empty union is refused and that a failed read does not spoil the next
 * one.
 */
package com.garnofen.protocol.core;

import static org.junit.Assert.*;

import com.garnofen.protocol.core.protocol.*;
import com.garnofen.protocol.core.scheme.*;
import com.garnofen.protocol.core.transport.StreamTransport;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import org.junit.Test;

public class SerializerTest {

	@Test
	public void roundTripsEitherField() throws SerialException {
		for (Pair.Field f : Pair.Field.values()) {
			Pair u = new Pair();
			// -300 fills both bytes of the short and is negative, so a lost byte or sign would
			// show.
			new Deserializer().deserialize(u, new Serializer().serialize(new Pair(f, -300)));
			assertEquals(f, u.setField);
			assertEquals((short) -300, u.value);
		}
	}

	@Test(expected = ProtocolStateException.class)
	public void refusesEmptyUnion() throws SerialException {
		new Serializer().serialize(new Pair());
	}

	@Test
	public void shortBytesThrowAndDeserializerRecovers() throws SerialException {
		byte[] bytes = new Serializer().serialize(new Pair(Pair.Field.LEFT, 7));
		Deserializer d = new Deserializer();
		try {
			// One byte short of the full encoding must make the read throw.
			d.deserialize(new Pair(), Arrays.copyOf(bytes, bytes.length - 1));
			fail();
		} catch (SerialException expected) {}
		Pair u = new Pair();
		// The same Deserializer must read the full bytes after the failure, so nothing from the
		// failed call may carry over.
		d.deserialize(u, bytes);
		assertEquals((short) 7, u.value);
	}

	@Test
	public void tupleSchemeRoundTripsAndRefusesEmpty() throws SerialException {
		// Same binary bytes, but reporting TupleScheme.class steers the union to its tuple scheme.
		ProtocolFactory tuple = t -> new BinaryProtocol(t) {
			@Override
			public Class<? extends Scheme> getScheme() {
				return TupleScheme.class;
			}
		};
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ProtocolChannel ch = tuple.getProtocol(new StreamTransport(out));
		new Pair(Pair.Field.RIGHT, -300).write(ch);
		assertEquals(4, out.size()); // id and value only
		Pair u = new Pair();
		new Deserializer(tuple).deserialize(u, out.toByteArray());
		assertEquals(Pair.Field.RIGHT, u.setField);
		assertEquals((short) -300, u.value);
		try {
			new Pair().write(ch);
			fail();
		} catch (ProtocolStateException expected) {}
	}
}
