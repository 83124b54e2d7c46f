package com.garnofen.protocol.core.scheme;

/**
 * Format where each field carries its header and a stop marker ends the struct.
 */
public abstract class StandardScheme implements Scheme {
}
