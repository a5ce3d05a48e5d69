/*
 * Shows a list of words in a RecyclerView, taken either from the user's personal dictionary or
 * from one numbered table of the bundled word database, as chosen by the int extra key. A
 * MakeVisible callback object handed to MyAdapter routes each row action back here: toggling or
 * deleting dictionary entries through DataManager, hiding word views for testing, and loading a
 * word's audio. The checkbox handlers rebuild or reattach the adapter so that rows bind again
 * under the new settings. A SoundPool lives from onResume to onPause, and each loaded sound plays
 * from onLoadComplete.
 */
package brimevik.german;

import android.annotation.TargetApi;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Main2Activity extends AppCompatActivity implements SoundPool.OnLoadCompleteListener {

    ImageButton buttonDel;
    CheckBox checkBoxHide;
    CheckBox checkBoxHebrew;
    CheckBox checkBoxShuffle;
    /**
     * list holds the displayed order, and shuffledList is a shuffled copy that is filled only
     * while the shuffle box is checked.
     */
    List<Word> list = new ArrayList<>();
    List<Word> shuffledList = new ArrayList<>();
    DataManager dataManager;
    MyAdapter adapter;
    RecyclerView recyclerView;
    TextView textView;
    /**
     * Built with the activity as context at construction time, and reused whenever the checkbox
     * handlers reattach the adapter.
     */
    final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    /**
     * Holds the sample ID from the last loadSound call, or -1 when the asset could not be opened.
     */
    int mSound;
    SoundPool mSoundPool;
    int mStreamID;
    AssetManager mAssetManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        buttonDel = findViewById(R.id.imageButtonDel);
        checkBoxHide = findViewById(R.id.checkBoxHide);
        checkBoxHebrew = findViewById(R.id.checkBoxHebrew);
        checkBoxShuffle = findViewById(R.id.checkBoxShuffle);
        recyclerView = findViewById(R.id.list);
        textView = findViewById(R.id.textView);

        // Both stores are created up front, and only the one that matches the key extra is opened
        // below.
        DatabaseHelper myDbHelper = new DatabaseHelper(this);
        dataManager = new DataManager(this);

        // A missing or zero key means the personal dictionary, and any positive key is a table
        // number, so 5 reads Table5.
        if (this.getIntent().getIntExtra("key", 0) == 0) {
            dataManager.open();
            // getallToVocab is called only after this check, because it reads the first row
            // without testing for one. An empty dictionary hides the three checkboxes and leaves
            // list empty.
            if (dataManager.notemptydatabase()) {
                list = dataManager.getallToVocab();
                dataManager.close();
                buttonDel.setVisibility(View.VISIBLE);
            } else {
                textView.setText("Your dictionary is empty");
                checkBoxHide.setVisibility(View.INVISIBLE);
                checkBoxHebrew.setVisibility(View.INVISIBLE);
                checkBoxShuffle.setVisibility(View.INVISIBLE);
                dataManager.close();
            }
        } else {
            // The bundled database must be opened before getAllWordsFrom, which reads through the
            // helper's read-only handle.
            myDbHelper.openDataBase();
            list = myDbHelper.getAllWordsFrom(this.getIntent().getIntExtra("key", 0));
            myDbHelper.close();
        }
        // Row callbacks. The shuffle handler builds the same set again over shuffledList or list.
        adapter = new MyAdapter(list, new MakeVisible() {
            // Toggles membership: a word whose rus value is already in the dictionary is removed,
            // and otherwise it is added. Each callback opens and closes DataManager around its own
            // work.
            public void addoneword(Word word) {
                dataManager.open();
                if (dataManager.isWordInVocab(word.getRussian())) {
                    dataManager.delword(word.getRussian());
                } else {
                    dataManager.addword(word);
                }
                dataManager.close();
            }
            // Removes the word from the database and from list, then reattaches the adapter so the
            // row disappears.
            public void deloneword(Word word) {
                dataManager.open();
                dataManager.delword(word.getRussian());
                dataManager.close();
                list.remove(word);
                adapter.notifyDataSetChanged();
                recyclerView.setLayoutManager(new LinearLayoutManager(Main2Activity.this));
                recyclerView.setAdapter(adapter);
            }
            // invis hides the given view only in hide mode and invis2 only in Hebrew mode. visible
            // shows it again when either mode is on, so a hidden word can be revealed.
            public void invis(View word) {
                if (checkBoxHide.isChecked()) word.setVisibility(View.INVISIBLE);
            }
            public void visible(View word) {
                if (checkBoxHide.isChecked()) word.setVisibility(View.VISIBLE);
                if (checkBoxHebrew.isChecked()) word.setVisibility(View.VISIBLE);
            }
            // Returns whether the word's rus value is already in the dictionary. The database is
            // closed on both paths.
            public boolean isInVocab(Word word) {
                dataManager.open();
                if (dataManager.isWordInVocab(word.getRussian())) {
                    dataManager.close();
                    return true;
                } else {
                    dataManager.close();
                    return false;
                }
            }
            // Loads the asset named after the word's hebrew value plus .mp3, and playback happens
            // in onLoadComplete once loading ends. This needs mSoundPool and mAssetManager, which
            // onResume sets.
            public void voice(Word word) {
                mSound = loadSound(word.getHebrew() + ".mp3");
            }
            public void visibleVoice(View word) {
                word.setVisibility(View.VISIBLE);
            }
            // Delete controls appear only for the personal dictionary, where key is below 1, and
            // add controls only for a bundled table, where key is above 0.
            public void visibleDel(View word) {
                if (getIntent().getIntExtra("key", 0) < 1) word.setVisibility(View.VISIBLE);
            }
            public void visibleAdd(View word) {
                if (getIntent().getIntExtra("key",0) > 0) word.setVisibility(View.VISIBLE);
            }
            public void invis2(View word) {
                if (checkBoxHebrew.isChecked()) word.setVisibility(View.INVISIBLE);
            }
        });



        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Hide mode and Hebrew mode exclude each other: checking one hides the other box, and
        // unchecking shows it again and restores the prompt text. Reattaching the adapter makes
        // every row bind again, so the invis callbacks apply the new state.
        checkBoxHide.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                textView.setText("Tap to translate");
                checkBoxHebrew.setVisibility(View.INVISIBLE);
                if (!checkBoxHide.isChecked()) checkBoxHebrew.setVisibility(View.VISIBLE);
                if ((!checkBoxHide.isChecked())) {
                    textView.setText("Start test:");
                }

            }
        });

        // Mirrors the handler above for checkBoxHebrew, hiding checkBoxHide while this box is
        // checked.
        checkBoxHebrew.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                textView.setText("Tap to translate");
                checkBoxHide.setVisibility(View.INVISIBLE);

                if (!checkBoxHebrew.isChecked()) checkBoxHide.setVisibility(View.VISIBLE);

                if ((!checkBoxHebrew.isChecked())) {
                    textView.setText("Start test:");
                }
            }
        });

        checkBoxShuffle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // shuffledList is emptied and refilled from list each time, so a reshuffle starts
                // from the current list, which may have lost rows, and not from an older copy.
                if (checkBoxShuffle.isChecked()) {
                    shuffledList.removeAll(shuffledList);
                    shuffledList.addAll(list);
                    Collections.shuffle(shuffledList);
                    // The adapter field is replaced, so later calls such as notifyDataSetChanged
                    // in deloneword reach the adapter now on screen.
                    adapter = new MyAdapter(shuffledList, new MakeVisible() {
                        public void addoneword(Word word) {
                            dataManager.open();
                            if (dataManager.isWordInVocab(word.getRussian())) {
                                dataManager.delword(word.getRussian());
                            } else {
                                dataManager.addword(word);
                            }
                            dataManager.close();
                        }
                        public void deloneword(Word word) {
                            dataManager.open();
                            dataManager.delword(word.getRussian());
                            dataManager.close();
                            // Removing the word from both lists keeps it from coming back when
                            // shuffle is turned off. shuffledList holds the same Word objects as
                            // list, so both removals find it.
                            shuffledList.remove(word);
                            list.remove(word);
                            adapter.notifyDataSetChanged();
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(adapter);
                        }
                        public void invis(View word) {
                            if (checkBoxHide.isChecked()) word.setVisibility(View.INVISIBLE);
                        }
                        public void visible(View word) {
                            if (checkBoxHide.isChecked()) word.setVisibility(View.VISIBLE);
                            if (checkBoxHebrew.isChecked()) word.setVisibility(View.VISIBLE);
                        }
                        public boolean isInVocab(Word word) {
                            dataManager.open();
                            if (dataManager.isWordInVocab(word.getRussian())) {
                                dataManager.close();
                                return true;
                            } else {
                                dataManager.close();
                                return false;
                            }
                        }
                        public void voice(Word word) {
                            mSound = loadSound(word.getHebrew() + ".mp3");
                        }
                        public void visibleVoice(View word) {
                            word.setVisibility(View.VISIBLE);
                        }
                        public void visibleDel(View word) {
                            if (getIntent().getIntExtra("key", 0) < 1) word.setVisibility(View.VISIBLE);
                        }
                        public void visibleAdd(View word) {
                            if (getIntent().getIntExtra("key",0) > 0) word.setVisibility(View.VISIBLE);
                        }
                        public void invis2(View word) {
                            if (checkBoxHebrew.isChecked()) word.setVisibility(View.INVISIBLE);
                        }
                    });

                } else {
                    // Unchecking builds an adapter over list in its original order.
                    adapter = new MyAdapter(list, new MakeVisible() {
                        public void addoneword(Word word) {
                            dataManager.open();
                            if (dataManager.isWordInVocab(word.getRussian())) {
                                dataManager.delword(word.getRussian());
                            } else {
                                dataManager.addword(word);
                            }
                            dataManager.close();
                        }
                        public void deloneword(Word word) {
                            dataManager.open();
                            dataManager.delword(word.getRussian());
                            dataManager.close();
                            list.remove(word);
                            adapter.notifyDataSetChanged();
                            recyclerView.setLayoutManager(new LinearLayoutManager(Main2Activity.this));
                            recyclerView.setAdapter(adapter);
                        }
                        public void invis(View word) {
                            if (checkBoxHide.isChecked()) word.setVisibility(View.INVISIBLE);
                        }
                        public void visible(View word) {
                            if (checkBoxHide.isChecked()) word.setVisibility(View.VISIBLE);
                            if (checkBoxHebrew.isChecked()) word.setVisibility(View.VISIBLE);
                        }
                        public boolean isInVocab(Word word) {
                            dataManager.open();
                            if (dataManager.isWordInVocab(word.getRussian())) {
                                dataManager.close();
                                return true;
                            } else {
                                dataManager.close();
                                return false;
                            }
                        }
                        public void voice(Word word) {
                            mSound = loadSound(word.getHebrew() + ".mp3");
                        }
                        public void visibleVoice(View word) {
                            word.setVisibility(View.VISIBLE);
                        }
                        public void visibleDel(View word) {
                            if (getIntent().getIntExtra("key", 0) < 1) word.setVisibility(View.VISIBLE);
                        }
                        public void visibleAdd(View word) {
                            if (getIntent().getIntExtra("key",0) > 0) word.setVisibility(View.VISIBLE);
                        }
                        public void invis2(View word) {
                            if (checkBoxHebrew.isChecked()) word.setVisibility(View.INVISIBLE);
                        }
                    });

                }
                // Both branches reach this reattach, so the new list order is shown.
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }
        });

        // Shows MyDialogFragment under the tag dialog. Nothing is deleted here.
        buttonDel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FragmentManager manager = getSupportFragmentManager();
                MyDialogFragment dialog = new MyDialogFragment();
                dialog.show(manager, "dialog");
            }
        });


    }
    /**
     * Empties the whole words table and switches the screen to the empty-dictionary state by
     * hiding the list, the checkboxes and the delete button. The in-memory list is not cleared.
     */
    public void okClicked() {
        dataManager.open();
        dataManager.deleteAll();
        dataManager.close();
        recyclerView.setVisibility(View.INVISIBLE);
        textView.setText("Your dictionary is empty");
        checkBoxHide.setVisibility(View.INVISIBLE);
        checkBoxHebrew.setVisibility(View.INVISIBLE);
        checkBoxShuffle.setVisibility(View.INVISIBLE);
        buttonDel.setVisibility(View.INVISIBLE);
    }
    /**
     * Does nothing, so the dictionary stays as it was.
     */
    public void cancelClicked() {
    }

    /**
     * On API 21 and later the pool is built with audio attributes and up to 6 streams at once, and
     * onResume picks this or the older constructor by SDK level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void createNewSoundPool() {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        mSoundPool = new SoundPool.Builder()
                .setMaxStreams(6)
                .setAudioAttributes(attributes)
                .build();
        mSoundPool.setOnLoadCompleteListener(this);
    }


    @SuppressWarnings("deprecation")
    private void createOldSoundPool() {
        // The constructor used before API 21: at most 3 streams on the music stream, and the last
        // argument is the sample-rate converter quality.
        mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC,0);
        mSoundPool.setOnLoadCompleteListener(this);
    }


    /**
     * Plays a loaded sample once at full volume on both channels. An ID of zero or below, such as
     * the -1 from a failed load, leaves mStreamID unchanged.
     */
    private int playSound(int sound) {
        if (sound > 0) {
            mStreamID = mSoundPool.play(sound, 1, 1, 1, 0, 1f);
        }
        return mStreamID;
    }


    /**
     * Returns the SoundPool sample ID, or -1 after a toast that names the file when the asset
     * cannot be opened.
     */
    private int loadSound(String fileName) {
        AssetFileDescriptor afd;
        try {
            afd = mAssetManager.openFd(fileName);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(),
                    "error " + fileName, Toast.LENGTH_SHORT).show();
            return -1;
        }

        int sound = mSoundPool.load(afd, 1);
        try {
            afd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sound;
    }

    @Override
    protected void onResume() {

        super.onResume();

        // The pool is created again on every resume because onPause releases it. Voice callbacks
        // rely on this pool being present.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            createOldSoundPool();
        } else {
            createNewSoundPool();
        }
        mAssetManager = getAssets();
    }


    @Override
    protected void onPause() {

        super.onPause();

        // Release frees all loaded samples, so sounds are loaded again after the next resume.
        mSoundPool.release();
        mSoundPool = null;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Plays each sample as soon as it finishes loading, at full volume, priority 1, no loop
        // and normal rate. The load status is not checked.
        soundPool.play(sampleId, 1,1,1,0,1.0f);
    }
}
