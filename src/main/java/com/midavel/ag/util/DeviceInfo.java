/*
 * Static helpers that read device and app details: the app label from the app_name string
 * resource, the package version name, the kernel description from /proc/version and total RAM from
 * /proc/meminfo. getVersionName and the two /proc readers return "?", "Unavailable" or -1 on the
 * errors they catch.
 */
package com.midavel.ag.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>
 * 设备信息，能获取当前应用可见名称、当前应用版本、当前设备内核版本，当前设备内存总量等信息
 * <p>
 * 
 */
public final class DeviceInfo {

	public static final String getAppName(Context context) {
		String pkgName = context.getPackageName();
		int id = context.getResources().getIdentifier("app_name", "string", pkgName);
		String name = context.getString(id);
		// Spaces become underscores, so a label "My Game" yields "My_Game" and the tag from
		// getAppVersionTag contains no spaces.
		name = name.replaceAll(" ", "_");
		return name;
	}

	/** 获取appname和版本信息，格式为 应用名_版本号，如app_1.7 */
	public static final String getAppVersionTag(Context context) {
		// For example, "My_Game" with version "1.3.0" gives "My_Game_1.3.0".
		return String.format("%s_%s", getAppName(context), getVersionName(context));
	}

	/** 获取应用版本号，如"1.3.0"*/
	public static final String getVersionName(Context context) {
		String version = "?";
		try {
			String pkgName = context.getPackageName();
			version = context.getPackageManager().getPackageInfo(pkgName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return version;
	}

	/** 获取当前设备内核版本 */
	public static final String getKernelVersion() {
		String res = "Unavailable";
		try {
			BufferedReader br = new BufferedReader(new FileReader("/proc/version"), 256);
			String line = null;
			try {
				line = br.readLine();
			} finally {
				br.close();
			}
			// Group 1 is the kernel release. Group 2 is the builder as user@host, with the host
			// cut at its first dot. Group 3 is the build number after the compiler bracket. Group
			// 4 is the rest of the line after an optional PREEMPT.
			String PROC_VERSION_REGEX = "\\w+\\s+\\w+\\s+([^\\s]+)\\s+\\(([^\\s@]+(?:@[^\\s.]+)?)[^)]*\\)\\s+\\([^)]+\\)\\s+([^\\s]+)\\s+(?:PREEMPT\\s+)?(.+)";
			Pattern p = Pattern.compile(PROC_VERSION_REGEX);
			Matcher m = p.matcher(line);
			if (!m.matches()) {
				Log.e("gamestudio", "Regex did not match on /proc/version: " + line);
			} else if (m.groupCount() < 4) {
				Log.e("gamestudio", "Regex match on /proc/version only returned " + m.groupCount() + " groups");
			} else {
				// The result has three lines: the release, then builder and build number, then the
				// remainder.
				res = (new StringBuilder(m.group(1))).append("\n").append(m.group(2)).append(" ").append(m.group(3))
						.append("\n").append(m.group(4)).toString();
			}
		} catch (IOException e) {
			Log.e("gamestudio", "IO Exception when getting kernel version for Device Info screen", e);
		}
		return res;
	}

	public static final int getTotalMemoryKb() {
		int num = -1;
		try {
			BufferedReader br = new BufferedReader(new FileReader("/proc/meminfo"), 1024);
			try {
				String line = br.readLine().trim();
				// Lines are skipped until the MemTotal entry.
				while (!line.startsWith("MemTotal")) {
					line = br.readLine().trim();
				}
				if (line.startsWith("MemTotal")) {
					String[] parts = line.split(":");
					line = parts[1].trim();
					String[] subparts = line.split(" ");
					// A line "MemTotal:   1024000 kB" is split at the colon into "1024000 kB", and
					// the number before the space is parsed.
					num = Integer.parseInt(subparts[0].trim());
				}
				// The finally block closes the reader even on this early return.
				return num;
			} finally {
				br.close();
			}
		} catch (Throwable e) {
			System.err.println("Throwable when getting mem info");
			e.printStackTrace(System.err);
		}
		return -1;
	}
}
