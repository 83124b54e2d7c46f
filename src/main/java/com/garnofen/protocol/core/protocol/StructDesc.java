/*
 * Carries only a struct's name, as Pair's getStructDesc supplies it.
 */
package com.garnofen.protocol.core.protocol;

public final class StructDesc {

	public final String name;

	public StructDesc(String name) {
		this.name = name;
	}
}
