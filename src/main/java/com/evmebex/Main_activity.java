/*
 * Main screen activity that hosts one fragment container, main_fragment, and a side drawer built
 * with ResideMenu. On creation it asks for fine location permission, sets the language to Spanish
 * and builds the drawer. It then chooses the first fragment from the launching intent's action
 * (Avisos, Agenda or Ofertas), or shows Main_Screen for any other action. Most drawer items close
 * the drawer and call addFragment with a Bundle holding a title from _ArrayList and a header image
 * id, so _ArrayList and the item fields are shared state that Create_Reside_Menue must fill before
 * anything reads them. A translate item opens a popup of language check boxes; checking one stores
 * the language in Global_Class and rebuilds the drawer.
 */
package com.evmebex;

import EvbeTro.Global_Class;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zalnevan.Avisos_Fragment;
import com.zalnevan.Bus_fragment;
import com.zalnevan.Calender_fragment;
import com.zalnevan.Cita_previa;
import com.zalnevan.Directories;
import com.zalnevan.Emergencias;
import com.zalnevan.Enlance_Fragment;
import com.zalnevan.History;
import com.zalnevan.Incidencias_Fragment;
import com.zalnevan.InterestFragment;
import com.zalnevan.Main_Screen;
import com.zalnevan.Main_activityFragment;
import com.zalnevan.Map_Category;
import com.zalnevan.MayorActivity;
import com.zalnevan.Multimedia_Tab;
import com.zalnevan.NewActivities;
import com.zalnevan.Ocio_Fragment;
import com.zalnevan.Offer_List;
import com.zalnevan.Routa;
import com.zalnevan.SampleExpandableListFragment;
import com.zalnevan.Scanner_first;
import com.zalnevan.Survey_List;
import com.zalnevan.Trsin_fragment;
import com.zalnevan.Vive_A_Guarda;
import com.zalnevan.Wheather_fragment;
import com.zalnevan.animallist;
import com.reside_menue.ResideMenu;
import com.reside_menue.ResideMenuItem;

import java.util.ArrayList;

/**
 * Also serves as the ExpandableListListenerProvider for SampleExpandableListFragment through
 * getExpandableListListener at the end of the class.
 */
public class Main_activity extends AppCompatActivity implements SampleExpandableListFragment.ExpandableListListenerProvider{


	/**
	 * Titles from Global_Class.Default_Titles(), read by position: indexes 0–8, 10–12 and 15–28
	 * are used in this class, so the list needs at least 29 entries or a get throws
	 * IndexOutOfBoundsException. It stays null until Create_Reside_Menue runs.
	 */
	ArrayList<String> _ArrayList;


	/**
	 * Static, so other classes read it without a reference to this activity; onWindowFocusChanged
	 * replaces it on every focus change.
	 */
	public static Point p;
	public static int[] location;
	/**
	 * Set once in onCreate from getSupportActionBar(), which returns null when the theme supplies
	 * no action bar.
	 */
	public static ActionBar actionBar;
	/*
	* It is the instance of the customized drawer
	* */
	private ResideMenu resideMenu;
	private ResideMenuItem _Info;
	private ResideMenuItem _Noticias;
	private ResideMenuItem _Agenda;
	private ResideMenuItem _Ciudadana;
	private ResideMenuItem _Actividias;
	private ResideMenuItem _Ocio;
	private ResideMenuItem _Ruta;
	private ResideMenuItem _Bus;
	private ResideMenuItem _Multimedia;
	private ResideMenuItem _Enlaces;
	private ResideMenuItem _Previa;
	private ResideMenuItem _Tiempo;
	private ResideMenuItem _QR;
	private ResideMenuItem _sos;
	private ResideMenuItem _Mapas;
	private ResideMenuItem _Historia;
	private ResideMenuItem _Facebook;
	private ResideMenuItem _Twitter;
	private ResideMenuItem _Youtube;
	private ResideMenuItem _Web;
	private ResideMenuItem _Incidencias;
	private ResideMenuItem _Radio;
	private ResideMenuItem _Pistas;
	private ResideMenuItem _Directorio;
	private ResideMenuItem _Empersias;
	private ResideMenuItem _Farmacias;
	private ResideMenuItem _Avisos;
	private ResideMenuItem _Traductor;
    private ResideMenuItem _Informativos;
    private ResideMenuItem _Plenos;
    private ResideMenuItem _plenos;
    private ResideMenuItem _Train;
    private ResideMenuItem _Mora;
    private ResideMenuItem _interest;
	private ResideMenuItem _mascotas;

