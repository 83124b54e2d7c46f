package com.garnofen.protocol.core.transport;

import com.garnofen.protocol.core.SerialException;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes to an OutputStream. An IOException is wrapped in a SerialException.
 */
public final class StreamTransport extends Transport {

	private final OutputStream out;

	public StreamTransport(OutputStream out) {
		this.out = out;
	}

	@Override
	public void write(byte[] buf) throws SerialException {
		try {
			// This class never flushes or closes the stream.
			out.write(buf);
		} catch (IOException e) {
			throw new SerialException(e);
		}
	}
}
