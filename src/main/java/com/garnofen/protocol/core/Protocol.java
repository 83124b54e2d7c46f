/*
 * Declares one short read; Struct and Union use it as the bound of their field type parameter.
 */
package com.garnofen.protocol.core;

public interface Protocol {

  public short readShort();

}
