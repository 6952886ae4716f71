/*
 * Returns the text after the file name's last dot, or null if there is no dot.
 */
package com.solvorio.util;

import java.io.File;

public class FileUtils {
	
	public static String getExtension(File file) {
		return Strings.lastCharsFrom(".", file.getName());
	}

}
