package com.garnofen.protocol.core;

import com.garnofen.protocol.core.scheme.Scheme;
import com.garnofen.protocol.core.scheme.SchemeFactory;

/**
 * Hands out UnionTupleScheme, which writes a union without field headers.
 */
final class UnionTupleSchemeFactory implements SchemeFactory
{
	UnionTupleSchemeFactory() {}

	/**
	 * A new scheme per call, as in UnionSchemeFactory.
	 */
	@Override
	public final Scheme getScheme() {
		return new UnionTupleScheme();
	}
}
