/*
 * Compares DeviceInfo's kernel version with the release field read from /proc/version.
 */
package com.midavel.ag.util;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

	@Test
	public void kernelVersionStartsWithTheRelease() throws IOException {
		String version = DeviceInfo.getKernelVersion();
		// When DeviceInfo reports Unavailable, the test checks nothing.
		if (version.equals("Unavailable")) return;
		String line;
		try (BufferedReader reader = new BufferedReader(new FileReader("/proc/version"))) {
			line = reader.readLine();
		}
		// In a line of the form "Linux version <release> ...", the third whitespace-separated
		// field is the release.
		String release = line.split("\\s+")[2];
		// The release must be followed by a newline in the returned text.
		assertTrue(version, version.startsWith(release + "\n"));
	}
}
