package app.listeners;

/** A list row was tapped; the row is named by its identifier ("date", "company", ...). */
public interface ClickListener {
    void onItemClick(String identifier);
}
