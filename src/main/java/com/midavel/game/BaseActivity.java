/*
 * Android entry activity the games build on. onCreate reads build settings from a classpath
 * properties file, installs crash reporting outside debug mode, and sets up analytics,
 * preferences, a more-games link and a banner ad. It then builds the game loop from the subclass
 * and lays out the game view with the banner over it. Subclasses supply the loop, the tracking id
 * and resource release, and may adjust the AndroidConfig in configure. The preference accessors
 * and showAd, hideAd and showMore use objects that onCreate creates, so they must not run before
 * it.
 */
package com.midavel.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.midavel.ag.backends.android.AndroidApplication;
import com.midavel.ag.backends.android.AndroidConfig;
import com.midavel.ag.files.FileHandle;
import com.midavel.ag.util.AdBanner;
import com.midavel.ag.util.AppRater;
import com.midavel.ag.util.CrashReporter;
import com.midavel.ag.util.DeviceInfo;
import com.midavel.ag.util.MoreGamesLink;
import com.midavel.ag.service.PreferenceStore;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.io.File;
import java.io.InputStream;
import java.util.Properties;

public abstract class BaseActivity extends AndroidApplication {

	/**
	 * Starts true and stays true when game.properties is missing; once the file loads, a missing
	 * debug key parses as false.
	 */
	public static boolean debugMode = true;

	private PreferenceStore prefs;

	public MoreGamesLink moreGames;
	public GoogleAnalyticsTracker tracker;
	public AdBanner bannerAd;

	protected RelativeLayout rootLayout;
	public GameLoop loop;
	/**
	 * Stays unknown unless the properties file sets channel.name.
	 */
	public static String channelName = "unknown";
	protected String getAdUnitId()
	{
		return "YOUR_PUBLISHER_ID";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// get build info
		try {
			// Resolves to /game.properties at the classpath root; backslashes become slashes for
			// the resource lookup.
			String path = new File("game.properties").getPath().replace('\\', '/');
			InputStream file = FileHandle.class.getResourceAsStream("/" + path);
			if (file != null) {
				Properties buildProps = new Properties();
				try {
					buildProps.load(file);
				} finally {
					file.close();
				}
				debugMode = Boolean.parseBoolean(buildProps.getProperty("debug"));
				channelName = buildProps.getProperty("channel.name",channelName);
			}
		} catch (Exception e) {
			// Any failure while reading the file is only printed, and the defaults above stay in
			// effect.
			e.printStackTrace(System.err);
		}

		if(!debugMode)
		{
			CrashReporter crashReporter = new CrashReporter();
			crashReporter.install(this);
		}

		tracker = GoogleAnalyticsTracker.getInstance();
		// start the tracker
		tracker.start(getTrackingId(), this);
		tracker.trackPageView("/on_create");

		prefs = new PreferenceStore(this);

	    moreGames = new MoreGamesLink(this, "m.games.example");

	    bannerAd = new AdBanner(this, getAdUnitId());
	    
	    AndroidConfig config = new AndroidConfig();
	    config.touchSleepTime = 50;
	    config.useGL20 = false;
	    config.useMultiTouch = false;
	    
	    // configure runs after these defaults are set, so a subclass can override them before the
	    // loop and view are built.
	    configure(config);
	    loop = createLoop();
	    
		View gameView = createGameView(loop, config);
		gameView.setKeepScreenOn(true); // don't turn off when idle		
		// Must stay before addContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		RelativeLayout layout = new RelativeLayout(this);
		addContentView(layout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		layout.addView(gameView, new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Added after the game view, so the banner draws over it at the bottom-right corner.
		View admobView = bannerAd.getView();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		layout.addView(admobView, params);
		rootLayout = layout;
		
		// The count is incremented and then read back; the download event below fires only when
		// the stored value reads back as 1.
		int runCounter = getInt("KEY_RUN_COUNT");
		putValue("KEY_RUN_COUNT", runCounter+1);

		if(getInt("KEY_RUN_COUNT") == 1)
		{
			tracker.a(channelName, "download", DeviceInfo.getVersionName(this));
		}

		AppRater.recordRun(this);

	}
	
	/**
	 * Override to configure android options
	 */
	protected void configure(AndroidConfig config)
	{		
		
	}
	
	protected abstract GameLoop createLoop();

	@Override
	protected void onDestroy() {
		// All cleanup shares one try, so an exception skips the remaining steps, but
		// super.onDestroy still runs.
		try{
			if (prefs != null) prefs.close();
			releaseResources();
			AppRater.dismissDialog();
			tracker.b();
			tracker.d();
		}catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
		super.onDestroy();
	}

	protected abstract void releaseResources();	
	protected abstract String getTrackingId();
	   
	
    public final void showMore()
    {
    	tracker.trackPageView("/more");
    	moreGames.openMoreGames();
    }
    
    public final void showAd()
    {
    	bannerAd.show();    	
    }
    
    public final void hideAd()
    {
    	bannerAd.hide();
    }
    
    
    public final void refreshUi()
    {
    	runOnUiThread(uiTask);
    }
    
    /**
     * Created once with the activity; refreshUi posts this same instance to the UI thread on every
     * call.
     */
    Runnable uiTask = new RefreshUiTask(this);
    
    /**
     * These accessors delegate to prefs, which onCreate creates and onDestroy closes.
     */
    public final int getInt(String key)
    {
    	return prefs.getInt(key);
    }
    
    public final long getLong(String key)
    {
    	return prefs.getLong(key);
    }
    
    public final String getString(String key)
    {
    	return prefs.getString(key);
    }
    
    public final void putValue(String key, Object value)
    {
    	prefs.put(key, value);
    }
}
