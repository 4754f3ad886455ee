/*
 * Shows one food family, passed as an intent extra, in a pager driven by FamiliasPagerAdapter. The
 * pager is kept in step with a title indicator and an action-bar drop-down. Each page selection
 * records the position and bumps the shared AppPreferences counter. An interstitial ad shows when
 * that counter hits a multiple of 30. The options menu opens a dialog with five sort keys,
 * ascending or descending, and the choice rebuilds the adapter with the matching Alimento
 * comparator.
 */
package com.caldarex.caloriechart.views;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.caldarex.caloriechart.R;
import com.caldarex.caloriechart.adapters.FamiliasPagerAdapter;
import com.caldarex.caloriechart.adapters.NavigationListAdapter;
import com.caldarex.caloriechart.model.Alimento;
import com.caldarex.caloriechart.model.Familia;
import com.caldarex.caloriechart.util.AppPreferences;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.viewpagerindicator.TitlePageIndicator;

import java.util.Comparator;

public class FoodsActivity extends Activity implements ViewPager.OnPageChangeListener{
	
	/**
	 * Created in onCreate, and paused, resumed and destroyed along with the activity.
	 */
	private AdView adView;
	/**
	 * Replaced by a new, loading instance each time one is shown.
	 */
	private InterstitialAd interstitial;
	
	private AppPreferences mAppPrefs;

	private NavigationListAdapter mNavAdapter;
	private FamiliasPagerAdapter mFamiliasPagerAdapter;
	private ViewPager mViewPager;
	private Familia mFamilia;
	
	private TitlePageIndicator titleIndicator;
	/**
	 * Last page reported by onPageSelected, reapplied after a re-sort so the user stays on the
	 * same page.
	 */
	private int mPositionAdapter=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mAppPrefs = new AppPreferences(getApplicationContext());
		
		// The launching intent must carry a Familia under "p_familia", because getExtras() returns
		// null when there are no extras and all later steps read mFamilia.
		mFamilia = getIntent().getExtras().getParcelable("p_familia");
			
		getActionBar().setDisplayShowHomeEnabled(true);
		getActionBar().setDisplayHomeAsUpEnabled(true);
    	getActionBar().setDisplayShowTitleEnabled(false);    				
    	// getHomeIcon reads mFamilia, so the extra has to be read first.
    	getActionBar().setIcon(getHomeIcon());
    	getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		// The layout must be set before the findViewById calls for the pager, indicator and banner
		// container.
		setContentView(R.layout.pager_foods);
    	
		mNavAdapter = new NavigationListAdapter(getApplicationContext(), mFamilia.getNombre(), mFamilia.getArrayTags());
		// Drop-down entries come from the family name and tags, and choosing entry n moves the
		// indicator to page n, so entries and pages match by index.
		getActionBar().setListNavigationCallbacks(mNavAdapter, navlistener);	
        
		mFamiliasPagerAdapter = new FamiliasPagerAdapter(getApplicationContext(), mFamilia, new Alimento.NombreComparatorAsc());
        mViewPager = (ViewPager)findViewById(R.id.subfamilias);
        mViewPager.setAdapter(mFamiliasPagerAdapter); 
        
        titleIndicator = (TitlePageIndicator)findViewById(R.id.titulos);                        
        // The indicator takes over the pager's page-change listener, so this activity registers
        // for page events on the indicator below instead.
        titleIndicator.setViewPager(mViewPager);                
        titleIndicator.setSelectedBold(true);
        titleIndicator.setSelectedColor(getResources().getColor(R.color.text_tab_selected));
        titleIndicator.setTextColor(getResources().getColor(R.color.text_tab_unselected));
        titleIndicator.setFooterColor(getResources().getColor(R.color.food_main));
        titleIndicator.setCurrentItem(0);
        titleIndicator.setOnPageChangeListener(this);
               	
        // Anuncio AdView
	    adView=new AdView(this);
	    adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
	    adView.setAdSize(AdSize.BANNER);
	    LinearLayout layout = (LinearLayout)findViewById(R.id.banner);
	    // The banner is placed in the layout's container before its ad request is sent.
	    layout.addView(adView);
	    
