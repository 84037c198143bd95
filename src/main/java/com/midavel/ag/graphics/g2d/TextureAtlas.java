package com.midavel.ag.graphics.g2d;

import com.midavel.ag.files.FileHandle;
import com.midavel.ag.graphics.Texture;
import com.midavel.ag.graphics.TextureFilter;
import com.midavel.game.Engine2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Regions read from a pack file: after a blank line comes a page image name and its properties
 * (size: width, height), then each region's name followed by its xy, size, orig, offset and
 * index lines.
 */
public final class TextureAtlas {
	private final List<TextureRegion> regions = new ArrayList<TextureRegion>();

	public TextureAtlas(FileHandle packFile, TextureFilter minFilter, TextureFilter magFilter) {
		// Page images sit beside the pack file: "data/pack.atlas" gives "data/", and a path with
		// no slash gives "".
		String dir = packFile.path.substring(0, packFile.path.lastIndexOf('/') + 1);
		// The pack file is read as UTF-8.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(packFile.read(), "UTF-8"))) {
			Texture page = null;
			TextureRegion region = null;
			int pageWidth = 0, pageHeight = 0, x = 0, y = 0;
			// True at the start and after each blank line: the next line without a colon then
			// names a page.
			boolean newPage = true;
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				int colon = line.indexOf(':');
				if (line.length() == 0) {
					newPage = true;
				} else if (colon < 0 && newPage) {
					// A page takes the pack file's own file type.
					page = new Texture(Engine2.files.getFileHandle(dir + line, packFile.type));
					page.setFilter(minFilter, magFilter);
					// Cleared so the page's own size line sets the page size, not a region's.
					region = null;
					newPage = false;
				} else if (colon < 0) {
					// A region belongs to the page read last.
					region = new TextureRegion();
					region.texture = page;
					region.name = line;
					regions.add(region);
				} else {
					String key = line.substring(0, colon).trim();
					// "xy: 10, 20" gives key "xy" and values " 10" and " 20".
					String[] values = line.substring(colon + 1).split(",");
					int first = number(values, 0), second = number(values, 1);
					// Before a page's first region only size is read; any other page property is
					// skipped.
					if (region == null) {
						if (key.equals("size")) {
							pageWidth = first;
							pageHeight = second;
						}
					} else if (key.equals("xy")) {
						// xy has to come before size, which places the region with it.
						x = first;
						y = second;
					} else if (key.equals("size")) {
						region.regionWidth = first;
						region.regionHeight = second;
						// Page 256 wide, xy 64, size 32: u 0.25 and u2 0.375. A page without a
						// size line gives infinite or NaN coordinates.
						region.u = x / (float) pageWidth;
						region.v = y / (float) pageHeight;
						region.u2 = (x + first) / (float) pageWidth;
						region.v2 = (y + second) / (float) pageHeight;
					} else if (key.equals("orig")) {
						region.originalWidth = first;
						region.originalHeight = second;
					} else if (key.equals("offset")) {
						// Only the offset's x is kept.
						region.offsetX = first;
					} else if (key.equals("index")) {
						region.index = first;
					}
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("Error reading pack file: " + packFile.path, e);
		}
	}

	/** The i-th value as a whole number; 0 when it is missing or a word. */
	private static int number(String[] values, int i) {
		String value = i < values.length ? values[i].trim() : "";
		// "-3" gives -3; "+3", "1.5" or a word give 0. Digits beyond int range throw.
		return value.matches("-?\\d+") ? Integer.parseInt(value) : 0;
	}

	/** The first region of that name, or null. */
	public TextureRegion findRegion(String name) {
		for (TextureRegion region : regions) {
			// A linear search over every region.
			if (region.name.equals(name)) return region;
		}
		return null;
	}

	/** Every region of that name, in the order of their indexes. */
	public List<TextureRegion> findRegions(String name) {
		List<TextureRegion> found = new ArrayList<TextureRegion>();
		for (TextureRegion region : regions) {
			if (region.name.equals(name)) found.add(region);
		}
		// The sort is stable, so regions with equal indexes keep file order.
		found.sort(Comparator.comparingInt(region -> region.index));
		return found;
	}
}
