/*
 * Copies a bundled asset to a file path. Files.copy does not overwrite, so an existing target,
 * like any other IOException, is only printed and the method returns normally.
 */
package com.mg.gamesdk.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

public class AssetsUtil {

	public static void copyFileWithAssets(final Context context, final String assetName, final String toPath) {
		try (InputStream in = context.getAssets().open(assetName)) {
			Files.copy(in, Paths.get(toPath));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
