/*
 * A growable stack of shorts held in an array that starts with 15 slots and doubles when full.
 */
package com.garnofen.protocol.core;

public final class ShortStack {

  private short[] vector = new short[15];

  /**
   * Index of the top element; -1 means empty, and pop on an empty stack reads index -1 and throws.
   */
  public int top = -1;

  public final short pop() {
    return vector[top--];
  }

  public final void push(short pushed) {
    // Grows only when every slot is used; e.g. pushing a 16th value copies the 15 values into a
    // 30-slot array.
    if (vector.length == top + 1) {
      short[] new_vector = new short[vector.length*2];
      System.arraycopy(vector, 0, new_vector, 0, vector.length);
      vector = new_vector;
    }
    vector[++top] = pushed;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("<ShortStack vector:[");
    // Prints every slot, including stale values above top, and wraps the top slot in >> and <<.
    for (int i = 0; i < vector.length; ++i) {
      if (i != 0) {
        sb.append(" ");
      }
      if (i == top) {
        sb.append(">>");
      }
      sb.append(vector[i]);
      if (i == top) {
        sb.append("<<");
      }
    }
    sb.append("]>");
    return sb.toString();
  }

}
