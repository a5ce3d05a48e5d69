/*
 * Callbacks MyAdapter uses to let its host set row visibility, voice, add or delete words, and
 * report vocabulary membership.
 */
package brimevik.german;

import android.view.View;

public interface MakeVisible {
    void invis(View v);
    void visible(View v);

    void invis2(View v);
    void deloneword(Word w);
    void addoneword(Word w);

    void visibleAdd(View v);
    void visibleDel(View v);
    void visibleVoice(View v);

    void voice(Word w);

    boolean isInVocab(Word w);


}
