package com.garnofen.protocol.core.protocol;

/**
 * Field header. Type 0 is the stop marker.
 */
public final class FieldDesc {

	/**
	 * Always empty when BinaryProtocol reads a header, since no names are sent.
	 */
	public final String name;
	public final byte type;
	public final short id;

	public FieldDesc(String name, byte type, short id) {
		this.name = name;
		this.type = type;
		this.id = id;
	}
}
