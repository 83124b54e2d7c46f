/*
 * Supplies Union's standard scheme, building a new UnionScheme each time one is requested.
 */
package com.garnofen.protocol.core;

import com.garnofen.protocol.core.scheme.Scheme;
import com.garnofen.protocol.core.scheme.SchemeFactory;

final class UnionSchemeFactory implements SchemeFactory
{
	UnionSchemeFactory() {}

	@Override
	public final Scheme getScheme() {
		return new UnionScheme();
	}
}
