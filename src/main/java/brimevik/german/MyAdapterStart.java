/*
 * Turns the chapter list into rows of title plus icon for the start screen and reports taps back
 * through MyClick. onBindViewHolder fills each reused holder with the Tema at that position. It
 * picks an icon by comparing the chapter text against the fixed titles MainActivity adds, then
 * installs a click listener on the row's frame view. The adapter keeps the list it was given
 * rather than a copy and reads it on every bind.
 */
package brimevik.german;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class MyAdapterStart extends RecyclerView.Adapter<MyAdapterStart.MyHolder> {

    /**
     * Receives the position of a tapped row; set once in the constructor.
     */
    MyClick myClick;
    /**
     * Shared with the caller; its size is the row count, so the caller must notify the adapter
     * after changing it.
     */
    List<Tema> temalist;

    public MyAdapterStart(List<Tema> temalist, MyClick myClick) {
        this.temalist = temalist;
        this.myClick = myClick;

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.layout, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {

        // Each bind overwrites title, icon and listener, so a recycled holder never keeps values
        // from its previous row.
        final Tema tema = temalist.get(position);
        holder.textViewTema.setText(tema.getChapter());

        // Index 1 is matched by position rather than title; with MainActivity's order that row is
        // "1.Greetings. High frequency words", so moving that title changes which row gets the
        // talk icon.
        if (position == 1){
            holder.imageView.setImageResource(R.drawable.talk);
        } else if (tema.getChapter() == "2.Adverbs") {
            holder.imageView.setImageResource(R.drawable.place);
        } else if (tema.getChapter() == "3.Prepositions") {
            holder.imageView.setImageResource(R.drawable.and);
        } else if (tema.getChapter() == "4.Numbers") {
            holder.imageView.setImageResource(R.drawable.numbers);
        } else if (tema.getChapter() == "5.Colors") {
            holder.imageView.setImageResource(R.drawable.color);
        } else if (tema.getChapter() == "6.Verbs") {
            holder.imageView.setImageResource(R.drawable.teach);
        } else if (tema.getChapter() == "7.Adjectives") {
            holder.imageView.setImageResource(R.drawable.rounded);
        } else if (tema.getChapter() == "8.Appearance and personality") {
            holder.imageView.setImageResource(R.drawable.people);
        } else if (tema.getChapter() == "9.Family") {
            holder.imageView.setImageResource(R.drawable.family);
        } else if (tema.getChapter() == "10.Home P.1" || tema.getChapter() == "11.Home P.2") {
            holder.imageView.setImageResource(R.drawable.home);
        } else if (tema.getChapter() == "12.Household cleaning") {
            holder.imageView.setImageResource(R.drawable.pan);
        } else if (tema.getChapter() == "13.Baby's room") {
            holder.imageView.setImageResource(R.drawable.baby);
        } else if (tema.getChapter() == "14.Dining room") {
            holder.imageView.setImageResource(R.drawable.tea);
        } else if (tema.getChapter() == "15.City") {
            holder.imageView.setImageResource(R.drawable.city);
        } else if (tema.getChapter() == "16.Body parts") {
            holder.imageView.setImageResource(R.drawable.hand);
        } else if (tema.getChapter() == "17.Internal organs") {
            holder.imageView.setImageResource(R.drawable.body);
        } else if (tema.getChapter() == "18.Food") {
            holder.imageView.setImageResource(R.drawable.bread);
        } else if (tema.getChapter() == "19.Drinks") {
            holder.imageView.setImageResource(R.drawable.juice);
        } else if (tema.getChapter() == "20.Spicery") {
            holder.imageView.setImageResource(R.drawable.salt);
        } else if (tema.getChapter() == "21.Fruits") {
            holder.imageView.setImageResource(R.drawable.fruits);
        } else if (tema.getChapter() == "22.Computer") {
            holder.imageView.setImageResource(R.drawable.tv);
        } else if (tema.getChapter() == "23.Military") {
            holder.imageView.setImageResource(R.drawable.tank);
        } else if (tema.getChapter() == "24.Positive features of character") {
            holder.imageView.setImageResource(R.drawable.positive);
        } else if (tema.getChapter() == "25.Negative features of character") {
            holder.imageView.setImageResource(R.drawable.negative);
        } else if (tema.getChapter() == "26.Animals") {
            holder.imageView.setImageResource(R.drawable.dog);
        } else if (tema.getChapter() == "27.Time. Calendar") {
            holder.imageView.setImageResource(R.drawable.calendar);
        } else if (tema.getChapter() == "My dictionary") {
            holder.imageView.setImageResource(R.drawable.books);
        } else if (tema.getChapter() == "28.School") {
            holder.imageView.setImageResource(R.drawable.blackboard);
        } else if (tema.getChapter() == "29.Clothes") {
            holder.imageView.setImageResource(R.drawable.hat_baseball_green);
        } else if (tema.getChapter() == "30.Nature") {
            holder.imageView.setImageResource(R.drawable.eleforest);
        } else if (tema.getChapter() == "31.Seaside") {
            holder.imageView.setImageResource(R.drawable.beach);
        } else if (tema.getChapter() == "32.Weather") {
            holder.imageView.setImageResource(R.drawable.weather);
        } else if (tema.getChapter() == "33.Country, Garden tools") {
            holder.imageView.setImageResource(R.drawable.tractor_icon);
        } else if (tema.getChapter() == "34.Materials") {
            holder.imageView.setImageResource(R.drawable.molecule);
        } else if (tema.getChapter() == "35.Travel by air") {
            holder.imageView.setImageResource(R.drawable.plane);
        } else if (tema.getChapter() == "36.Business") {
            holder.imageView.setImageResource(R.drawable.rabota);
        } else if (tema.getChapter() == "37.Professions") {
            holder.imageView.setImageResource(R.drawable.molotok);
        } else if (tema.getChapter() == "38.Types of doctors") {
            holder.imageView.setImageResource(R.drawable.doc);
        } else if (tema.getChapter() == "39.Illness") {
            holder.imageView.setImageResource(R.drawable.medical);
        } else if (tema.getChapter() == "40.Space") {
            holder.imageView.setImageResource(R.drawable.space);
        }  else if (tema.getChapter() == "41.Sport") {
            holder.imageView.setImageResource(R.drawable.sport);
        } else if (tema.getChapter() == "42.Music") {
            holder.imageView.setImageResource(R.drawable.music);
        } else if (tema.getChapter() == "43.Musical instruments") {
            holder.imageView.setImageResource(R.drawable.guitar);
        } else if (tema.getChapter() == "44.Sewing") {
            holder.imageView.setImageResource(R.drawable.sewing);
        } else if (tema.getChapter() == "45.Car parts") {
            holder.imageView.setImageResource(R.drawable.car);

        } else {
            // Fallback for any title not listed above.
            holder.imageView.setImageResource(R.drawable.books);
        }

        // position is final and captured per bind, so the listener reports the index this holder
        // was last bound with; the list MainActivity builds never changes, so that index stays
        // valid.
        holder.textViewRamka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClick.clickChapter(position);

            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per Tema, so an empty list shows no rows.
        return temalist.size();
    }

    /**
     * Finds the row's views once per inflated layout so binds avoid repeated lookups.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView textViewTema, textViewRamka;
        ImageView imageView;

        public MyHolder(View itemView) {
            super(itemView);
            textViewTema = itemView.findViewById(R.id.textViewTema);
            // textViewRamka is the only tap target; other parts of the row get no listener.
            textViewRamka = itemView.findViewById(R.id.textViewRamka);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
