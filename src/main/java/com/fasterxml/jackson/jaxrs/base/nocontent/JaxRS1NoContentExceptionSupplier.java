/*
 * Declares an empty class implementing NoContentExceptionSupplier and adding no members.
 */
package com.fasterxml.jackson.jaxrs.base.nocontent;

import com.fasterxml.jackson.jaxrs.base.NoContentExceptionSupplier;

public class JaxRS1NoContentExceptionSupplier implements NoContentExceptionSupplier
{
}
