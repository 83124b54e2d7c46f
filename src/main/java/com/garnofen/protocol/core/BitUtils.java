/*
 * Tests a single bit of a byte by masking it with 1 shifted left by the bit index. For example,
 * bit 3 of 0x08 is set.
 */
package com.garnofen.protocol.core;

public final class BitUtils {

  public static final boolean isBitSet(byte b, int bit) {
    return (b & (1 << bit)) != 0;
  }

}
