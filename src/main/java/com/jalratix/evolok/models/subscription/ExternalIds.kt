/*
 * Empty class with no fields; instances compare by identity, not content.
 */
package com.jalratix.evolok.models.subscription

class ExternalIds
