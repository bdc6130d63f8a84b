package app.listeners;

/** A colour swatch was picked: its position in the list and its colour. */
public interface ColorSelectListener {
    void onColorSelected(int position, int color);
}
