/*
 * Writes a two-page pack into a temporary folder, loads it into a TextureAtlas, and checks region
 * sizes, offsets, indexes, texture coordinates, page files and lookup by name. File handles are
 * made against that folder, so no real assets are needed.
 */
package com.midavel.ag.graphics.g2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.midavel.ag.files.FileHandle;
import com.midavel.ag.graphics.TextureFilter;
import com.midavel.game.Engine2;
import com.midavel.game.FileResolver;
import com.midavel.game.FileType;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.List;

public class TextureAtlasTest {
	/**
	 * Each page begins after a blank line with its image name and pixel size; indented lines under
	 * a region name give its place, size, original size, offset and index. Two fish share a name,
	 * with indexes 2 and 0.
	 */
	private static final String PACK = "\npage.png\nsize: 64,32\nformat: RGBA8888\nfilter: Nearest,Nearest\nrepeat: none\n"
			+ "fish\n  rotate: false\n  xy: 16, 8\n  size: 8, 4\n  orig: 10, 6\n  offset: 1, 2\n  index: 2\n"
			+ "fish\n  rotate: false\n  xy: 0, 0\n  size: 16, 16\n  orig: 16, 16\n  offset: 0, 0\n  index: 0\n"
			+ "\nother.png\nsize: 32,32\n"
			+ "bomb\n  xy: 8, 16\n  size: 8, 8\n  orig: 8, 8\n  offset: 0, 0\n  index: -1\n";

	@Rule
	public final TemporaryFolder folder = new TemporaryFolder();
	private TextureAtlas atlas;

	@Before
	public void read() throws Exception {
		File root = folder.getRoot();
		new File(root, "image").mkdir();
		// The pack sits in an image subfolder, so page files must be resolved relative to it.
		Files.write(new File(root, "image/pack").toPath(), PACK.getBytes("UTF-8"));
		// Only page handles are asked for: they are files of the pack's type in its folder.
		Engine2.files = (FileResolver) Proxy.newProxyInstance(FileResolver.class.getClassLoader(),
				new Class<?>[] { FileResolver.class },
				(proxy, method, args) -> new FileHandle((String) args[0], (FileType) args[1], null, root));
		// The filters passed here differ from the pack's Nearest line; no assertion depends on
		// either.
		atlas = new TextureAtlas(new FileHandle("image/pack", FileType.Local, null, root),
				TextureFilter.Linear, TextureFilter.Linear);
	}

	@Test
	public void regionsTakeTheirSizesOffsetsAndTextureCoordinates() {
		// findRegion gives the fish listed first, the one with index 2.
		TextureRegion fish = atlas.findRegion("fish");
		assertEquals(2, fish.index);
		assertEquals(8, fish.regionWidth);
		assertEquals(4, fish.regionHeight);
		assertEquals(10, fish.originalWidth);
		assertEquals(6, fish.originalHeight);
		assertEquals(1, fish.offsetX, 0);
		// Coordinates are divided by the 64 by 32 page: u = 16/64, v = 8/32, u2 = (16 + 8)/64 and
		// v2 = (8 + 4)/32.
		assertEquals(16 / 64f, fish.getU(), 1e-6f);
		assertEquals(8 / 32f, fish.getV(), 1e-6f);
		assertEquals(24 / 64f, fish.getU2(), 1e-6f);
		assertEquals(12 / 32f, fish.getV2(), 1e-6f);
		// The page path joins the pack's folder to the page name and keeps the pack's file type.
		assertEquals("image/page.png", fish.getTexture().file.path);
		assertEquals(FileType.Local, fish.getTexture().file.type);

		// A blank line starts a new page with its own size.
		TextureRegion bomb = atlas.findRegion("bomb");
		assertEquals("image/other.png", bomb.getTexture().file.path);
		// Bomb is on the 32 by 32 page, so u = 8/32 and v2 = (16 + 8)/32.
		assertEquals(8 / 32f, bomb.getU(), 1e-6f);
		assertEquals(24 / 32f, bomb.getV2(), 1e-6f);
		// An unknown name gives null rather than throwing.
		assertNull(atlas.findRegion("none"));
	}

	@Test
	public void findRegionsSortsByIndex() {
		List<TextureRegion> fish = atlas.findRegions("fish");
		// Both fish come back ordered by index, and the index-2 entry is the same object
		// findRegion returns.
		assertEquals(2, fish.size());
		assertEquals(0, fish.get(0).index);
		assertEquals(16, fish.get(0).regionWidth);
		assertSame(atlas.findRegion("fish"), fish.get(1));
	}
}
