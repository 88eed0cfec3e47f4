/*
 * Empty class with no fields; instances compare only by identity.
 */
package com.jalratix.evolok.models.subscription

class Metadata
