/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.online.AndroidJalratix.beans;

public class CustomFeedAuthenicator {}
