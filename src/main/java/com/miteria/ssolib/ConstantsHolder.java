/*
 * Declares an empty final class with no fields or methods.
 */
package com.miteria.ssolib;

public final class ConstantsHolder {
}
