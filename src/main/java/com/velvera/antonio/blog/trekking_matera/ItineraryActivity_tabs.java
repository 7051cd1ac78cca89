/*
 * Shows one itinerary in swipeable tabs, using the fields that ItineraryActivity put in the
 * launching Intent. onCreate copies every extra into a field, then setupViewPager splits those
 * fields among the fragments through argument Bundles. The tabs are description, map and details,
 * and the map tab is added only when the itinerary has a map name. TabLayout takes its tabs and
 * titles from the pager adapter, so the pager must be set up first. The gallery menu item only
 * shows a toast.
 */
package com.velvera.antonio.blog.trekking_matera;

import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class ItineraryActivity_tabs extends AppCompatActivity {

    private ViewPager viewPager;

    private TabLayout tabLayout;

    private Toolbar toolbar;

    /**
     * Position of the tapped row in the list screen; it is 0 when the extra is missing.
     */
    private Integer id = 0;

    private String partenza = null;
    private String quota_p = null;
    private String arrivo = null;
    private String quota_a = null;
    private String disl = null;
    private String lun = null;
    private String tempo = null;
    private String diff = null;
    private String punti = null;
    private String acqua = null;
    private String nome = null;
    private String mappa = null;
    private String prezzo = null;
    private String descr = null;
    private String indirizzo = null;
    private String tel = null;
    private String tipo = null;
    private String segn = null;
    private String start = null;
    private String min = null;
    private String max = null;
    /**
     * Boxed so they can be put into the map tab's Bundle; getDoubleExtra fills them with 0 when
     * the extra is absent.
     */
    private Double lati = null;
    private Double longi = null;


    DownloadManager downloadManager;
    private long myDownloadReference;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.itinerary_tabs_layout);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Intent i = getIntent();

        // All keys here must match the names used with putExtra in ItineraryActivity; a key that
        // doesn't match reads as null.
        id = i.getIntExtra("id", 0);
        descr = i.getStringExtra("descr");
        mappa = i.getStringExtra("mappa");
        partenza = i.getStringExtra("partenza");
        quota_p = i.getStringExtra("quota_p");
        arrivo = i.getStringExtra("arrivo");
        quota_a = i.getStringExtra("quota_a");
        disl = i.getStringExtra("disl");
        lun = i.getStringExtra("lun");
        tempo = i.getStringExtra("tempo");
        diff = i.getStringExtra("diff");
        punti = i.getStringExtra("punti");
        acqua = i.getStringExtra("acqua");
        nome = i.getStringExtra("nome");
        prezzo = i.getStringExtra("prezzo");
        indirizzo = i.getStringExtra("indirizzo");
        tel = i.getStringExtra("tel");
        tipo = i.getStringExtra("tipo");
        segn = i.getStringExtra("segn");
        start = i.getStringExtra("start");
        min = i.getStringExtra("min");
        max = i.getStringExtra("max");
        lati = i.getDoubleExtra("lati", 0);
        longi = i.getDoubleExtra("longi", 0);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar title is the itinerary name carried in the Intent.
        getSupportActionBar().setTitle(nome);
        toolbar.setTitleTextColor(Color.WHITE);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItineraryActivity_tabs.this.finish();
            }
        });

        viewPager = findViewById(R.id.viewpager);
        // The adapter must be in place before setupWithViewPager below, which builds the tabs from
        // the adapter's page titles.
        setupViewPager(viewPager);

        tabLayout = findViewById(R.id.detail_tabs);
        tabLayout.setupWithViewPager(viewPager);
    }


    private void setupViewPager(ViewPager viewPager) {

        // Pages are added in display order, so the tab order is the order of the addFragment
        // calls.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        Itinerary_One_fragment ONE = new Itinerary_One_fragment();
        Bundle args = new Bundle();

        // The description goes under the key "body_1", the key Itinerary_One_fragment reads; tel
        // and tipo decide whether it shows the booking phone line.
        args.putString("body_1", descr);
        args.putString("tel", tel);
        args.putString("tipo", tipo);

        ONE.setArguments(args);
        adapter.addFragment(ONE, getResources().getString(R.string.tabs_text_1));

        // The map tab is only shown when the itinerary has a map
        if (!mappa.equals("")) {
            // The map fragment receives the row position, the map name and the coordinates. When
            // this tab is skipped, the details tab becomes the second tab instead of the third.
            Itinerary_Three_fragment THREE = new Itinerary_Three_fragment();
            Bundle args_3 = new Bundle();
            args_3.putInt("id", id);
            args_3.putString("mappa", mappa);
            args_3.putDouble("lati", lati);
            args_3.putDouble("longi", longi);
            THREE.setArguments(args_3);
            adapter.addFragment(THREE, getResources().getString(R.string.tabs_text_2));
        }

        Itinerary_Two_fragment TWO= new Itinerary_Two_fragment();
        Bundle args_2 = new Bundle();
        args_2.putString("partenza", partenza);
        args_2.putString("quota_p", quota_p);
        args_2.putString("arrivo", arrivo);
        args_2.putString("quota_a", quota_a);
        args_2.putString("disl", disl);
        args_2.putString("lun", lun);
        args_2.putString("tempo", tempo);
        args_2.putString("diff", diff);
        args_2.putString("punti", punti);
        args_2.putString("acqua", acqua);
        args_2.putString("nome", nome);
        args_2.putString("prezzo", prezzo);
        args_2.putString("indirizzo", indirizzo);
        args_2.putString("segn", segn);
        args_2.putString("start", start);
        args_2.putString("min", min);
        args_2.putString("max", max);
        // mappa is passed on as well, because the details tab hides its GPX download button when
        // it is empty.
        args_2.putString("mappa", mappa);


        TWO.setArguments(args_2);
        adapter.addFragment(TWO, getResources().getString(R.string.tabs_text_3));


        // Setting the adapter last means the pager sees all two or three pages at once.
        viewPager.setAdapter(adapter);
    }

    /**
     * Holds a fixed list of prebuilt fragments with their titles in a second list; addFragment
     * appends to both so index i always pairs a page with its title.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance added earlier rather than making a new one, so each page keeps
            // the arguments set in setupViewPager.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
       // Menu items come from R.menu.second; returning true makes the menu show.
       getMenuInflater().inflate(R.menu.second, menu);
       return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The gallery item only tells the user that no images are available.
        if (item.getItemId() == R.id.action_gallery) {
            Toast.makeText(this, getResources().getString(R.string.no_img), Toast.LENGTH_SHORT).show();
        }
        // Returns false for every item, so the event is never marked as handled and default
        // handling goes on.
        return false;
    }



}
