/*
 * Shows a four-column grid of wallpaper images from a fixed list of links, opens ThemeActivity for
 * a tapped image, and loads a banner ad once ad consent allows it. onCreate first starts an
 * asynchronous consent update, then checks right away whether consent saved earlier already
 * permits ads. Both paths can call initializeMobileAdsSdk, and an AtomicBoolean lets only the
 * first call reach loadBannerAd. A tap passes the item's position to ThemeActivity as a string
 * extra.
 */
package com.projeto.wallpapersproject;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    Adaptador adaptador;
    String newString;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private ConsentInformation consentInformation;

    /**
     * Array order defines item positions: the adapter gets this array, and a click sends the
     * tapped index on. Inserting or reordering entries changes which image a given position refers
     * to. Being static, the array is shared by every instance of the activity.
     */
    static String link[]= {
            "https://i.ibb.co/2yj2BY7/1D.png",
            "https://i.ibb.co/jHpJLw2/2D.png",
            "https://i.ibb.co/x1JkWK4/3D.png",
            "https://i.ibb.co/ZYtpgm9/4D.png",
            "https://i.ibb.co/hMPnfdV/5D.png",
            "https://i.ibb.co/ngWjgYg/6D.png",
            "https://i.ibb.co/4jM6S4K/7D.png",
            "https://i.ibb.co/tKLmb6C/8D.png",
            "https://i.ibb.co/wJVYnTh/9D.png",
            "https://i.ibb.co/z5vB2yr/10D.png",
            "https://i.ibb.co/hMnQzhn/11D.png",
            "https://i.ibb.co/TKY7rNn/12D.png",
            "https://i.ibb.co/tsTxBsK/13D.png",
            "https://i.ibb.co/xgtfD4Q/14D.png",
            "https://i.ibb.co/gPBS0sn/15D.png",
            "https://i.ibb.co/qRcXbSH/16D.png",
            "https://i.ibb.co/mqGCRNX/17D.png",
            "https://i.ibb.co/NCPr78y/18D.png",
            "https://i.ibb.co/vdtjFCP/19D.png",
            "https://i.ibb.co/4ZdLj8c/20D.png",
            "https://i.ibb.co/1MC8hG3/21D.png",
            "https://i.ibb.co/02fTn3q/22D.png",
            "https://i.ibb.co/2S5nvQq/23D.png",
            "https://i.ibb.co/cw212kH/24D.png",
            "https://i.ibb.co/FmQTg2M/25D.png",
            "https://i.ibb.co/Yh1HjY3/26D.png",
            "https://i.ibb.co/MMbgPZ0/27D.png",
            "https://i.ibb.co/58wPc28/28D.png",
            "https://i.ibb.co/8MkDYFT/29D.png",
            "https://i.ibb.co/f420tFK/30D.png"
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu,menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the info item is handled here; any other id falls through to the superclass.
        switch (item.getItemId())
        {
            case R.id.info:
                startActivity(new Intent(this,InfoActivity.class));
                return true;
                default:
                    return super.onOptionsItemSelected(item);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The write-storage permission is requested with request code 1 on every creation of the
        // activity.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1 );
        // The request marks the user as not under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The update runs asynchronously. On success, the consent form is loaded and shown only
        // when required, and ads are initialized only if consent then permits ad requests.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    // The consent information state was updated.
                    // You are now ready to check if a form is available.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            this,
                            loadAndShowError -> {
                                // Consent has been gathered.

                                if (consentInformation.canRequestAds()) {
                                    initializeMobileAdsSdk();
                                }
                            });
                },
                formError -> {
                });

        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            // If this call and the consent callback both get here, the guard in
            // initializeMobileAdsSdk turns the second call into a no-op.
            initializeMobileAdsSdk();
        }

        recyclerView=findViewById(R.id.recyclerView);
        // Items fill four columns and scroll vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL);
        adaptador = new Adaptador(this,link);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // This tells RecyclerView that its own size does not change with adapter content, so it
        // can skip some layout passes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adaptador);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MainActivity.this, ThemeActivity.class);
                // The int position becomes text by string concatenation, so position 3 is sent as
                // "3" under the key PATH_PICTURE.
                intent.putExtra("PATH_PICTURE", ""+position);
                startActivity(intent);
                // The detail screen is started first and the interstitial is shown after it. When
                // no ad is loaded, the tap only logs and navigation still happens.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(MainActivity.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }

            // This overload and onLongItemClick must exist to satisfy the listener interface; both
            // do nothing.
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }

    /**
     * Guards ad setup so it runs at most once per activity instance, whichever consent path
     * reaches it first.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    private void initializeMobileAdsSdk() {
        // getAndSet returns the old value and stores true in one atomic step. The first call sees
        // false and continues; every later call sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

       loadBannerAd();
    }
    void loadBannerAd() {
        // The completion listener is empty, and the banner request below is made straight away
        // rather than after initialization completes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The layout set in onCreate must contain a view with id adView, or this lookup yields no
        // view to load into.
        mAdView=findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

}
