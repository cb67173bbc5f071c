package com.landavio.resources.shared;

/**
 * Empty resource class.
 */
public final class PlaceholderIds {
}
