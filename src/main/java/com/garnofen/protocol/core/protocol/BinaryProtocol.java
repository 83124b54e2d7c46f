package com.garnofen.protocol.core.protocol;

import com.garnofen.protocol.core.SerialException;
import com.garnofen.protocol.core.scheme.Scheme;
import com.garnofen.protocol.core.scheme.StandardScheme;
import com.garnofen.protocol.core.transport.Transport;

/**
 * Big-endian binary. A field begins with its type byte and its id as a short; a single 0 type
 * byte is the stop marker. Struct begin and end carry no bytes.
 */
public class BinaryProtocol implements ProtocolChannel {

	private final Transport transport;

	public BinaryProtocol(Transport transport) {
		this.transport = transport;
	}

	@Override
	public void readStructBegin() {}

	@Override
	public void readStructEnd() {}

	@Override
	public FieldDesc readFieldBegin() throws SerialException {
		// The name is left empty because these bytes carry no field names.
		byte[] type = new byte[1];
		transport.read(type);
		// The stop marker has no id.
		return new FieldDesc("", type[0], type[0] == 0 ? 0 : readShort());
	}

	@Override
	public short readShort() throws SerialException {
		byte[] b = new byte[2];
		transport.read(b);
		// The low byte is masked so its sign does not spread into the high byte. For example,
		// bytes FE D4 give -300.
		return (short) ((b[0] << 8) | (b[1] & 0xff));
	}

	@Override
	public void writeStructBegin() {}

	@Override
	public void writeStructEnd() {}

	@Override
	public void writeFieldBegin(FieldDesc field) throws SerialException {
		// Three bytes: the type, then the id high byte first. Id 2 with type 6 is written as 06 00
		// 02.
		transport.write(new byte[] {field.type, (byte) (field.id >> 8), (byte) field.id});
	}

	@Override
	public void writeFieldEnd() {}

	@Override
	public void writeFieldStop() throws SerialException {
		transport.write(new byte[] {0});
	}

	@Override
	public void writeShort(short value) throws SerialException {
		// High byte first, the order readShort expects.
		transport.write(new byte[] {(byte) (value >> 8), (byte) value});
	}

	@Override
	public Class<? extends Scheme> getScheme() {
		// Union picks its scheme by this class. Here it is the format with a header per field and
		// a stop marker.
		return StandardScheme.class;
	}

	/**
	 * Nothing to clear: the channel keeps no state between calls.
	 */
	@Override
	public void reset() {}
}
