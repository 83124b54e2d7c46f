/*
 * Builds the channel that reads or writes over one given transport.
 */
package com.garnofen.protocol.core.protocol;

import com.garnofen.protocol.core.transport.Transport;

public interface ProtocolFactory {

	ProtocolChannel getProtocol(Transport transport);
}
