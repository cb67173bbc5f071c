/*
 * Mutable pair of two int indexes, both starting at zero.
 */
package com.torlavia.util;

public final class IndexPair { 
	
	public int first = 0;
	
	public int second = 0;	
}
