/*
 * Applies the transparency seek bar of ColorPickerDialog to everything the dialog shows. Progress
 * runs opposite to alpha (alpha = 255 - progress), so higher progress means more transparent
 * colors. Each change rewrites the alpha of every adapter color, every shade panel and the
 * dialog's current color, and keeps their RGB. Shade borders and the selected shade's check mark
 * switch style at alpha 165, so they stay visible over see-through colors.
 */
package app.colorpicker;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.caldetor.datetimelocationproof.R;

import colormath.ColorMath;

import java.util.Locale;

public final class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final ColorPickerDialog dialog;

    public AlphaSeekBarListener(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The percentage is truncated. For example, progress 128 gives 128*100/255 = 50.19, which
        // is shown as 50%.
        dialog.transparencyPercText.setText(String.format(Locale.ENGLISH, "%d%%", (int) (progress * 100.0 / 255.0)));
        int alpha = 255 - progress;
        for (int i = 0; i < dialog.adapter.colors.length; i++) {
            int color = dialog.adapter.colors[i];
            int red = Color.red(color);
            int blue = Color.blue(color);
            int green = Color.green(color);
            // Only the alpha byte is replaced, so moves don't add up: each color simply takes the
            // new alpha.
            dialog.adapter.colors[i] = Color.argb(alpha, red, green, blue);
        }
        // The palette grid must be notified to redraw with the changed colors.
        dialog.adapter.notifyDataSetChanged();
        for (int j = 0; j < dialog.shadesLayout.getChildCount(); j++) {
            FrameLayout frameLayout = (FrameLayout) dialog.shadesLayout.getChildAt(j);
            ColorPanelView colorPanelView = (ColorPanelView) frameLayout.findViewById(R.id.cpv_color_panel_view);
            ImageView imageView = (ImageView) frameLayout.findViewById(R.id.cpv_color_image_view);
            // The tag is set only on the first pass, so later passes restore the first border seen
            // rather than a recolored one.
            if (frameLayout.getTag() == null) {
                // Remember the original border color of the shade.
                frameLayout.setTag(colorPanelView.getBorderColor());
            }
            int color2 = colorPanelView.getColor();
            int red = Color.red(color2);
            int blue = Color.blue(color2);
            int green = Color.green(color2);
            int shadeColor = Color.argb(alpha, red, green, blue);
            // At alpha 165 or below, the border takes the shade's RGB made opaque. For example, a
            // half-transparent red 0x80FF0000 gets the border 0xFFFF0000. Above 165, the
            // remembered border comes back.
            if (alpha <= 165) {
                colorPanelView.setBorderColor(shadeColor | 0xff000000);
            } else {
                colorPanelView.setBorderColor((Integer) frameLayout.getTag());
            }
            // Recolor the check mark of the selected shade so it stays visible.
            if ((colorPanelView.getTag() != null) && (Boolean) colorPanelView.getTag()) {
                // Above 165, the mark is white (-1) on dark shades (luminance below 0.65) and
                // black (-16777216) on light ones. At lower alpha it is always black.
                if (alpha > 165) {
                    imageView.setColorFilter(ColorMath.luminance(shadeColor) < 0.65d ? -1 : -16777216,
                            PorterDuff.Mode.SRC_IN);
                } else {
                    imageView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                }
            }
            colorPanelView.setColor(shadeColor);
        }
        // The dialog's color field takes the same alpha, so it matches the slider along with the
        // shades.
        dialog.color = Color.argb(alpha, Color.red(dialog.color), Color.green(dialog.color), Color.blue(dialog.color));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
