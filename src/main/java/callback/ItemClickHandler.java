/*
 * A single-method interface, so a lambda can serve as the handler.
 */
package callback;

/**
 * Row tap callback of RecordAdapter; position is the tapped row's adapter position.
 */
public interface ItemClickHandler {
    void onItemClick(int position);
}