    /**
     * Request code sent with the location permission request, so the system's answer can be
     * matched to it.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION=99 ;
    AppCompatActivity _Activity;

    /** menu listener */
	private ResideMenu.OnMenuListener menuListener = new ResideMenu.OnMenuListener() {
		@Override
		public void openMenu() {
		}
		@Override
		public void closeMenu() {
		}
	};

	/**
	 * Returns true only when ACCESS_FINE_LOCATION is already granted. Otherwise it starts a
	 * request, either at once or after the user confirms the rationale dialog, and returns false.
	 * The grant or denial arrives later and asynchronously with request code 99.
	 */
	public boolean checkLocationPermission(){
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.ACCESS_FINE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {

			// Should we show an explanation?
			if (ActivityCompat.shouldShowRequestPermissionRationale(this,
					Manifest.permission.ACCESS_FINE_LOCATION)) {

				// Show an explanation to the user; the permission is requested
				// once the dialog is confirmed.
				new AlertDialog.Builder(this)
						.setTitle("PERMISOS DE LOCALIZACIÓN")
						.setMessage("Necesaria su ubicación para el correcto funcionamiento en incidencias urbanas y SOS\n")
						.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialogInterface, int i) {
								//Prompt the user once explanation has been shown
								ActivityCompat.requestPermissions(Main_activity.this,
										new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
										MY_PERMISSIONS_REQUEST_LOCATION);
							}
						})
						.create()
						.show();


			} else {
				// No explanation needed, we can request the permission.
				ActivityCompat.requestPermissions(this,
						new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
						MY_PERMISSIONS_REQUEST_LOCATION);
			}
			// False means the permission is not granted yet, even when a request has just been
			// launched.
			return false;
		} else {
			return true;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_activity);
		// LAYOUT_STABLE with LAYOUT_HIDE_NAVIGATION lays the content out as if the navigation bar
		// were hidden, so it can extend behind that bar.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

		// The boolean result is ignored and onCreate continues without waiting for the user's
		// answer.
		checkLocationPermission();
		Global_Class.language="Spanish";
		actionBar =getSupportActionBar();


		// Must run before the intent handling below, because those branches read titles from
		// _ArrayList, which this call fills.
		Create_Reside_Menue();

        Intent intent=getIntent();
        // A launcher start carries android.intent.action.MAIN rather than null, so it reaches the
        // final else branch and Main_Screen. Only the three named actions open a specific screen.
        if(intent.getAction()!=null) {
            String check = intent.getAction();
            Bundle bundle;
            System.out.println("PUSH"+check);
            if (check.equals("Avisos")) {
               // Clears the action on the activity's intent object, so code that later reads
               // getIntent() no longer sees the request for this screen.
               intent.setAction(null);
                bundle = new Bundle();
                bundle.putInt("title_image", R.mipmap.avisos_black);
                // Index 7 is the same title the drawer's Avisos item uses, so the header matches
                // whichever way the screen is opened.
                bundle.putString("title",_ArrayList.get(7));
                addFragment(new Avisos_Fragment(), bundle);
            }
            else if (check.equals("Agenda")){
                intent.setAction(null);
                bundle = new Bundle();
                bundle.putInt("title_image", R.mipmap.agenda_black);
                bundle.putString("title", _ArrayList.get(2));
                addFragment(new Calender_fragment(), bundle);
            }
            else if(check.equals("Ofertas")){
                intent.setAction(null);
                bundle = new Bundle();
                bundle.putInt("title_image", R.mipmap.offer_header);
                // Index 4 is read only here; no drawer item in this class uses it.
                bundle.putString("title", _ArrayList.get(4));
                addFragment(new Offer_List(), bundle);
            }
            else {

                FragmentManager fragmentManager = getSupportFragmentManager();

                // Main_Screen is also pushed onto the back stack, so the stack starts at one entry
                // and onBackPressed can detect when it has been emptied.
                fragmentManager.beginTransaction().replace(R.id.main_fragment, new Main_Screen()).addToBackStack(null).commit();

            }
        }
        else {

            FragmentManager fragmentManager = getSupportFragmentManager();

            fragmentManager.beginTransaction().replace(R.id.main_fragment, new Main_Screen()).addToBackStack(null).commit();
            // commit() only schedules the transaction, so the count printed next need not include
            // it yet.
            fragmentManager=getSupportFragmentManager();
            System.out.println( fragmentManager.getBackStackEntryCount());

        }
	}

	/**
	 * Rebuilds the whole drawer: it reloads _ArrayList, creates a new ResideMenu attached to this
	 * activity and new item objects, and binds their click listeners. It runs once from onCreate
	 * and again on every language choice, so each call replaces resideMenu and every item field.
	 */
	public void Create_Reside_Menue() {

		_ArrayList=Global_Class.Default_Titles();

		resideMenu = new ResideMenu(this);
		resideMenu.setBackground(R.mipmap.menu_bg_new);
		resideMenu.attachToActivity(this);
		resideMenu.setMenuListener(menuListener);
		// Swiping is disabled only for the right side; every item added below is placed on the
		// left side.
		resideMenu.setSwipeDirectionDisable(ResideMenu.DIRECTION_RIGHT);

		resideMenu.setScaleValue(0.6f);

		// Titles are taken by index, not in drawer order; for example _Empersias uses index 28,
		// and _Ruta and _Train both use index 23.
		_Info         =new ResideMenuItem(this,R.mipmap.inicio,_ArrayList.get(0));
		_Noticias     =new ResideMenuItem(this,R.mipmap.noticias,_ArrayList.get(1));
		_Agenda        =new ResideMenuItem(this,R.mipmap.agenda_white,_ArrayList.get(2));
		_Actividias    =new ResideMenuItem(this,R.mipmap.actividias_white,_ArrayList.get(3));
		_Empersias      =new ResideMenuItem(this,R.mipmap.image,_ArrayList.get(28));
		_Incidencias	=new ResideMenuItem(this,R.mipmap.incidencias,_ArrayList.get(5));
		_Ciudadana      =new ResideMenuItem(this,R.mipmap.ciudadna,_ArrayList.get(6));
		_Avisos			=new ResideMenuItem(this,R.mipmap.avisos_white,_ArrayList.get(7));
		_Ocio			=new ResideMenuItem(this,R.mipmap.ocio_white,_ArrayList.get(8));
		_Ruta           =new ResideMenuItem(this,R.mipmap.rutas_menu,_ArrayList.get(23));
		_Directorio    	=new ResideMenuItem(this,R.mipmap.directorio_white,_ArrayList.get(10));
		_Bus 			=new ResideMenuItem(this,R.mipmap.bus_white,_ArrayList.get(11));
		_Mapas			=new ResideMenuItem(this,R.mipmap.maps,_ArrayList.get(12));
		_Previa         =new ResideMenuItem(this,R.mipmap.cita_previa_white,_ArrayList.get(15));
		_Multimedia 	=new ResideMenuItem(this,R.mipmap.multimedia_white,_ArrayList.get(16));
		_Historia 		=new ResideMenuItem(this,R.mipmap.historia_white,_ArrayList.get(17));
		_Tiempo 		=new ResideMenuItem(this,R.mipmap.tiempo_white,_ArrayList.get(18));
		_QR 		    =new ResideMenuItem(this,R.mipmap.qr,_ArrayList.get(19));
		_sos            =new ResideMenuItem(this,R.mipmap.sos_white,_ArrayList.get(20));
		_Enlaces	    =new ResideMenuItem(this,R.mipmap.enlaces_menu,_ArrayList.get(21));
		_Traductor      =new ResideMenuItem(this,R.mipmap.translate,_ArrayList.get(22));
		_Train          =new ResideMenuItem(this,R.mipmap.bus_white,_ArrayList.get(23));
		_Mora			=new ResideMenuItem(this,R.mipmap.ask,_ArrayList.get(24));
		_interest		=new ResideMenuItem(this,R.mipmap.interest,_ArrayList.get(25));
		_plenos		=new ResideMenuItem(this,R.mipmap.plenos,_ArrayList.get(26));
		_mascotas		=new ResideMenuItem(this,R.mipmap.animals,_ArrayList.get(27));

		// Only items passed to addMenuItem appear in the drawer. Every item is added on the same
		// side, DIRECTION_LEFT.
		resideMenu.addMenuItem(_Info,ResideMenu.DIRECTION_LEFT);
		resideMenu.addMenuItem(_Noticias,ResideMenu.DIRECTION_LEFT);
		resideMenu.addMenuItem(_Agenda,ResideMenu.DIRECTION_LEFT);
		resideMenu.addMenuItem(_Avisos,ResideMenu.DIRECTION_LEFT);
		resideMenu.addMenuItem(_Actividias, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(_Incidencias,ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(_interest,ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(_Ciudadana, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(_plenos, ResideMenu.DIRECTION_LEFT);
		resideMenu.addMenuItem(_mascotas,ResideMenu.DIRECTION_LEFT);
		resideMenu.addMenuItem(_Bus,ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(_Ocio,ResideMenu.DIRECTION_LEFT);
		resideMenu.addMenuItem(_Multimedia,ResideMenu.DIRECTION_LEFT);
		resideMenu.addMenuItem(_Enlaces,ResideMenu.DIRECTION_LEFT);
		resideMenu.addMenuItem(_Previa,ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(_Tiempo,ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(_sos,ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(_QR,ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(_Empersias,ResideMenu.DIRECTION_LEFT);

		// Each listener follows the same steps: close the drawer, build a Bundle with
		// "title_image" (a black header icon) and "title" (the same index as the item's label),
		// then show the screen with addFragment.
		_plenos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				resideMenu.closeMenu();
				Bundle bundle = new Bundle();
				bundle.putInt("title_image", R.mipmap.black_plenos);
				bundle.putString("title", _ArrayList.get(26));

				addFragment(new Vive_A_Guarda(), bundle);

			}
		});


		_mascotas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				resideMenu.closeMenu();
				Bundle bundle = new Bundle();
				bundle.putInt("title_image", R.mipmap.animals_black);
				bundle.putString("title", _ArrayList.get(27));

				addFragment(new animallist(), bundle);

			}
		});

		_interest.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				resideMenu.closeMenu();
				Bundle bundle = new Bundle();
				bundle.putInt("title_image", R.mipmap.intrest_black);
				bundle.putString("title", _ArrayList.get(25));

				addFragment(new InterestFragment(), bundle);

			}
		});
		_Mora.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				resideMenu.closeMenu();
				Bundle bundle = new Bundle();
				bundle.putInt("title_image", R.mipmap.ask_black);
				bundle.putString("title", _ArrayList.get(24));

				addFragment(new MayorActivity(), bundle);

			}
		});
		_Train.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				resideMenu.closeMenu();
				Bundle bundle = new Bundle();
				bundle.putInt("title_image", R.mipmap.bus_black);
				bundle.putString("title", _ArrayList.get(23));

				addFragment(new Trsin_fragment(), bundle);

			}
		});
		_Info.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {
		resideMenu.closeMenu();
		Bundle bundle = new Bundle();
		bundle.putString("title",_ArrayList.get(0));
		bundle.putInt("title_image", R.mipmap.sos_black);
		addFragment(new Main_Screen(),bundle);
		}
		});
		_Noticias.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {
        resideMenu.closeMenu();
        Bundle bundle = new Bundle();
        bundle.putString("title", _ArrayList.get(1));
        bundle.putInt("title_image", R.mipmap.noticias_black);
        addFragment(new Main_activityFragment(), bundle);
		}
		});
		_Agenda.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {
		resideMenu.closeMenu();
			Bundle bundle = new Bundle();
			bundle.putInt("title_image",R.mipmap.agenda_black);
			bundle.putString("title",_ArrayList.get(2));
			addFragment(new Calender_fragment(),bundle);
		}
		});
		_Actividias.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {
		resideMenu.closeMenu();
		Bundle bundle=new Bundle();
		bundle.putInt("title_image",R.mipmap.actividias_blask);
		bundle.putString("title", _ArrayList.get(3));
		addFragment(new NewActivities(),bundle);
		}
		});
		// This item only closes the drawer and opens no screen.
		_Empersias.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				resideMenu.closeMenu();
			}
		});

		_Incidencias.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {

			resideMenu.closeMenu();
			Bundle bundle = new Bundle();
			bundle.putInt("title_image", R.mipmap.incidencias_black);
			bundle.putString("title", _ArrayList.get(5));
			addFragment(new Incidencias_Fragment(), bundle);

		}
		});
		_Ciudadana.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {
		resideMenu.closeMenu();
		Bundle bundle = new Bundle();
		bundle.putInt("title_image", R.mipmap.ciadadna);
		bundle.putString("title", _ArrayList.get(6));
		addFragment(new Survey_List(),bundle);
		}
		});
		_Avisos.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {
		resideMenu.closeMenu();
		Bundle bundle=new Bundle();
		bundle.putInt("title_image",R.mipmap.avisos_black);
		bundle.putString("title", _ArrayList.get(7));
		addFragment(new Avisos_Fragment(),bundle);
		}
		});
		_Ocio.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {
		resideMenu.closeMenu();
		Bundle bundle=new Bundle();
		bundle.putInt("title_image",R.mipmap.ocio_black);
		bundle.putString("title", _ArrayList.get(8));
		addFragment(new Ocio_Fragment(),bundle);
		}
		});
		_Ruta.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {
		resideMenu.closeMenu();
		Bundle bundle=new Bundle();
		bundle.putInt("title_image",R.mipmap.ruta_black);
		bundle.putString("title", _ArrayList.get(23));
		addFragment(new Routa(),bundle);
		}
		});
		_Directorio.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {
		resideMenu.closeMenu();
		Bundle bundle=new Bundle();
		bundle.putInt("title_image",R.mipmap.directory_image);
		bundle.putString("title", _ArrayList.get(10));
		addFragment(new Directories(),bundle);
		}
		});
		_Bus.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {
		resideMenu.closeMenu();
		Bundle bundle=new Bundle();
		bundle.putInt("title_image",R.mipmap.bus_black);
		bundle.putString("title", _ArrayList.get(11));
		addFragment(new Bus_fragment(),bundle);
		}
		});
		_Mapas.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {
		resideMenu.closeMenu();
		Bundle bundle=new Bundle();
		bundle.putInt("title_image",R.mipmap.maps_black);
		bundle.putString("title", _ArrayList.get(12));
		addFragment(new Map_Category(),bundle);
		}
		});
		_Previa.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {
		resideMenu.closeMenu();
		Bundle bundle=new Bundle();
		bundle.putInt("title_image",R.mipmap.previa_black);
		bundle.putString("title", _ArrayList.get(15));
		addFragment(new Cita_previa(),bundle);
		}
		});
		_Multimedia.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {
		resideMenu.closeMenu();
		Bundle bundle=new Bundle();
		bundle.putInt("title_image",R.mipmap.multimedia_header);
		bundle.putString("title", _ArrayList.get(16));
		addFragment(new Multimedia_Tab(),bundle);
	}
		});
		_Historia.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {
		resideMenu.closeMenu();
		Bundle bundle=new Bundle();
		bundle.putInt("title_image",R.mipmap.history_black);
		bundle.putString("title", _ArrayList.get(17));
		addFragment(new History(),bundle);
					}
		});
		_Tiempo.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {
		 resideMenu.closeMenu();
		 Bundle bundle=new Bundle();
		bundle.putInt("title_image",R.mipmap.tiempo_black);
		bundle.putString("title", _ArrayList.get(18));
		// Besides the title and image, this screen receives Global_Class.FACEBOOK_LINK under the
		// key "link".
		bundle.putString("link",Global_Class.FACEBOOK_LINK);
		addFragment(new Wheather_fragment(),bundle);
				}
		});
		_QR.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {
		resideMenu.closeMenu();
		Bundle bundle=new Bundle();
		bundle.putInt("title_image",R.mipmap.qr_black);
		bundle.putString("title", _ArrayList.get(19));
		addFragment(new Scanner_first(),bundle);
		}
		});
		_sos.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {
		resideMenu.closeMenu();
		Bundle bundle = new Bundle();
		bundle.putInt("title_image", R.mipmap.sos_black);
		bundle.putString("title", _ArrayList.get(20));
		addFragment(new Emergencias(), bundle);
		}
		});
		_Enlaces.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {
		resideMenu.closeMenu();
		Bundle bundle=new Bundle();
		bundle.putInt("title_image",R.mipmap.enlaces_header);
		bundle.putString("title", _ArrayList.get(21));
		// Enlance_Fragment receives a fixed address under the key "url" in addition to the title
		// and image.
		bundle.putString("url", "http://www.municipality.example/webservices/social.html");
		addFragment(new Enlance_Fragment(), bundle);
		}
	});
		_Traductor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				resideMenu.closeMenu();
				// Opens the language popup instead of replacing the fragment; the choice is
				// handled later by listener.
				showPopup(Main_activity.this);
			}
		});
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch on the activity goes to resideMenu, and whatever it returns is the result.
		// super is not called here, so resideMenu must already exist, which Create_Reside_Menue
		// ensures in onCreate.
		return resideMenu.dispatchTouchEvent(ev);
	}


	/**
	 * Shared by the intent branches and the drawer listeners. It replaces whatever is in
	 * main_fragment and pushes a back stack entry, so every screen opened adds one step for Back
	 * to undo.
	 */
	public void addFragment(Fragment fragment,Bundle bundle){

        // Arguments must be set before the fragment is attached; the support library throws
        // IllegalStateException when setting them on a fragment that is already added and whose
        // state is saved.
        fragment.setArguments(bundle);
		// commit() schedules the change rather than running it at once, and it throws
		// IllegalStateException if called after the activity has saved its state.
		getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).addToBackStack(null).commit();

	}

	public ResideMenu getResideMenu() {
		return resideMenu;
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A fragment's own request carries the fragment's index in its high bits: the support
		// library decodes it and hands the result to that fragment. Every other result goes to
		// whatever fragment is in main_fragment, which must be present when a result arrives.
		if (requestCode >> 16 != 0) {
			// Example: a request started by this activity with code 5 gives 5 >> 16 = 0 and is
			// handed to the fragment in main_fragment; code (1 << 16) + 5 = 65541 gives 1 and goes
			// to super.
			super.onActivityResult(requestCode, resultCode, data);
			return;
		}
		// findFragmentById returns null when the container is empty, which would make this call
		// throw NullPointerException.
		getSupportFragmentManager().findFragmentById(R.id.main_fragment).onActivityResult(requestCode,resultCode,data);
	}

	@Override
	public void onBackPressed() {
		// super pops the top back stack entry, or finishes the activity if none are left.
		super.onBackPressed();
		FragmentManager fr=getSupportFragmentManager();
       System.out.println(fr.getBackStackEntryCount());
		// Trace: start with Main_Screen (count 1), open Agenda (2), Back returns to Main_Screen
		// (1), and Back again empties the stack (0) and this finishes the activity.
		if (fr.getBackStackEntryCount()==0){
			finish();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
        // Prints a fixed marker each time the activity resumes; no other work is done here.
        System.out.println("Helloo");
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// A freshly created int[2] holds zeros, so after every focus change p is (0, 0) and
		// location is a new zeroed array.
		location    = new int[2];
		p           = new Point();
		p.x         = location[0];
		p.y         = location[1];
	}

	/**
	 * Builds and shows the language chooser in the center of the screen. It stores the window in
	 * popup and the five check boxes in the public fields, then wires every box to the shared
	 * listener. It must run before listener can fire, because listener dismisses popup.
	 */
	public void showPopup(Activity context) {

		// get a reference to the already created main layout
		LinearLayout mainLayout = context
				.findViewById(R.id.drawer_popup);

		// inflate the layout of the popup window
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a non-null root, inflate attaches the layout to that root and returns the root.
		// When no view with id drawer_popup is found, root is null and the new layout's own root
		// view is returned.
		View popupView = inflater.inflate(R.layout.drawer_popup, mainLayout);

		// create the popup window
		int width = 700;
		int height = LinearLayout.LayoutParams.WRAP_CONTENT;



		popup = new PopupWindow(context);
		popup.setContentView(popupView);
		popup.setAnimationStyle(R.style.Animations);

		// The width of 700 is in pixels, and the height wraps the content.
		popup.setWidth(width);
		popup.setHeight(height);
		// A focusable popup takes key input, so Back goes to the popup rather than the activity
		// while it is open.
		popup.setFocusable(true);

		// display the popup in the center
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.showAtLocation(popupView, Gravity.CENTER, 0, 0);
		// The boxes are looked up in the inflated view after it is shown, and their listeners
		// replace any set by an earlier call.
		_english=popupView.findViewById(R.id.ch_english);
		_english.setOnCheckedChangeListener(listener);

		_french=popupView.findViewById(R.id.ch_france);
		_french.setOnCheckedChangeListener(listener);

		_german = popupView.findViewById(R.id.ch_germen);
		_german.setOnCheckedChangeListener(listener);


		_spainish = popupView.findViewById(R.id.ch_spanish);
		_spainish.setOnCheckedChangeListener(listener);

		_italian = popupView.findViewById(R.id.ch_italian);
		_italian.setOnCheckedChangeListener(listener);

	}

	/**
	 * Reacts only when a box becomes checked; unchecking does nothing. Each case stores a language
	 * string in Global_Class.language, rebuilds the drawer so it is built again after the change,
	 * and closes the popup. An id not listed changes nothing.
	 */
	public CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
			if (isChecked){
				switch (compoundButton.getId()){
					case R.id.ch_english:
						Global_Class.language="English";

						// Titles are reloaded because Create_Reside_Menue calls
						// Global_Class.Default_Titles() again after the language has been set.
						Create_Reside_Menue();
						popup.dismiss();
						break;
					case R.id.ch_france:
						Global_Class.language="French";
						Create_Reside_Menue();
						popup.dismiss();
						break;
					case R.id.ch_germen:
						Global_Class.language="Germen";

						Create_Reside_Menue();
						popup.dismiss();
						break;
					case R.id.ch_italian:
						Global_Class.language="Italian";
						Create_Reside_Menue();
						popup.dismiss();
						break;
					case R.id.ch_spanish:
						Global_Class.language="Spanish";
						Create_Reside_Menue();
						popup.dismiss();
						break;

				}
			}
		}
	};

	/**
	 * The popup and check boxes are public and hold the references from the most recent showPopup
	 * call; they stay null until it first runs.
	 */
	public PopupWindow popup;
	public  CheckBox _english;
	public CheckBox _french;
	public CheckBox _spainish;
	public CheckBox _german;
	public CheckBox _italian;
	@Override
	public SampleExpandableListFragment.ExpandableListListener getExpandableListListener() {
		// A new listener object is returned on every call, and it holds no state.
		return new SampleExpandableListFragment.ExpandableListListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				// Returning false from the click callbacks leaves the event unconsumed, so
				// ExpandableListView applies its default expand, collapse and child handling.
				return false;
			}

			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				return false;
			}

			@Override
			public void onGroupCollapse(int groupPosition) {

			}

			@Override
			public void onGroupExpand(int groupPosition) {

			}
		};
	}
}
