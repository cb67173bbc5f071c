/*
 * Final class with no members or constructors.
 */
package com.landavio.resources;

public final class Placeholders {
	
}
