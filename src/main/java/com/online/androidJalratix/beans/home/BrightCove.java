/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.online.AndroidJalratix.beans.home;

public class BrightCove {

}
