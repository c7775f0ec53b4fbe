// Core library replacement (written here from its callers): fetches the files listed in
// <root><mod>/<folder>/files.txt into ./<mod>/<folder>/. The root is the system property
// guffcore.downloads (default https://books.example/Mods/); a failed download is printed.
package com.teltavel.guffcore.utility;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class Downloader {
	private final String mod;
	private final String folder;

	public Downloader(String mod, String folder) {
		this.mod = mod;
		this.folder = folder;
	}

	public void download() {
		String base = System.getProperty("guffcore.downloads", "https://books.example/Mods/") + escape(mod + "/" + folder + "/");
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(base + "files.txt").openStream(), StandardCharsets.UTF_8))) {
			String name;
			while ((name = reader.readLine()) != null) {
				if (name.trim().isEmpty()) continue;
				File out = new File("./" + mod + "/" + folder + "/" + name.trim());
				out.getParentFile().mkdirs();
				try (InputStream in = new URL(base + escape(name.trim())).openStream()) {
					Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
					System.out.println("Downloaded " + out);
				} catch (Exception e) {
					System.err.println("Could not download " + name + ": " + e);
				}
			}
		} catch (Exception e) {
			System.err.println("Could not download " + base + ": " + e);
		}
	}

	private static String escape(String path) {
		return path.replace(" ", "%20");
	}
}
