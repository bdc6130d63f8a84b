package app.callbacks;

import android.net.Uri;

/** Another logo was picked in the list ("-1" is the add entry). */
public interface LogoChangeListener {
    void onLogoChanged(Uri logoUri);
}