		// Solicitud de anuncio AdView	    	    
		AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR) 
			.addTestDevice("YOUR_TEST_DEVICE_ID")
			.build();		
	    adView.loadAd(adRequest); 
	    
	    //Anuncio interstitial	    	    
	    loadInterstitial();	    

	}
	
    /**
     * Returning true marks the drop-down choice as handled.
     */
    ActionBar.OnNavigationListener navlistener = new ActionBar.OnNavigationListener() {		
		@Override
		public boolean onNavigationItemSelected(int itemposition, long itemId) {
			titleIndicator.setCurrentItem(itemposition); 
			return true;
		}
	};	
	
    private Drawable getHomeIcon() {
    	// The third dot-separated segment of the icon string is the drawable name, so
    	// "R.drawable.frutas" gives "frutas". A string with fewer than three segments throws
    	// ArrayIndexOutOfBoundsException.
    	String resName = mFamilia.getIcono().split("\\.")[2];
    	// getIdentifier returns 0 when no drawable has that name.
    	int resId = getApplicationContext().getResources().getIdentifier(resName, "drawable", getApplicationContext().getPackageName());    	    	
		return getApplicationContext().getResources().getDrawable(resId);
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_alimentos, menu);

		return true;
	}	
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            // The up arrow enabled in onCreate simply closes this activity.
            case android.R.id.home:                
                finish();
                result = true;
                break;
                
            case R.id.menu_ordenar_asc :
            	dialogOrder(true);
            	result = true;
                break;

            case R.id.menu_ordenar_desc:
            	dialogOrder(false);
            	result = true;
                break;                

            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }
    
	private void dialogOrder(final boolean asc){
		// The order of these labels fixes the indexes in the click switch below: 0 por_nombre, 1
		// kcal, 2 proteinas, 3 grasas, 4 hidratos.
		final CharSequence[] opciones = {getResources().getString(R.string.por_nombre),
				getResources().getString(R.string.kcal),
				getResources().getString(R.string.proteinas),
				getResources().getString(R.string.grasas),
				getResources().getString(R.string.hidratos)};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		if(asc){			
			builder.setTitle(R.string.ordenar_asc);
			builder.setIcon(R.drawable.icon_menu_order_asc);
		}else{
			builder.setTitle(R.string.ordenar_desc);
			builder.setIcon(R.drawable.icon_menu_order_desc);
		}		
		//Añadir opción Cancelar.
		builder.setNegativeButton(R.string.cancelar, null);
		
		// A checked index of -1 leaves no option preselected. Tapping an option sorts at once,
		// with no confirm button.
		builder.setSingleChoiceItems(opciones, -1,new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {				
		        // The index picks the sort key and asc picks the direction, so asc false with item
		        // 1 sorts with KcalComparatorDesc.
		        switch(item){
		        case 0: 
					if(asc){
						reInstantiateAdapter(new Alimento.NombreComparatorAsc());
					}else{
						reInstantiateAdapter(new Alimento.NombreComparatorDesc());
					}			
					break;					
				case 1:
					if(asc){
						reInstantiateAdapter(new Alimento.KcalComparatorAsc());
					}else{
						reInstantiateAdapter(new Alimento.KcalComparatorDesc());
					}					
					break;
				case 2:
					if(asc){
						reInstantiateAdapter(new Alimento.ProteinaComparatorAsc());
					}else{
						reInstantiateAdapter(new Alimento.ProteinaComparatorDesc());
					}					
					break;
				case 3:
					if(asc){
						reInstantiateAdapter(new Alimento.GrasaComparatorAsc());
					}else{
						reInstantiateAdapter(new Alimento.GrasaComparatorDesc());
					}					
					break;
				case 4:
					if(asc){
						reInstantiateAdapter(new Alimento.HidratosComparatorAsc());
					}else{
						reInstantiateAdapter(new Alimento.HidratosComparatorDesc());
					}					
					break;
				}
		    	// Closes the dialog after any tap; an index outside 0 to 4 changes nothing.
		    	dialog.cancel();		    	
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();		
	}
	
	/**
	 * A fresh adapter built with the new order goes into the pager. Then the indicator is moved
	 * back to the remembered page, since a newly set adapter starts the pager on its first page.
	 */
	private void reInstantiateAdapter(Comparator<Alimento> orden) {
		mFamiliasPagerAdapter.setOrden(orden);
		mFamiliasPagerAdapter = new FamiliasPagerAdapter(getApplicationContext(), mFamilia, orden);
		mViewPager.setAdapter(mFamiliasPagerAdapter);
		titleIndicator.setCurrentItem(mPositionAdapter);
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// Keeps the drop-down on the same index as the page that was swiped to.
		getActionBar().setSelectedNavigationItem(position);
		mPositionAdapter=position;		
		
		//Incrementar contador y decidir si mostrar el interstitial
		mAppPrefs.incTimesHomeShown();
		// The counter cycles 2 to 31, so the check below passes when the stored value is 30,
		// roughly once every 30 page selections.
		checkTimeToShowInterstitial();		
	}
	
	/**
	 * An InterstitialAd loads a single ad. This request marks the emulator and one device as test
	 * devices.
	 */
	private void loadInterstitial() {		
		//Declaración objeto
		interstitial = new InterstitialAd(this);
		//ID del bloque de anuncios del Interstitial
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");			
					
		//Petición para cargar el Interstitial
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR) 
				.addTestDevice("YOUR_TEST_DEVICE_ID")
				.build();
		interstitial.loadAd(adRequest);		
	}
		
	public void displayInterstitial() {
	    // If no ad has finished loading, nothing happens, and the next chance comes only when the
	    // counter cycles back to 30.
	    if (interstitial.isLoaded()) {
	    	// This extra increment moves the counter off 30, so 30 becomes 31 before the ad shows.
	    	mAppPrefs.incTimesHomeShown();
	        interstitial.show();
	        // A shown interstitial is used up, so the next one is requested now.
	        loadInterstitial();
	    }
	}
	
	private void checkTimeToShowInterstitial() {
		Log.d("Contador", String.valueOf(mAppPrefs.getTimesHomeShown()));	
		
		// Only a stored value of 30 passes, since the counter stays within 1 to 31.
		if(mAppPrefs.getTimesHomeShown()%30 == 0) {
			displayInterstitial();
		}
	}	
	
	@Override
	public void onPause() {		
		super.onPause();
		// Stops banner activity while the activity is not in the foreground.
		adView.pause();
	}
	
	@Override
	public void onResume() {		
		super.onResume();
		adView.resume();
	}
	
	@Override
	public void onDestroy() {		
		super.onDestroy();
		// Releases the banner when the activity is destroyed.
		adView.destroy();
	}

}
