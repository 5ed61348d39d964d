/*
 * Subclasses FileProvider without adding members, so it inherits all of FileProvider's content-URI
 * behaviour for files.
 */
package com.alvarex.sxly.ar.sxlyar.util;

import androidx.core.content.FileProvider;

public class ArProvider extends FileProvider {
}
