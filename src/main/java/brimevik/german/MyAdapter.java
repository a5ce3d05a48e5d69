/*
 * Shows a list of Word rows, each with a text, its transcription, a tappable frame and add, delete
 * and voice buttons, while leaving visibility and every word action to a MakeVisible callback.
 * Each bind resets the row through the callback and sets the star icon from isInVocab. Click
 * listeners then forward the bound word to voice, addoneword or deloneword.
 */
package brimevik.german;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {

    /**
     * Read on each bind and for the row count; the caller owns it and must notify the adapter
     * after changing it.
     */
    List<Word> list;
    MakeVisible makeVisible;

    public MyAdapter(List<Word> list, MakeVisible makeVisible) {
        this.list = list;
        this.makeVisible = makeVisible;
    }

    @Override
    public MyAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.layout_word, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyAdapter.MyHolder holder, int position) {
        final Word word = list.get(position);
        holder.textViewRus.setText(word.getRussian());
        holder.textViewTrans.setText(word.getTranscr());
        // Visibility is reapplied on every bind because holders are reused; without it a recycled
        // row could keep a translation revealed from a previous word.
        makeVisible.invis(holder.textViewTrans);
        makeVisible.invis2(holder.textViewRus);
        makeVisible.visible(holder.textViewRama);

        makeVisible.visibleDel(holder.imageButtonDel);
        makeVisible.visibleAdd(holder.imageButtonPlus);
        makeVisible.visibleVoice(holder.imageButtonVoice);

        // Star on when the word is already in the vocabulary, off otherwise.
        if (makeVisible.isInVocab(word)) {
            holder.imageButtonPlus.setImageResource(R.drawable.btn_star_on_disabled_holo_light);
        } else {
            holder.imageButtonPlus.setImageResource(R.drawable.btn_star_off_disabled_holo_dark);
        }
        //слушатель для кнопки с произношением
        holder.imageButtonVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeVisible.voice(word);
            }
        });
        //слушатель для рамки: показывает перевод и слово
        holder.textViewRama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reveals the transcription and text for this row only; the next bind of this
                // holder hides them again.
                makeVisible.visible(holder.textViewTrans);

                makeVisible.visible(holder.textViewRus);
            }
        });

        //слушатель для кнопки плюс, для добавления в избранное
        holder.imageButtonPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After addoneword the star is recomputed from isInVocab rather than assumed on,
                // so the icon reflects whatever state the callback left.
                makeVisible.addoneword(word);
                //в false если нету "звездочки"
                if (makeVisible.isInVocab(word)) {
                    holder.imageButtonPlus.setImageResource(R.drawable.btn_star_on_disabled_holo_light);
                } else {
                    holder.imageButtonPlus.setImageResource(R.drawable.btn_star_off_disabled_holo_dark);
                }
            }
        });
        // Only forwards the word; the adapter neither removes it from list nor refreshes rows
        // here.
        holder.imageButtonDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //удаление слова
                makeVisible.deloneword(word);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per inflated row, so binds reuse these references.
         */
        TextView textViewRus, textViewTrans, textViewRama;
        ImageButton imageButtonPlus, imageButtonDel, imageButtonVoice;

        public MyHolder(View itemView) {
            super(itemView);

            textViewRus = itemView.findViewById(R.id.textViewRus);
            textViewTrans = itemView.findViewById(R.id.textViewTrans);
            textViewRama = itemView.findViewById(R.id.textViewRama);

            imageButtonPlus = itemView.findViewById(R.id.imageButtonPlus);
            imageButtonDel = itemView.findViewById(R.id.imageButtonDel);
            imageButtonVoice = itemView.findViewById(R.id.imageButtonVoice);
        }
    }
}
