/*
 * Wraps each given transport in a new BinaryProtocol channel on every call.
 */
package com.garnofen.protocol.core.protocol;

import com.garnofen.protocol.core.transport.Transport;

public final class BinaryProtocolFactory implements ProtocolFactory {

	@Override
	public ProtocolChannel getProtocol(Transport transport) {
		return new BinaryProtocol(transport);
	}
}
