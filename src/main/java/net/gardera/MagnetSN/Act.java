/*
 * Shows the magnetic field along the device's z axis and, after a touch, labels a change as S or N
 * against the value captured at that touch. onCreate builds the views and an anchored adaptive
 * banner. onResume requests a consent update, may start ad loading, colours the views for day or
 * night and registers the sensor listener. onPause unregisters the listener and writes counters
 * and the checkbox state to preferences. onTouchEvent sets the reference that onSensorChanged
 * measures against, and the checkbox inverts both the displayed sign and the pole labels.
 */
package net.gardera.MagnetSN;

import adclient.AdViewCore;
import adclient.MobileAdsInitializer;

import ads.AdRequestWrapper;
import ads.BannerSize;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import banner.BannerAdView;

import callbacks.ActivityCallback;
import callbacks.AdListenerEvent;
import callbacks.ButtonClickListener;
import callbacks.ConsentFailureListener;
import callbacks.ExtraAdLoadCallback;
import callbacks.InterstitialListener;

import collection.ListenerIterator;

import com.google.android.gms.internal.ads.Pe;
import com.google.android.gms.internal.ads.kd;

import consent.ConsentRequestParams;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import loader.BannerLoader;

import sdk.AdRequestBuilder;
import sdk.AdSdkProvider;
import sdk.ConsentManager;

import ui.AdCache;

import util.AdListenerRegistry;

public class Act extends Activity implements SensorEventListener{
    /**
     * Last displayed reading: the z value minus the reference, negated when the checkbox is
     * checked.
     */
    public double delta;
    public SharedPreferences.Editor editor;
    public TextView typeLabel, unitLabel, notifyLabel, symbolLabel, valueLabel;
    public CheckBox checkBox;
    public SensorManager sensorManager;
    /**
     * Three-element arrays indexed like the sensor axes; the shown code reads and writes only
     * index 2, the z axis.
     */
    public double[] rawValues;
    public double[] currentValues;
    public double[] referenceValues;
    public NumberFormat numberFormat;
    public BannerAdView bannerAd;
    public LinearLayout adLayout;
    public InterstitialListener interstitialListener;
    public adoload app;
    /**
     * Stays false until the first ACTION_DOWN; until then onSensorChanged updates the reading but
     * never changes the pole symbol.
     */
    public boolean touched = false;
    public LinearLayout root_layout;
    public int darkColor, lightColor, backgroundColor, textColor;

    public SharedPreferences _prefs;



	public final String PUBLISHER_ID = "pub-XXXXXXXXXXXXXXXX";
	public final String AID = "XXXXXXXXXX";
	public final String CFI = "";
	public final String GID = "YYYYYYYYYY";
	public final String PPX= "https://app.example/ppx";
	public AdRequestWrapper interstitialAdRequest;
	public AdRequestWrapper adRequest;
    public kd mInterstitialAd;
    public ConsentManager consentManager;
    public ConsentRequestParams consentParams;
    public View contentView;
    /**
     * Recreated on every onResume, so loadAds runs its body at most once per resume.
     */
    public AtomicBoolean adsLoadStarted;
    public Button getMore2;
    public Button getMore3;

