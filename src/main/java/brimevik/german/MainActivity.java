/*
 * Shows the start screen: a toolbar, a banner ad and a scrolling list of 46 chapter titles built
 * in onCreate and handed to MyAdapterStart. Tapping a row calls back into clickChapter, which
 * opens Main2Activity with the row's position as the "key" extra, then shows and reloads an
 * interstitial ad. onCreate also prepares the database through DatabaseHelper. The options menu
 * offers sharing the app as text or showing a rate dialog, and okClicked opens the app's store
 * page.
 */
package brimevik.german;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity  {

    MyAdapterStart adapter;
    RecyclerView recyclerView;

    /**
     * Row data in display order; index 0 is "My dictionary" and index n holds chapter n, so the
     * position MyAdapterStart reports equals the chapter number.
     */
    List<Tema> temaList = new ArrayList<Tema>();

    /**
     * Created and first loaded in onCreate; displayInterstitial dereferences it, so it must not be
     * called before then.
     */
    private InterstitialAd interstitial;
    /**
     * Shows the interstitial only when a load has finished; otherwise the call does nothing and no
     * ad is shown for that tap.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    //Меню и кнопки возле шестеренки справа
    //срабатываєт когда вызываем меню
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates R.menu.main, which supplies the share and rate items handled below; returning
        // true lets the menu be shown.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean result = true;   //переменная помощник
        // Handled ids return true; any other id goes to the superclass and its result is returned.
        int id = item.getItemId();
        if (id == R.id.share) {
            // Sends the promotional text through a chooser so the user picks the receiving app;
            // the subject extra is for targets that use one.
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "Free application \"Learn German\". A simple tool to increase your vocabulary and memorize a large number of words with pronunciation. play.google.com/store/apps/details?id=brimevik.german";
            // typical text to be shared
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Free application");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share"));


        } else if (id == R.id.rate) {
            // Shows MyDialogFragmentShare through the support fragment manager under the tag
            // "dialog".
            FragmentManager manager = getSupportFragmentManager();
            final MyDialogFragmentShare dialogFragmentShare = new MyDialogFragmentShare();
            dialogFragmentShare.show(manager, "dialog");
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Declared final so the ad listener below can read the toolbar's height.
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final NativeExpressAdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Once the banner has loaded, the list is pushed down so it starts below both the toolbar
        // and the ad.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(){
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Example: a 56-pixel toolbar and a 100-pixel ad give a top margin of 157. The new
                // params carry only this margin and wrap-content size, so they replace whatever
                // layout params the list had.
                lp.topMargin = toolbar.getHeight()+mAdView.getHeight()+1;

                // recyclerView is assigned further down in onCreate, so this depends on the load
                // callback arriving after onCreate has run.
                recyclerView.setLayoutParams(lp);
            }
        });

        // Loaded once here so an ad may be ready by the first chapter tap.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequesti = new AdRequest.Builder().build();

        interstitial.loadAd(adRequesti);

        // Order matters: MyAdapterStart picks the icon for index 1 by position and the rest by
        // title, and the index is passed on as the chapter key.
        temaList.add(new Tema("My dictionary"));
        temaList.add(new Tema("1.Greetings. High frequency words"));
        temaList.add(new Tema("2.Adverbs"));
        temaList.add(new Tema("3.Prepositions"));
        temaList.add(new Tema("4.Numbers"));
        temaList.add(new Tema("5.Colors"));
        temaList.add(new Tema("6.Verbs"));
        temaList.add(new Tema("7.Adjectives"));
        temaList.add(new Tema("8.Appearance and personality"));
        temaList.add(new Tema("9.Family"));
        temaList.add(new Tema("10.Home P.1"));
        temaList.add(new Tema("11.Home P.2"));
        temaList.add(new Tema("12.Household cleaning"));
        temaList.add(new Tema("13.Baby's room"));
        temaList.add(new Tema("14.Dining room"));
        temaList.add(new Tema("15.City"));
        temaList.add(new Tema("16.Body parts"));
        temaList.add(new Tema("17.Internal organs"));
        temaList.add(new Tema("18.Food"));
        temaList.add(new Tema("19.Drinks"));
        temaList.add(new Tema("20.Spicery"));
        temaList.add(new Tema("21.Fruits"));
        temaList.add(new Tema("22.Computer"));
        temaList.add(new Tema("23.Military"));
        temaList.add(new Tema("24.Positive features of character"));
        temaList.add(new Tema("25.Negative features of character"));
        temaList.add(new Tema("26.Animals"));
        temaList.add(new Tema("27.Time. Calendar"));
        temaList.add(new Tema("28.School"));
        temaList.add(new Tema("29.Clothes"));
        temaList.add(new Tema("30.Nature"));
        temaList.add(new Tema("31.Seaside"));
        temaList.add(new Tema("32.Weather"));
        temaList.add(new Tema("33.Country, Garden tools"));
        temaList.add(new Tema("34.Materials"));
        temaList.add(new Tema("35.Travel by air"));
        temaList.add(new Tema("36.Business"));
        temaList.add(new Tema("37.Professions"));
        temaList.add(new Tema("38.Types of doctors"));
        temaList.add(new Tema("39.Illness"));
        temaList.add(new Tema("40.Space"));
        temaList.add(new Tema("41.Sport"));
        temaList.add(new Tema("42.Music"));
        temaList.add(new Tema("43.Musical instruments"));
        temaList.add(new Tema("44.Sewing"));
        temaList.add(new Tema("45.Car parts"));


        // Создание объекта для работы с базой данных
        DatabaseHelper myDbHelper = new DatabaseHelper(this);
        recyclerView = findViewById(R.id.list);
        // The callback receives the row's position and uses this activity to start the next
        // screen.
        adapter = new MyAdapterStart(temaList, new MyClick() {
            @Override
            public void clickChapter(int position) {

                // Example: tapping "4.Numbers" at index 4 starts Main2Activity with key 4, and "My
                // dictionary" sends 0.
                Intent intent = new Intent(MainActivity.this, Main2Activity.class);
                intent.putExtra("key", position);
                startActivity(intent);

                // Shows the ad if one is already loaded, then requests a fresh one for the next tap.
                displayInterstitial();
                AdRequest adRequesti = new AdRequest.Builder().build();
                interstitial.loadAd(adRequesti);
            }
        });
        recyclerView.setAdapter(adapter);
        // A LinearLayoutManager gives a single vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //создание БД если ее не существует

        try {
            // Failure throws Error, which is not caught here, so the app stops instead of running
            // without its database.
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        //UPDATE для обновления базы

        try {
            // Upgrade failures are only printed, so startup continues with whatever database
            // createDataBase left.
            myDbHelper.upgradeDB(10, 11);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the store's details page for this package through ACTION_VIEW.
     */
    public void okClicked() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=brimevik.german"));
        startActivity(intent);
    }


    /**
     * Does nothing; cancelling leaves the screen as it is.
     */
    public void cancelClicked() {}



}
