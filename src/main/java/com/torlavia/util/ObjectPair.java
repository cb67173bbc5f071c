/*
 * Immutable pair of two objects compared slot by slot, where two nulls count as equal.
 */
package com.torlavia.util;

public final class ObjectPair {

	public final Object first;
	public final Object second;
	
	public ObjectPair(Object f, Object s) {
		first = f;
		second = s;
	}
	
	@Override
	public final boolean equals(Object obj) {
		boolean result = false;
		if(obj != null && obj instanceof ObjectPair) {
			ObjectPair p = (ObjectPair) obj;
			// For each slot, the first two tests reject a null on one side only, so equals runs
			// only on a non-null slot.
			if((first ==  null || p.first != null) &&
			   (first != null || p.first == null) &&
			   (first == null && p.first == null || first.equals(p.first)) &&
			   (second ==  null || p.second != null) &&
			   (second != null || p.second == null) &&
			   (second == null && p.second == null || second.equals(p.second)))
				result = true;
		}
		return result;
	}

	@Override
	public final int hashCode() {
		// Slot hashes (0 for null) are joined as decimal text and that text is hashed: 12 and 3
		// give "123", as do 1 and 23.
		String hashbase = new StringBuilder(128).
				append(String.valueOf(first == null ? 0 : first.hashCode())).
				append(String.valueOf(second == null ? 0 : second.hashCode())).toString();
		
		return hashbase.hashCode();
	}
}
