/*
 * Copies one file to another path without overwriting; any IOException, including one for an
 * existing target, is printed and swallowed.
 */
package com.mg.gamesdk.utils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FileUtil {

	public static void copyFile(final String from, final String to) {
		try {
			Files.copy(Paths.get(from), Paths.get(to));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
