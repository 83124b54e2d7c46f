/*
 * Checks ObjectComparator's ordering of lists, nulls, byte arrays, maps and sets, then
 * ShortStack's last-in-first-out order and BitUtils.isBitSet.
 */
package com.garnofen.protocol.core;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class CompareUtilsTest {

	private final ObjectComparator cmp = new ObjectComparator();

	@Test
	public void sizeFirstNullsFirstSignedBytes() {
		// List [9] sorts before [1, 2] though 9 > 1, so size is compared before elements.
		assertTrue(cmp.compare(Arrays.asList(9), Arrays.asList(1, 2)) < 0);
		assertTrue(cmp.compare(null, 1) < 0);
		assertTrue(cmp.compare(1, null) > 0);
		// (byte) 0x80 is -128, so it sorts below 0x7F (127): bytes compare signed.
		assertTrue(cmp.compare(new byte[] {(byte) 0x80}, new byte[] {0x7F}) < 0);
	}

	@Test
	public void mapsAndSetsCompareSorted() {
		Map<Integer, String> m1 = new LinkedHashMap<>(), m2 = new LinkedHashMap<>();
		m1.put(1, "a");
		m1.put(2, "b");
		m2.put(2, "b");
		m2.put(1, "a");
		assertEquals(0, cmp.compare(m1, m2));
		// Key 1 now maps to "c", and "a" < "c" makes m1 smaller.
		m2.put(1, "c");
		assertTrue(cmp.compare(m1, m2) < 0);
		Set<Integer> s = new LinkedHashSet<>(Arrays.asList(1, 2));
		assertEquals(0, cmp.compare(s, new LinkedHashSet<>(Arrays.asList(2, 1))));
		assertTrue(cmp.compare(s, new LinkedHashSet<>(Arrays.asList(3, 1))) < 0);
	}

	@Test
	public void shortStackGrowsAndBitUtils() {
		ShortStack s = new ShortStack();
		for (short i = 0; i < 20; i++) {
			s.push(i);
		}
		for (short i = 19; i >= 0; i--) {
			assertEquals(i, s.pop());
		}
		assertTrue(BitUtils.isBitSet((byte) 0x85, 7));
		assertFalse(BitUtils.isBitSet((byte) 0x85, 1));
	}
}
