/*
 * Declares a final class with no members, holding no state or behavior.
 */
package com.landavio.memory;

public final class EmptyHolder {
}
