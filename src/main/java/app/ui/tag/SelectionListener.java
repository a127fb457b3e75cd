/*
 * Callback pair reporting when an item at a position is selected or deselected.
 */
package app.ui.tag;

public interface SelectionListener {

    void onSelect(int position);

    void onDeselect(int position);
}
