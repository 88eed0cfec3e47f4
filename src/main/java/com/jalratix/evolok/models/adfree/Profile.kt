/*
 * Holds one untyped value, bound to a JSON key named any.
 */
package com.jalratix.evolok.models.adfree

data class Profile(
	val any: Any? = null
)
