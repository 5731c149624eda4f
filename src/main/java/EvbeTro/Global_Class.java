/*
 * Keeps app-wide static state that any screen can read or change: one shared MediaPlayer, the web
 * service base addresses, social links, a selected language, shared lists and font loaders.
 * Default_Titles turns the current value of `language` into a localized list of menu titles, so
 * `language` must be set before it is called. Nothing here is synchronized; every field is a plain
 * static that callers read and write directly. The font helpers load a Typeface from the app's
 * assets on each call and keep nothing.
 */
package EvbeTro;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;

public class Global_Class {
	
	 /**
	  * Created once when the class loads; every caller uses this same player instance.
	  */
	 public static MediaPlayer player =  new MediaPlayer();
	
	 /**
	  * Base address that ends in the webservices path; APP_URL1 is the root of the same host.
	  */
	 public static String APP_URL = "http://www.town.example/webservices/";
	 public static String APP_URL1 = "http://www.town.example/";
	 
	 public static ArrayList<String> data = new ArrayList<String>();
	 
	 
	 /**
	  * Builds a new list on each call, with the branch chosen by an exact, case-sensitive match on
	  * `language`. Each branch adds 29 entries in the same order, so index i is the same menu
	  * entry in every language (0 is home, 11 is bus), and the last entry is a single space. Any
	  * other value returns null.
	  */
	 public static ArrayList<String> Default_Titles() {
		 ArrayList<String> base = new ArrayList<String>();
		 base.clear();
		 if(language.equals("Spanish") ) {
			base.add("Inicio");
			base.add("Noticias");
			base.add("Agenda");
			base.add("Actividades");
			base.add("Guía de Empresas");
			base.add("Incidencias");
			base.add("Consulta Ciudadana");
			base.add("Avisos");
			base.add("Turismo");
			base.add("Farmacias de Guardia");
			base.add("Directorio");
			base.add("Bus");
			base.add("Mapas");
			base.add("Radio");
			base.add("Informativos");
			base.add("Cita Previa");
			base.add("Multimedia");
			base.add("Historia");
			base.add("Tiempo");
			base.add("Lector QR");
			base.add("S.O.S");
			base.add("Enlaces");
			base.add("Traductor");
			base.add("Rutas");
			base.add("Pregunta al Gobierno");
			base.add("Interés");
			base.add("Plenos");
			base.add("Mascotas");
			base.add(" ");
			return base;
		}
		else if(language.equals("English")){
			base.add("Home");
			base.add("News");
			base.add("Agenda");
			base.add("Activities");
			base.add("Business Directory");
			base.add("Incidents");
			base.add("Public Consultation");
			base.add("Notices");
			base.add("Tourism");
			base.add("Pharmacy Open");
			base.add("Directory");
			base.add("Bus");
			base.add("Maps");
			base.add("Radio");
			base.add("Informational");
			base.add("Previous Appointments");
			base.add("Multimedia");
			base.add("History");
			base.add("Weather");
			base.add("QR Reader");
			base.add("S.O.S");
			base.add("Link");
			base.add("Translator");
			base.add("Routes");
			base.add("Ask Your Government");
			base.add("Interests");
			base.add("Plenary");
			base.add("Pets");
			base.add(" ");
			return base;
		}
		else if(language.equals("French")){
			
			base.add("Home");
			base.add("Nouvelles");
			base.add("Ordre du jour");
			base.add("Activités");
			base.add("Annuaire Professionnel");
			base.add("Difficulté");
			base.add("Consultation Publique");
			base.add("Avis");
			base.add("Tourisme");
			base.add("Farmacia de Guardia");
			base.add("Annuaire");
			base.add("Bus");
			base.add("Cartes");
			base.add("Radio");
			base.add("Podcast");
			base.add("Sur Rendez-vous");
			base.add("Multimédia");
			base.add("Histoire");
			base.add("Temps");
			base.add("QR Reader");
			base.add("S.O.S");
			base.add("Link");
			base.add("Traducteur");
			base.add("Routes");
			base.add("Ask Your Government");
			base.add("L'intérêt");
			base.add("Plénière");
			base.add("Animaux domestiques");
			base.add(" ");
			return base;
		}
		else if(language.equals("Germen")){
			base.add("Inicio");
			base.add("Nachrichten");
			base.add("Agenda");
			base.add("Aktivitäten");
			base.add("Branchenbuch");
			base.add("Zwischenfälle");
			base.add("Öffentliche Konsultation");
			base.add("Hinweise");
			base.add("Tourismus");
			base.add("Pharmacy Schutz");
			base.add("Verzeichnis");
			base.add("Bus");
			base.add("Karten");
			base.add("Radio");
			base.add("Informationszwecken");
			base.add("Auf Verabredung");
			base.add("Multimedia");
			base.add("Geschichte");
			base.add("Wetter");
			base.add("QR Reader");
			base.add("S.O.S");
			base.add("Link");
			base.add("Übersetzer");
			base.add("Routen");
			base.add("Ask Your Government");
			base.add("Interesse");
			base.add("Plenum");
			base.add("Haustiere");
			base.add(" ");
			return base;
		}
		else if(language.equals("Italian")){
			base.add("Home");
			base.add("Notizie");
			base.add("Ordine del giorno");
			base.add("Attività");
			base.add("Business Guide");
			base.add("Incidenti");
			base.add("Consultazione Pubblica");
			base.add("Annunci");
			base.add("Turismo");
			base.add("Farmacie di guardia");
			base.add("Elenco");
			base.add("Bus");
			base.add("Mappe");
			base.add("Radio");
			base.add("Informativo");
			base.add("Su Appuntamento");
			base.add("Multimedia");
			base.add("Storia");
			base.add("Tempo");
			base.add("QR Reader");
			base.add("S.O.S");
			base.add("Link");
			base.add("Traductor");
			base.add("Routes");
			base.add("Ask Your Government");
			base.add("Interesse");
			base.add("Plenario");
			base.add("Animali");
			base.add(" ");
			return base;
		}
		// Reached for the initial empty string and for any unlisted or differently cased language,
		// so callers must handle null.
		return null;
	 }
	 public static ArrayList<MapItems> map_list = new ArrayList<MapItems>();
	 
	 public static final String FACEBOOK_LINK = "https://www.facebook.com/examplecouncil?fref=ts";
	 public static final String TWITTER_LINK = "https://twitter.com/ExampleCouncil";
	 /**
	  * The field Default_Titles reads; while it is still "" that method returns null.
	  */
	 public static String language = "";
	 /**
	  * Each call creates a new Typeface from the named asset file; getFontLight and
	  * getFontSemiBold work the same way with their own files.
	  */
	 public static Typeface getFont(Context context) {
		 return Typeface.createFromAsset(context.getAssets(), "TitilliumWeb-Regular.ttf");
	 }
	 public static Typeface getFontLight(Context context) {
		 return Typeface.createFromAsset(context.getAssets(), "TitilliumWeb-Light.ttf");
	 }
	 public static Typeface getFontSemiBold(Context context) {
		 return Typeface.createFromAsset(context.getAssets(), "TitilliumWeb-SemiBold.ttf");
	 }
	 /**
	  * Takes a FragmentActivity rather than a Context and loads the bold file from that activity's
	  * assets.
	  */
	 public static Typeface getFontBold(FragmentActivity activity) {
		 return Typeface.createFromAsset(activity.getAssets(), "TitilliumWeb-Bold.ttf");
	 }
	 /**
	  * A separate field from `language`; Default_Titles reads only the lowercase one.
	  */
	 public static String Language  = "";
	 public static  ArrayList<data> al_new = new ArrayList<data>();
}
