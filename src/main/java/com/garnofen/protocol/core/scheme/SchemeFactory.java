/*
 * Supplies a Scheme; UnionTupleSchemeFactory returns a new one each call.
 */
package com.garnofen.protocol.core.scheme;

public interface SchemeFactory {

	Scheme getScheme();
}
