/*
 * Each instance is bound to one view by its index and acts directly on Act's public fields. A
 * click changes Act's preferences, its launch counter or the visibility of its views, and returns
 * nothing. Any index past 2 falls to the default branch.
 */
package callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import net.gardera.MagnetSN.Act;

/**
 * The clicks of Act's views, by index: 0 getMore1, 1 getMore2, 2 adCancel, 3 the "type" checkbox.
 */
public class ButtonClickListener implements View.OnClickListener {
    public final Act act;
    public final int index;

    public ButtonClickListener(Act act, int index) {
        this.act = act;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                open(act.PPX);
                break;
            case 1:
                // rating: the store page, once
                open("market://details?id=" + act.getPackageName());
                // commit writes the rvw flag at once rather than in the background.
                act.editor.putBoolean("rvw", true).commit();
                act.getMore2.setVisibility(View.GONE);
                break;
            case 2:
                // the interstitial, then no ads for the next resumes
                if (act.mInterstitialAd != null) {
                    act.mInterstitialAd.b(act);
                }
                // Setting launchCount to ratingThreshold is what keeps the ads hidden over the
                // following resumes, as AdsTest checks. The visibility changes below only hide
                // them for now.
                act.launchCount = act.ratingThreshold;
                act.adLayout.setVisibility(View.GONE);
                act.getMore3.setVisibility(View.INVISIBLE);
                break;
            default:
                act.updateCheckLabel();
        }
    }

    private void open(String address) {
        act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
    }
}
