/*
 * Opens a browser on the host's "more" page, passing this app's package name as the f query
 * parameter. A missing browser is ignored silently. The constructor also builds a 16-character
 * random token from letters and digits.
 */
package com.midavel.ag.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.midavel.ag.math.MathUtils;

import java.util.Random;

/**
 * 应用推荐工具，可以打开推荐页面
 */
public final class MoreGamesLink {

	/**应用主机地址*/
	private String host;
	/**当前Activity*/
	private Activity activity;
	/**token*/
	private String token;
	private char[] randomBuf = new char[16];
	static final char[] ALPHANUMERIC = new char[62];
	static {
		// Filled once with a–z, then A–Z, then 0–9, 62 characters in all.
		int i = 0;
		for (int j = 0; j < 26; j++) {
			ALPHANUMERIC[i++] = (char) (97 + j);
		}
		for (int j = 0; j < 26; j++) {
			ALPHANUMERIC[i++] = (char) (65 + j);
		}
		for (int j = 0; j < 10; j++) {
			ALPHANUMERIC[i++] = (char) (48 + j);
		}
	}

	public MoreGamesLink(Activity activity, String host) {
		this.activity = activity;
		this.host = host;
		token = generateToken();
	}

	private String generateToken() {
		Random random = MathUtils.RANDOM;
		// Each of the 16 slots is drawn uniformly from the 62 characters, using the shared
		// MathUtils.RANDOM.
		for (int i = 0; i < randomBuf.length; i++) {
			randomBuf[i] = ALPHANUMERIC[random.nextInt(ALPHANUMERIC.length)];
		}
		return new String(randomBuf);
	}

	/**打开推荐web页面*/
	public final void openMoreGames() {
		Intent browse = new Intent(Intent.ACTION_VIEW);
		String url = String.format("http://%s/more?f=%s", host, activity.getPackageName());
		browse.setData(Uri.parse(url));
		try {
			activity.startActivity(browse);
		} catch (ActivityNotFoundException ignored) {
		}
	}
}
