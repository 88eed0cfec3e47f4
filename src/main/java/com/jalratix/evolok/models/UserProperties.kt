package com.jalratix.evolok.models

/**
 * Declares an empty class with no properties, constructor parameters or methods.
 */
class UserProperties
