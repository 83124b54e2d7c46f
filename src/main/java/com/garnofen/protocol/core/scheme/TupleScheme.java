package com.garnofen.protocol.core.scheme;

/**
 * Compact format without field headers or stop marker.
 */
public abstract class TupleScheme implements Scheme {
}
