/*
 * Declares an empty public interface with no methods to implement.
 */
package com.fasterxml.jackson.jaxrs.base;

public interface NoContentExceptionSupplier
{
}
