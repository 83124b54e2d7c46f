/*
 * Standard encoding of a Union as a struct that carries exactly one field, followed by the stop
 * marker.
 */
package com.garnofen.protocol.core;

import com.garnofen.protocol.core.protocol.FieldDesc;
import com.garnofen.protocol.core.protocol.ProtocolChannel;
import com.garnofen.protocol.core.protocol.ProtocolStateException;
import com.garnofen.protocol.core.scheme.StandardScheme;

final class UnionScheme extends StandardScheme
{
	UnionScheme() {}

	@Override
	public final void read(ProtocolChannel channel, Struct struct) throws SerialException {
		Union union = (Union)struct;
		// Both fields are cleared first, so a read that yields no value leaves the union unset.
		union.setField = null;
		union.value = null;

		channel.readStructBegin();
		FieldDesc field = channel.readFieldBegin();
		union.value = union.readValue(channel, field);
		// setField is assigned only when the subclass returned a value, keeping setField and value
		// both set or both null.
		if (union.value != null) {
			union.setField = union.fieldForId(field.id);
		}
		// Consumes the header that follows the value, matching the writeFieldStop that write emits
		// after the field.
		channel.readFieldBegin();
		channel.readStructEnd();
	}

	@Override
	public final void write(ProtocolChannel channel, Struct struct) throws SerialException {
		Union union = (Union)struct;
		// Fails with ProtocolStateException before anything is written if either the field or its
		// value is missing.
		if ((union.setField == null) || (union.value == null)) {
			throw new ProtocolStateException("Cannot write a TUnion with no set value!");
		}

		union.getStructDesc();
		channel.writeStructBegin();
		FieldDesc field = union.getFieldDesc(union.setField);
		// Writes the field header from the set field's descriptor; the subclass then writes the
		// value itself.
		channel.writeFieldBegin(field);
		union.writeFields(channel);
		channel.writeFieldEnd();
		channel.writeFieldStop();
		channel.writeStructEnd();
	}
}
