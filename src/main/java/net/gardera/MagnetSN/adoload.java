/*
 * Counts activity resumes in a static field, starts ad setup on a background thread and shows an
 * app open ad when the process comes to the foreground. It keeps the last started activity, unless
 * an ad is showing, so that onMoveToForeground has an activity to show or load into. A cached ad
 * is shown only if it was loaded less than four hours ago and adsDisabled is false; otherwise a
 * new load starts.
 */
package net.gardera.MagnetSN;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import callbacks.AppOpenCallback;
import callbacks.AppOpenHolder;

import com.google.android.gms.internal.ads.o6;

import java.util.Date;

import state.LifecycleState;

import tasks.AdInitTask;

public class adoload extends android.app.Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
	/**
	 * When true, a cached ad is not shown, though the callback is still attached.
	 */
	public static boolean adsDisabled;
	/**
	 * Incremented and persisted by Act.
	 */
	public static int resumeCount = 0;
	public AppOpenHolder appOpenHolder;

	public Activity currentActivity;

	@Override
	public final void onCreate() {
		super.onCreate();
		registerActivityLifecycleCallbacks(this);

		new Thread(new AdInitTask(this, 2)).start();

		// The process lifecycle delivers ON_START when the app as a whole comes to the foreground,
		// not for each activity.
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

		AppOpenHolder holder = new AppOpenHolder();
		holder.loadTime = 0L;
		holder.ad = null;
		holder.loading = false;
		holder.showing = false;
		appOpenHolder = holder;
	}


	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public void onMoveToForeground() {
		AppOpenHolder holder = appOpenHolder;
		Activity activity = currentActivity;
		LifecycleState state = new LifecycleState();
		if (! holder.showing) {
			// show the cached ad while it is younger than four hours, otherwise load a new one
			if (holder.ad != null
					&&
					(new Date()).getTime() - holder.loadTime < 4 * 60 * 60 * 1000) {
				o6 ad = holder.ad;

				AppOpenCallback callback = new AppOpenCallback(holder, state, activity);
				ad.b.h = callback;
				if (! adsDisabled) {
					// Set before the show call, so onActivityStarted leaves currentActivity
					// unchanged while it is true.
					holder.showing = true;
					ad.b(activity);
				}
			} else {
				// Reached with no cached ad, or with one loaded 14,400,000 ms (four hours) or more
				// ago.
				holder.load(activity);
			}
		}
	}

	@Override
	public final void onActivityCreated(Activity activity, Bundle bundle) {}

	@Override
	public final void onActivityDestroyed(Activity activity) {}

	@Override
	public final void onActivityPaused(Activity activity) {}

	@Override
	public final void onActivityResumed(Activity activity) {}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

	@Override
	public final void onActivityStarted(Activity activity) {
		// Skipped while an ad is showing, so the activity kept is the last one started before it.
		if (!appOpenHolder.showing) {
			currentActivity = activity;
		}
	}

	@Override
	public final void onActivityStopped(Activity activity) {}
}
