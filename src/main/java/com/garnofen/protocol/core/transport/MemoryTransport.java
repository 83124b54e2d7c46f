package com.garnofen.protocol.core.transport;

import com.garnofen.protocol.core.SerialException;

/**
 * Reads buffer from position up to endPosition. The caller sets the three fields.
 */
public final class MemoryTransport extends Transport {

	public byte[] buffer;
	public int position;
	public int endPosition;

	@Override
	public void read(byte[] buf) throws SerialException {
		// Checked before copying, so a short read throws and leaves position where it was.
		if (endPosition - position < buf.length) {
			throw new SerialException("Not enough bytes to read");
		}
		System.arraycopy(buffer, position, buf, 0, buf.length);
		position += buf.length;
	}
}
