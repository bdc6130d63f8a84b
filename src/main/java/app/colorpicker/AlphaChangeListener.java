/*
 * Callback interface with one notification for each alpha value and a separate notification when
 * the value is committed.
 */
package app.colorpicker;

public interface AlphaChangeListener {

    void onAlphaChanged(int alpha);

    void onAlphaCommitted();

}
