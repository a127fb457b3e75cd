/*
 * Callback that receives the position of a chosen item.
 */
package app.ui.tag;

public interface IndexListener {
    void onSelect(int position);
}
