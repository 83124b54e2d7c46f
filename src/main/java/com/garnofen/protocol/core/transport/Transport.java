package com.garnofen.protocol.core.transport;

import com.garnofen.protocol.core.SerialException;

/**
 * Byte source or sink under a channel. Each subclass overrides the direction it supports.
 */
public abstract class Transport {

	/**
	 * Fills the whole of buf, or throws.
	 */
	public void read(byte[] buf) throws SerialException {
		// This default is what a write-only transport, such as StreamTransport, inherits.
		throw new SerialException("Transport cannot read");
	}

	public void write(byte[] buf) throws SerialException {
		throw new SerialException("Transport cannot write");
	}
}
