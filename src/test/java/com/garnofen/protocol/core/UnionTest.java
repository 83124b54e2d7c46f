/*
 * Pins Union.toString: field name and value, nothing after the name when empty, and ByteBuffer
 * values as upper-case hex cut at 128 bytes with "...".
 */
package com.garnofen.protocol.core;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.util.Collections;
import org.junit.Test;

public class UnionTest {

	@Test
	public void toStringShowsFieldValueAndCutHex() {
		assertEquals("<Pair left:5>", new Pair(Pair.Field.LEFT, 5).toString());
		assertEquals("<Pair >", new Pair().toString());
		Pair u = new Pair(Pair.Field.RIGHT, 0);
		u.value = ByteBuffer.wrap(new byte[] {10, -1});
		assertEquals("<Pair right:0A FF>", u.toString());
		// 129 bytes, one past the cut.
		u.value = ByteBuffer.wrap(new byte[129]);
		assertEquals("<Pair right:" + String.join(" ", Collections.nCopies(128, "00")) + "...>",
				u.toString());
	}
}
