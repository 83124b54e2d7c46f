/*
 * Base for tagged unions that hold one value plus the field that identifies it. read and write
 * pick a scheme from the static map using the class the channel reports from getScheme. The scheme
 * does the framing and calls back into the subclass through readValue, fieldForId, getFieldDesc
 * and writeFields. toString prints the set field's name and value, showing ByteBuffer values as
 * hex.
 */
package com.garnofen.protocol.core;

import com.garnofen.protocol.core.protocol.FieldDesc;
import com.garnofen.protocol.core.protocol.ProtocolChannel;
import com.garnofen.protocol.core.protocol.StructDesc;
import com.garnofen.protocol.core.scheme.Scheme;
import com.garnofen.protocol.core.scheme.SchemeFactory;
import com.garnofen.protocol.core.scheme.StandardScheme;
import com.garnofen.protocol.core.scheme.TupleScheme;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public abstract class Union<T extends Union<?, ?>, F extends Protocol>
		implements Struct<T, F> {

	/**
	 * setField and value are meant to be set together; the standard scheme clears both before
	 * reading and refuses to write unless both are set.
	 */
	public F setField;
	public Object value;
	/**
	 * Built once when the class loads, mapping each scheme class to its factory; a channel
	 * reporting any other class gets null here, and read or write then fails with a
	 * NullPointerException.
	 */
	private static final Map<Class<? extends Scheme>, SchemeFactory> schemeMap;
	static {
		schemeMap = new HashMap<>();
		schemeMap.put(StandardScheme.class, new UnionSchemeFactory());
		schemeMap.put(TupleScheme.class, new UnionTupleSchemeFactory());
	}

	public Union() {
		this.setField = null;
		this.value = null;
	}

	public abstract StructDesc getStructDesc();

	public abstract FieldDesc getFieldDesc(F field);

	public abstract F fieldForId(short id);

	public abstract Object readValue(ProtocolChannel channel,
			FieldDesc field) throws SerialException;

	public abstract Object readValue(ProtocolChannel channel,
			short id) throws SerialException;

	@Override
	public final void read(ProtocolChannel channel) throws SerialException {
		// The scheme is fetched from its factory on every call and handed this union to fill in.
		schemeMap.get(channel.getScheme()).getScheme().read(channel, this);
	}

	@Override
	public final void write(ProtocolChannel channel) throws SerialException {
		schemeMap.get(channel.getScheme()).getScheme().write(channel, this);
	}

	public abstract void readFields(ProtocolChannel channel)
			throws SerialException;

	public abstract void writeFields(ProtocolChannel channel)
			throws SerialException;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("<");
		builder.append(getClass().getSimpleName());
		builder.append(" ");
		// An unset union prints only its class name, e.g. "<MyUnion >".
		if (this.setField != null) {
			Object currentValue = this.value;
			FieldDesc field = getFieldDesc(this.setField);
			builder.append(field.name);
			builder.append(":");
			// ByteBuffer values go through appendHex, so at most 128 bytes appear and the buffer's
			// position stays put.
			if ((currentValue instanceof ByteBuffer)) {
				CompareUtils.appendHex((ByteBuffer) currentValue,
						builder);
			} else {
				builder.append(currentValue.toString());
			}
		}
		builder.append(">");
		return builder.toString();
	}
}
