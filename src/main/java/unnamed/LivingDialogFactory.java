/*
 * Builds, fills and shows a CommDialog for a life index, and returns it already showing so the
 * caller can keep or dismiss it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jaldatec.module.weather.main.banner.LivingEntity;
import com.pelvivel.jk.weabxzl.R;

/**
 * The dialog of a life index tapped on the weather page: the city (marked when it is the located
 * city), its weather, the index's name and details over the index's background picture.
 */
public final class LivingDialogFactory {
    private LivingDialogFactory() {
    }

    public static CommDialog createLivingDialog(Context context, LivingEntity living, String cityName, String weatherDesc,
                                                boolean isPositionCity, String backgroundImg) {
        // The title falls back to the index's name when livingTypeName is empty, and the content
        // falls back to getDescContent() when details is empty.
        CommDialog dialog = new CommDialog(context, R.layout.dialog_living_detail);
        TextView city = (TextView) dialog.getView(R.id.living_dialog_city);
        city.setText(cityName);
        // Only the located city gets the location icon at its start; passing 0 clears any icon the
        // layout had.
        city.setCompoundDrawablesWithIntrinsicBounds(isPositionCity ? R.drawable.zx_title_location_selector : 0, 0, 0, 0);
        ((TextView) dialog.getView(R.id.living_dialog_weather)).setText(weatherDesc);
        ((TextView) dialog.getView(R.id.living_dialog_title)).setText(TextUtils.isEmpty(living.livingTypeName) ? living.name : living.livingTypeName);
        ((TextView) dialog.getView(R.id.living_dialog_content)).setText(TextUtils.isEmpty(living.details) ? living.getDescContent() : living.details);
        // Without a picture URL nothing is loaded, and the background view stays as the layout
        // sets it.
        if (!TextUtils.isEmpty(backgroundImg)) {
            Glide.with(context).load(backgroundImg).into((ImageView) dialog.getView(R.id.living_dialog_bg));
        }
        // The lambda captures the dialog itself, so the close view dismisses this dialog.
        dialog.setOnClickListener(R.id.living_dialog_close, v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }
}
