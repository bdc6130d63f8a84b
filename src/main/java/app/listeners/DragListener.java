package app.listeners;

/** A stamp settings row is being dragged (opened) or was dropped (closed). */
public interface DragListener {
    void onPickerOpened();

    void onPickerClosed();
}
