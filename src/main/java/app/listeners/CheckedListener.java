package app.listeners;

/**
 * A list row's check box was toggled. The file-name rows report {@link #onItemChecked}, the stamp
 * settings rows {@link #onCheckedChanged}; each screen overrides the one its rows report.
 */
public interface CheckedListener {
    default void onItemChecked(int position, boolean checked) {
    }

    default void onCheckedChanged(int position, boolean checked) {
    }
}
