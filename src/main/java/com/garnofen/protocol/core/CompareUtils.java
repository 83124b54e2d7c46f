/*
 * Gives a total ordering over mixed values. Lists, sets and maps compare first by size, then
 * element by element in order. Byte arrays compare by length, then byte by byte. Any other value
 * uses its own compareTo. Elements are compared through the shared ObjectComparator, which calls
 * back into these overloads, so nested collections recurse through this class. appendHex is a
 * separate display helper that writes a buffer's remaining bytes as spaced hex.
 */
package com.garnofen.protocol.core;

import java.nio.ByteBuffer;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

public final class CompareUtils {

  /**
   * Shared, stateless comparator used for elements, keys and values; it hands lists, sets, maps
   * and byte arrays back to the overloads here.
   */
  private static final Comparator comparator = new ObjectComparator();

  /**
   * Returns -1, 0 or 1 rather than a difference, so no subtraction can overflow.
   */
  private static int compareInts(int base, int comp) {
    if (base < comp) {
      return -1;
    } else if (comp < base) {
      return 1;
    }
    return 0;
  }

  public static int compare(Comparable c1, Comparable c2) {
    return c1.compareTo(c2);
  }

  /**
   * Size decides first, so a shorter list always sorts before a longer one whatever its elements;
   * e.g. [9] comes before [1, 2].
   */
  public static int compare(List l1, List l2) {
    int lastComparison = 0;

    // compare sizes
    lastComparison = compareInts(l1.size(), l2.size());
    if (lastComparison != 0)
      return lastComparison;

    // compare elements
    for (int i = 0; i < l1.size(); i++) {
      lastComparison = comparator.compare(l1.get(i), l2.get(i));
      if (lastComparison != 0)
        return lastComparison;
    }

    return lastComparison;
  }

  public static int compare(Map m1, Map m2) {
    int lastComparison = 0;
    
    // compare sizes
    lastComparison = compareInts(m1.size(), m2.size());
    if (lastComparison != 0)
      return lastComparison;
    
    // compare elements
    SortedMap sm1 = new TreeMap(comparator);
    sm1.putAll(m1);
    Iterator i1 = sm1.entrySet().iterator();
    
    SortedMap sm2 = new TreeMap(comparator);
    sm2.putAll(m2);
    Iterator i2 = sm2.entrySet().iterator();
    
    // Each step compares keys first and only then values, so the first differing key decides
    // before any value is looked at.
    while(i1.hasNext() && i2.hasNext()) {
      Map.Entry e1 = (Map.Entry)i1.next();
      Map.Entry e2 = (Map.Entry)i2.next();
      lastComparison = comparator.compare(e1.getKey(), e2.getKey());
      if (lastComparison != 0)
        return lastComparison;
      
      lastComparison = comparator.compare(e1.getValue(), e2.getValue());
      if (lastComparison != 0)
        return lastComparison;
    }
    
    return lastComparison;
  }

  public static int compare(Set s1, Set s2) {
    int lastComparison = 0;
    
    // compare sizes
    lastComparison = (compareInts(s1.size(), s2.size()));
    if (lastComparison != 0)
      return lastComparison;
    
    // compare elements
    SortedSet sm1 = new TreeSet(comparator);
    sm1.addAll(s1);
    Iterator i1 = sm1.iterator();
    
    SortedSet sm2 = new TreeSet(comparator);
    sm2.addAll(s2);
    Iterator i2 = sm2.iterator();
    
    while(i1.hasNext() && i2.hasNext()) {
      lastComparison = comparator.compare(i1.next(), i2.next());
      if (lastComparison != 0) 
        return lastComparison;
    }
    
    return lastComparison;
  }

  public static int compare(byte[] base, byte[] comp) {

    // compare lengths
    int lastComparison = compareInts(base.length, comp.length);
    if (lastComparison != 0)
      return lastComparison;

    // compare byte-by-byte
    for (int i = 0; i < base.length; i++) {
      if (base[i] < comp[i]) {
        return -1;
      } else if (comp[i] < base[i]) {
        return 1;
      }
    }
    
    return 0;
  }

  /**
   * Reads the bytes between position and limit straight from the backing array, offset by
   * arrayOffset, so the buffer needs an accessible array; its position is not moved.
   */
  public static void appendHex(ByteBuffer bb, StringBuilder sb) {

    byte[] base = bb.array();
    int begin = bb.arrayOffset() + bb.position();
    int end = bb.arrayOffset() + bb.limit();
    // Output is capped at 128 bytes; e.g. a buffer with 200 remaining bytes prints the first 128
    // followed by "...".
    int newEnd = end - begin > 128 ? begin + 128 : end;

    for (int i = begin; i < newEnd; i++) {
      if (i > begin) {
        sb.append(" ");
      }
      // OR-ing with 0x100 forces a third hex digit so substring(1) leaves exactly two, e.g. 0x0A
      // becomes 0x10A, then "10A", then "0A"; masking with 0x1ff drops the sign-extended bits of
      // negative bytes, so -1 gives "1FF" and then "FF".
      Integer val = (base[i] | 0x100) & 0x1ff; // tricky hack for 2-digit, zero-padded hex formatting
      sb.append(Integer.toHexString(val).toUpperCase().substring(1));
    }

    if (end != newEnd) {
      sb.append("...");
    }
  }

}
