/*
 * Compares any two values. Nulls sort first and equal each other. Lists, sets, maps and byte
 * arrays go to the matching CompareUtils overload, and anything else is cast to Comparable.
 */
package com.garnofen.protocol.core;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
final class ObjectComparator implements Comparator {

  ObjectComparator() {}

  @Override
  public final int compare(Object base, Object comp) {

    // handle null
    if (base == null && comp == null) {
      return 0;
    } else if (base == null) {
      return -1;
    } else if (comp == null) {
      return 1;
    }

    // handle collection types
    if (base instanceof List) {
      return CompareUtils.compare((List)base, (List)comp);
    } else if (base instanceof Set) {
      return CompareUtils.compare((Set)base, (Set)comp);
    } else if (base instanceof Map ) {
      return CompareUtils.compare((Map)base, (Map)comp);
    }

    // handle byte arrays
    if (base instanceof byte[]) {
      return CompareUtils.compare((byte[])base, (byte[])comp);
    }
    
    // handle all other Comparable types
    return CompareUtils.compare((Comparable)base, (Comparable)comp);
  }

}
