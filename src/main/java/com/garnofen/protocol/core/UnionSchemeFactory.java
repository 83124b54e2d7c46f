package com.garnofen.protocol.core;

import com.garnofen.protocol.core.scheme.Scheme;
import com.garnofen.protocol.core.scheme.SchemeFactory;

final class UnionSchemeFactory implements SchemeFactory
{
	private UnionSchemeFactory() {}

	UnionSchemeFactory(byte b) {
		this();
	}

	/**
	 * A new scheme per call, so no state is shared between reads or writes.
	 */
	@Override
	public final Scheme getScheme() {
		return new UnionScheme((byte) 0);
	}
}
