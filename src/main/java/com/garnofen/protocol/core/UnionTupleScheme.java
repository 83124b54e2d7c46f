/*
 * Moves a union in its compact tuple form: read clears it, takes the id, and marks a field set
 * only when readValue returns a value, while write refuses a union that lacks either the field or
 * the value.
 */
package com.garnofen.protocol.core;

import com.garnofen.protocol.core.protocol.ProtocolChannel;
import com.garnofen.protocol.core.protocol.ProtocolStateException;
import com.garnofen.protocol.core.scheme.TupleScheme;

/**
 * Writes the set field's id as a short, then its value; no field header and no stop marker.
 */
final class UnionTupleScheme extends TupleScheme
{
	UnionTupleScheme() {}

	@Override
	public final void read(ProtocolChannel channel, Struct struct) throws SerialException {
		Union union = (Union)struct;
		// Cleared up front, so a null value or a throwing read leaves no earlier field or value
		// behind.
		union.setField = null;
		union.value = null;

		short id = channel.readShort();
		union.value = union.readValue(channel, id);
		if (union.value != null) {
			union.setField = union.fieldForId(id);
		}
	}

	@Override
	public final void write(ProtocolChannel channel, Struct struct) throws SerialException {
		Union union = (Union)struct;
		if ((union.setField == null) || (union.value == null)) {
			throw new ProtocolStateException("Cannot write a TUnion with no set value!");
		}

		channel.writeShort(union.setField.readShort());
		union.writeFields(channel);
	}
}