    /**
     * Persisted as "rcnt"; while it is above zero the ad layout is hidden and loadAds requests
     * nothing, and each resume lowers it by one.
     */
    public int launchCount=0;
    public final int ratingThreshold=8;



	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act);
        // Activity-private preferences hold "rvc", "rcnt" and "cb", all written back in onPause;
        // "rvw" is only read, in onResume.
        this._prefs = getPreferences(MODE_PRIVATE);
        this.editor = this._prefs.edit();

        this.app = ((adoload) getApplication());
		// resumeCount is static on the application class, so restoring it here lets the count
		// survive process restarts.
		adoload.resumeCount=this._prefs.getInt("rvc",0);
		this.launchCount = this._prefs.getInt("rcnt",0);

        // follow the system day/night setting and apply it to every registered entry
        if (AdCache.nightMode != -1) {
            // Reset before iterating so later calls skip this block; each entry is a WeakReference
            // whose target, null once collected, is passed to dispatch while AdCache.lock is held.
            AdCache.nightMode = -1;
            synchronized (AdCache.lock) {
                ListenerIterator iterator = new ListenerIterator(AdCache.entries);
                while (iterator.hasNext()) {
                    AdListenerRegistry.dispatch(((WeakReference) iterator.next()).get());
                }
            }
        }

        contentView = getLayoutInflater().inflate(R.layout.activity_act, null);
        contentView.setKeepScreenOn(true);
        setContentView(contentView);
        root_layout = findViewById(R.id.root_layout);
        lightColor = Color.rgb(238, 238, 238);
        darkColor = Color.rgb(17, 17, 17);
		/*create a view to be placed in the layout and give it an anchored adaptive ad size*/
		bannerAd = new BannerAdView(this);

		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		int widthPixels = displayMetrics.widthPixels; // Get the screen width in pixels

		int adWidth;
		// On API 30 and later the current window bounds replace the display width, so a windowed
		// or split-screen activity sizes the banner to its own width.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			Rect bounds = this.getWindowManager().getCurrentWindowMetrics().getBounds();
			widthPixels = bounds.width();
		}

		// Converted to dp, e.g. 1080 px at density 2.625 gives 411 dp after truncation.
		adWidth = (int) (widthPixels / displayMetrics.density);

		// screen height in dp, or -1 if it cannot be read
		Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
		int screenHeightDp;
		DisplayMetrics heightMetrics;
		if (resources != null && (heightMetrics = resources.getDisplayMetrics()) != null
				&& resources.getConfiguration() != null) {
			screenHeightDp = Math.round(heightMetrics.heightPixels / heightMetrics.density);
		} else {
			screenHeightDp = -1;
		}

		BannerSize adSize;
		if (screenHeightDp == -1) {
			adSize = BannerSize.INVALID;
		} else {
			// at most 15% of the screen height, never above 90 or below 50
			int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
			int height;
			// Width bands pick the height: above 655 scale 728x90, 633 to 655 fixed 81, 527 to 632
			// scale 468x60, 433 to 526 fixed 68, otherwise scale 320x50. E.g. 411 dp wide on an
			// 830 dp screen: 411/320*50 rounds to 64, the cap is min(90, 125) = 90, so the size is
			// 411x64.
			if (adWidth > 655) {
				height = Math.round(adWidth / 728.0F * 90.0F);
			} else if (adWidth > 632) {
				height = 81;
			} else if (adWidth > 526) {
				height = Math.round(adWidth / 468.0F * 60.0F);
			} else if (adWidth > 432) {
				height = 68;
			} else {
				height = Math.round(adWidth / 320.0F * 50.0F);
			}
			// The floor of 50 is applied last, so on screens below 330 dp, where the 15% cap drops
			// under 50, the height is still 50.
			adSize = new BannerSize(adWidth, Math.max(Math.min(height, maxHeight), 50));
		}
		// Also set on INVALID when the screen height could not be read.
		adSize.anchored = true;

		bannerAd.setAdSize(adSize);

		// Ad unit IDs take the form ca-app-<publisher>/<unit>; loadAds builds the CFI and GID
		// units the same way.
		String adUnitId = "ca-app-" + PUBLISHER_ID + "/" + AID;
		AdViewCore core = bannerAd.core;
		if (core.adUnitId != null) {
			throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
		}
		core.adUnitId = adUnitId;

		bannerAd.setAdListener(new AdListenerEvent(1));

		//Place the ad in the LinearLayout
		adLayout = findViewById(R.id.adLayout);
		// Cleared first so the layout holds only this banner.
		adLayout.removeAllViews();
		adLayout.addView(bannerAd);
		/*end ad code*/

		super.findViewById(R.id.getMore1).setOnClickListener(new ButtonClickListener(this, 0));

		getMore2 = super.findViewById(R.id.getMore2);
		getMore2.setOnClickListener(new ButtonClickListener(this, 1));

		// getMore3 holds the adCancel button; onResume shows or hides it together with the ad
		// layout.
		getMore3 = super.findViewById(R.id.adCancel);
		getMore3.setOnClickListener(new ButtonClickListener(this, 2));

		// One fraction digit is always shown, e.g. 12.345 is displayed as 12.3 with the locale's
		// separator.
		this.numberFormat=NumberFormat.getInstance();
		numberFormat.setMaximumFractionDigits(1);
		numberFormat.setMinimumFractionDigits(1);
		this.sensorManager=(SensorManager) getSystemService(Context.SENSOR_SERVICE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		this.checkBox = findViewById(R.id.type);
		// Restored from "cb" before updateCheckLabel runs, so the notify text matches the saved
		// state.
		this.checkBox.setChecked(_prefs.getBoolean("cb",false));
		checkBox.setOnClickListener(new ButtonClickListener(this, 3));
		typeLabel=findViewById(R.id.type_is);
		unitLabel=findViewById(R.id.unit);
		unitLabel.setText(getString(R.string.unit));
        notifyLabel=findViewById(R.id.notify);
        updateCheckLabel();

		symbolLabel=findViewById(R.id.nsym);
		// Shows × until onSensorChanged sets a pole or the neutral ○.
		symbolLabel.setText("\u00d7");

		valueLabel=findViewById(R.id.value);

		rawValues=new double[3];
		currentValues=new double[3];
		referenceValues=new double[3];
		// The reference starts at zero, so before any touch the reading is the raw z value.
		referenceValues[0]=0.0;referenceValues[1]=0.0;referenceValues[2]=0.0;
	}

	@Override
	public final void onPause(){
		super.onPause();
		// Unregistered here and registered again in onResume, so readings arrive only while the
		// activity is in the foreground.
		this.sensorManager.unregisterListener(this);
	    editor.putInt("rcnt", launchCount);
		editor.putInt("rvc", adoload.resumeCount);
		editor.putBoolean("cb", this.checkBox.isChecked());
		// commit writes synchronously, so the values are stored before the activity can be killed.
		editor.commit();
	}

    @Override
	public final void onResume(){
		super.onResume();

		// Counts every resume; at 10 or more, unless "rvw" is true, getMore2 is shown.
		adoload.resumeCount++;

		adsLoadStarted=new AtomicBoolean(false);

		// request a consent information update in the background
		ConsentRequestParams paramsBuilder = new ConsentRequestParams();
		paramsBuilder.settings = null;
		consentParams = new ConsentRequestParams(paramsBuilder);
		consentManager = (ConsentManager) AdSdkProvider.getInstance(this).consentHolder.get();
		ActivityCallback onUpdated = new ActivityCallback(this);
		ConsentFailureListener onFailed = new ConsentFailureListener();
		// updating is set under the manager's lock before the request is posted to the SDK
		// executor, with ActivityCallback for success and ConsentFailureListener for failure.
		synchronized (consentManager.lock) {
			consentManager.updating = true;
		}
		consentManager.requestParams = consentParams;
		AdSdkProvider sdk = consentManager.sdk;
		sdk.executor.execute(new Pe(sdk, this, consentParams, onUpdated, onFailed));

		// E.g. a stored 3 becomes 2 and then 1, hiding ads for two resumes, and becomes 0 on the
		// third, which shows them.
		if (this.launchCount > 0) {
			this.launchCount--;
		}

		// Ads start now only if the manager already allows them; the decrement must run first,
		// since loadAds requests ads only at launchCount 0.
		if (consentManager.shouldLoadAds()) {
			loadAds();
		}

		int mode;
		mode=getResources().getConfiguration().uiMode;
		mode=mode & Configuration.UI_MODE_NIGHT_MASK;

		if (mode == Configuration.UI_MODE_NIGHT_YES)
		{
			backgroundColor=darkColor;
			textColor=lightColor;
		}
		else
		{
			backgroundColor=lightColor;
			textColor=darkColor;
		}

        this.root_layout.setBackgroundColor(backgroundColor);
        this.typeLabel.setTextColor(textColor);
		this.unitLabel.setTextColor(textColor);
		this.notifyLabel.setTextColor(textColor);
        this.valueLabel.setTextColor(textColor);
        this.symbolLabel.setTextColor(textColor);
        this.checkBox.setTextColor(textColor);

        if (adoload.resumeCount>=10
                && !_prefs.getBoolean("rvw",false)) {
            getMore2.setVisibility(View.VISIBLE);
        } else {
            getMore2.setVisibility(View.GONE);
        }

		// INVISIBLE rather than GONE, so the button keeps its space in the layout.
		if (this.launchCount > 0) {
			adLayout.setVisibility(View.GONE);
			getMore3.setVisibility(View.INVISIBLE);
		}
		else{
			adLayout.setVisibility(View.VISIBLE);
			getMore3.setVisibility(View.VISIBLE);
		}

		// The first magnetic field sensor is used; with none, the activity shows a toast and
		// finishes.
		List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_MAGNETIC_FIELD);
		if (sensors.size() > 0) {
			this.sensorManager.registerListener(this,sensors.get(0),SensorManager.SENSOR_DELAY_NORMAL);

		} else {
		    Toast.makeText(this.getApplicationContext(), "no sensor",
		        Toast.LENGTH_SHORT).show();
		    finish();
		}
	}

	@Override
	public final void onDestroy(){
		super.onDestroy();
	}

    public final void loadAds() {
        // getAndSet lets only the first call per resume through; later calls in the same resume
        // return at once.
        if (adsLoadStarted.getAndSet(true)) {
            return;
        }

        MobileAdsInitializer.getInstance().initialize(this, null);

        // Nothing is requested while launchCount is above zero.
        if (this.launchCount == 0) {
            android.os.Bundle bundle = new android.os.Bundle();
            // The banner request carries the extra collapsible=bottom.
            bundle.putString("collapsible", "bottom");
            AdRequestBuilder bannerRequestBuilder = new AdRequestBuilder(7);
            bannerRequestBuilder.addExtras(bundle);
            bannerAd.loadAd(new AdRequestWrapper(bannerRequestBuilder));

            // A second unit is loaded only when CFI is non-empty, with results passed to
            // ExtraAdLoadCallback.
            if (CFI.length() == 0) {
            } else {
                adRequest = new AdRequestWrapper(new AdRequestBuilder(7));
                BannerLoader.load(this, "ca-app-" + PUBLISHER_ID + "/" + CFI, adRequest, new ExtraAdLoadCallback(this));
            }

            interstitialAdRequest = new AdRequestWrapper(new AdRequestBuilder(7));
            interstitialListener = new InterstitialListener(this);
            // The interstitial uses the GID unit, and its listener is kept in
            // interstitialListener.
            kd.a(this, "ca-app-" + PUBLISHER_ID + "/" + GID, interstitialAdRequest, interstitialListener);
        }
    }

    public final void showPole(String pole) {
        symbolLabel.setText(pole);
        symbolLabel.setTextColor(Color.WHITE);
        // Any value other than "S" gets the red background, so S is blue and N is red, with white
        // text either way.
        if (pole.equals("S")) {
            symbolLabel.setBackgroundColor(Color.rgb(0,51,153));
        } else {
            symbolLabel.setBackgroundColor(Color.rgb(204,0,0));
        }
    }

	@Override
	public final void onSensorChanged(SensorEvent event){
	    // Only values[2], the z axis in μT, is used.
	    double value=event.values[2];
	    rawValues[2]=value;
	    currentValues[2]=value;
	    // E.g. reference 30.0 and reading 42.5 give 12.5, shown as -12.5 μT when the checkbox is
	    // checked.
	    delta=value-referenceValues[2];
        if (checkBox.isChecked()==true){
            delta*=-1.0;
            }
		valueLabel.setText(numberFormat.format(delta)+" \u03bcT");
		if(touched) {
            // compare the field with the value recorded at the last touch
            if(currentValues[2]-referenceValues[2]>10.0d){
            // A rise of more than 10 above the reference shows S (N when checked), and a fall of
            // more than 10 shows N (S when checked). E.g. reference 30 and reading 42.5 is a rise
            // of 12.5, so S when unchecked.
            if (!checkBox.isChecked()) {
            showPole("S");
            } else {
            showPole("N");
            }
            } else if (referenceValues[2] - currentValues[2] > 10.0d) {
            if (checkBox.isChecked()) {
            showPole("S");
            } else {
            showPole("N");
            }
            } else {
            // A change of exactly 10 or less either way lands here, restoring theme colours and
            // showing the notify label.
            symbolLabel.setText("\u25cb");
            notifyLabel.setVisibility(View.VISIBLE);
            symbolLabel.setTextColor(textColor);
            symbolLabel.setBackgroundColor(backgroundColor);
            }
            }
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {}


	@Override
	public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The latest z value becomes the new reference, so the displayed delta restarts from
            // zero and the pole is judged against this point.
            referenceValues[2] = currentValues[2];
            touched = true;
        }

        return super.onTouchEvent(event);
	}

    public final void updateCheckLabel() {
		// Chooses the notify text from the checkbox state.
		if (checkBox.isChecked() == true) {
			notifyLabel.setText(getString(R.string.switch_str1));
		} else {
			notifyLabel.setText(getString(R.string.switch_str2));
		}

	}
}
