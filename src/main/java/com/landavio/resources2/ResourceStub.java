package com.landavio.resources2;

/**
 * Empty resource class.
 */
public final class ResourceStub {
}
