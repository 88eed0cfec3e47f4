/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.online.androidJalratix.utils;

public class JalratixAppUpdateManager {
}
