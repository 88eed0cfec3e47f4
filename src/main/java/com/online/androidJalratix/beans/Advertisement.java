/*
 * Empty class: declares no fields, constructors or methods beyond Object's.
 */
package com.online.AndroidJalratix.beans;

public class Advertisement {
}
