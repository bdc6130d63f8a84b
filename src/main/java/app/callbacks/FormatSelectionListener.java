package app.callbacks;

/** A format (or font, or map type) was picked at this position of the list. */
public interface FormatSelectionListener {
    void onFormatSelected(int position);
}
