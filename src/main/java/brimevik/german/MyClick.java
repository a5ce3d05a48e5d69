/*
 * Callback MyAdapterStart invokes with a chapter row's position when that row's frame is tapped.
 */
package brimevik.german;

public interface MyClick {
    void clickChapter(int position);
}
