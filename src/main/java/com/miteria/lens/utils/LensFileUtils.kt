/*
 * Holds file-listing helpers: filters that keep only visible regular files or visible directories,
 * and a comparator that orders files by name.
 */
package com.miteria.lens.utils

import java.io.File
import java.io.FileFilter
import java.util.Comparator
import java.util.Locale

object LensFileUtils {
    /**
     * A name that starts with a dot counts as hidden and is rejected.
     */
    private val nonHiddenFileFilter =
        FileFilter { f -> f.isFile && !f.name.startsWith(".") }
    private val nonHiddenDirFilter =
        FileFilter { f -> f.isDirectory && !f.name.startsWith(".") }
    /**
     * Both names are lowercased in the default locale before comparing, so case is ignored and
     * "a.txt" sorts before "B.txt".
     */
    private val fileNameComparator =
        Comparator<File> { o1, o2 -> o1.name.lowercase(Locale.getDefault()).compareTo(o2.name.lowercase(
            Locale.getDefault())) }
}
