/*
 * Process-wide uncaught-exception handler that turns a crash into a pre-filled e-mail holding the
 * app version tag, the channel, device details and the stack trace. install must run first,
 * because it supplies the Context that uncaughtException uses to start the mail activity.
 */
package com.midavel.ag.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.midavel.game.BaseActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashReporter implements Thread.UncaughtExceptionHandler {

	public static final String TAG = CrashReporter.class.getName();
	private Thread.UncaughtExceptionHandler defaultHandler;
	private Context context;
	private static final Uri supportUri = Uri.parse("mailto:support@mail.example");

	/** Installs this CrashReporter in place of the default exception handler */
	public final void install(Context context) {
		this.context = context;
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		// Skipping when a CrashReporter is already installed keeps defaultHandler from pointing at
		// a reporter, which would hand the crash straight back into this path.
		if (!(current instanceof CrashReporter)) {
			defaultHandler = current;
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		// Collect stack traces
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		String callStack = sw.toString();
		// Open an e-mail with the crash report
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		intent.setData(supportUri);
		String title = String.format("Error Report for %s from %s", DeviceInfo.getAppVersionTag(context), BaseActivity.channelName);
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		StringBuilder content = new StringBuilder();
		content.append("Sorry for the crash just now.");
		content.append("\n");
		content.append("Please send us this email for fixing the problem.");
		content.append("\n\n");
		String deviceInfo = String.format("Device: %s\nFirmware: %s\nKernel: %s\nBuild: %s\n\n", Build.MODEL,
				Build.VERSION.RELEASE, DeviceInfo.getKernelVersion(), Build.DISPLAY);
		content.append(deviceInfo);
		content.append(callStack);
		intent.putExtra(Intent.EXTRA_TEXT, content.toString());
		// If a mail app starts, the process exits at once. When none is found, the crash passes to
		// the handler that was in place before install.
		try {
			context.startActivity(intent);
			System.exit(0);
		} catch (ActivityNotFoundException ex) {
		}
		defaultHandler.uncaughtException(t, e);
	}

}
