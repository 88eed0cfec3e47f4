/*
 * Subclasses FileProvider without changes, giving it a distinct class name.
 */
package com.renvofen.election.activity;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
