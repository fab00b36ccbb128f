package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galnovo.newcolorephonescreen.ui.FlashSettingsActivity;

/**
 * The rating dialog's star: opens the store page, as MainActivity's rating star does.
 */
public class RatingStarListener implements View.OnClickListener {
    public final FlashSettingsActivity activity;

    public RatingStarListener(FlashSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
