/*
 * Declares an empty final class with no fields, constructors or methods of its own.
 */
package com.ralrovex.theme;

public final class WallpaperHelper {

}
