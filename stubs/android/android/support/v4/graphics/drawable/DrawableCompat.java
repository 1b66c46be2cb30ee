/*
 * Stand-in for the newer support library's DrawableCompat, which support-v4 19.1.0 lacks.
 * Only the two calls the app makes: the platform Drawable tints itself from API 21 on.
 */
package android.support.v4.graphics.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class DrawableCompat {

    private DrawableCompat() {
    }

    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }
}
