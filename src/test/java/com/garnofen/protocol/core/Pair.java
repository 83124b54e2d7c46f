/*
 * Gives tests a two-field union: fieldForId inverts Field.readShort and returns null for any id
 * other than 1 or 2, and readValue reads a short only when the id maps to a field, so an unknown
 * id consumes no bytes and yields null.
 */
package com.garnofen.protocol.core;

import com.garnofen.protocol.core.protocol.FieldDesc;
import com.garnofen.protocol.core.protocol.ProtocolChannel;
import com.garnofen.protocol.core.protocol.StructDesc;

/** Test union of two short fields with ids 1 and 2. */
public class Pair extends Union<Pair, Pair.Field> {

	enum Field implements Protocol {
		LEFT, RIGHT;

		public short readShort() {
			// LEFT is ordinal 0 so id 1, RIGHT id 2; reordering the constants changes the ids
			// written.
			return (short) (ordinal() + 1);
		}
	}

	Pair() {}

	Pair(Field field, int value) {
		setField = field;
		this.value = (short) value;
	}

	public StructDesc getStructDesc() {
		return new StructDesc("Pair");
	}

	public FieldDesc getFieldDesc(Field f) {
		return new FieldDesc(f.name().toLowerCase(), (byte) 6, f.readShort());
	}

	public Field fieldForId(short id) {
		return id == 1 ? Field.LEFT : id == 2 ? Field.RIGHT : null;
	}

	public Object readValue(ProtocolChannel c, FieldDesc f) throws SerialException {
		return readValue(c, f.id);
	}

	public Object readValue(ProtocolChannel c, short id) throws SerialException {
		return fieldForId(id) == null ? null : c.readShort();
	}

	public void readFields(ProtocolChannel c) throws SerialException {
		value = c.readShort();
	}

	public void writeFields(ProtocolChannel c) throws SerialException {
		c.writeShort((Short) value);
	}
}
