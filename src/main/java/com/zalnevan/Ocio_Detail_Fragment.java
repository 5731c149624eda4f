/*
 * Shows the details of one place or event taken from the fragment arguments: name, image,
 * coordinates, contact values, an HTML description and a "type". onCreateView reads the arguments
 * into fields and picks a layout from the type. For "fiesta" it uses a layout whose map views are
 * hidden; otherwise onMapReady puts a marker at the coordinates. Contact buttons are enabled from
 * the values and, when clicked, dial, send mail, open another fragment, share text or open the
 * video link. The hosting MapView gets its lifecycle calls forwarded from the fragment's own.
 */
package com.zalnevan;

import EvbeTro.Global_Class;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evmebex.Main_activity;
import com.reside_menue.ResideMenu;
import com.santaparamo.R;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The fields are filled in onCreateView and read later by onMapReady and the click listeners,
 * which run only after the view is built.
 */
public class Ocio_Detail_Fragment extends Fragment implements OnMapReadyCallback {

    /**
     * Starts as "" so that, when the arguments carry no "name", the equals checks on it pick the
     * non-fiesta layout.
     */
    String festa="";
    TextView tv_name,textView_notbar;
    ImageView img,imgButton;
    String image,name;
    String desc;
    int title_image;
    private GoogleMap googleMap;
    Button bt_phone,bt_mail,bt_web,bt_share,bt_video;
    MapView mMapView;
    View rootView;
    /**
     * Filled with getDouble("lati") and getDouble("long"), which give 0.0 when a key is absent.
     */
    double latitude, longitude;
    private Marker marker;
    String phone,link,web,mail,video,link_image;
    LatLng fromPosition ;

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        try {
            // Without location permission this throws SecurityException. It is caught and ignored
            // so the marker is still placed.
            googleMap.setMyLocationEnabled(true);

        } catch (SecurityException e){

        }

        // For "fiesta" the map is hidden in onCreateView, so no marker or camera move is made.
        if(!festa.equals("fiesta")) {
            googleMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker_icon))).showInfoWindow();

            CameraPosition ocioMap = new CameraPosition.Builder().target(fromPosition)
                    .zoom(16).build();

            // The camera jumps straight to the marker at zoom 16 with no animation.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle bundle=getArguments();
        // The other fields are read only when "name" is present. Otherwise they keep their default
        // values.
        if (bundle.getString("name")!=null)
        {
            name =bundle.getString("name");
            image=bundle.getString("bitmap");
            latitude = bundle.getDouble("lati");
            longitude =bundle.getDouble("long");
            mail=bundle.getString("mail");

            link = bundle.getString("link");
            web=bundle.getString("web");
            phone=bundle.getString("phone");
            desc =bundle.getString("desc");
            video=bundle.getString("video");
            link_image = bundle.getString("link_image");
            festa=bundle.getString("type");
            System.out.println(festa);
            System.out.println(phone);
            System.out.println(link);
            System.out.println(mail);
            System.out.println(video);
            System.out.println(link_image);

            fromPosition = new LatLng(latitude, longitude);
        }

        // The type decides the layout. Any value other than "fiesta" inflates ocio_detail.
        if (!festa.equals("fiesta"))
        {
            rootView = inflater.inflate(R.layout.ocio_detail, container, false);
        }
        else {
            rootView=inflater.inflate(R.layout.ocio_fiesta, container, false);
        }

        textView_notbar=rootView.findViewById(R.id.textView_notbar);
        textView_notbar.setTypeface(Global_Class.getFontLight(getActivity()));
        // The title is optional. When it is present, the header image id is also kept in
        // title_image so the map button can pass it on. getInt gives 0 if "title_image" is
        // missing.
        if(getArguments().getString("title")!=null)
        {
            textView_notbar.setText(getArguments().getString("title"));
            textView_notbar.setTypeface(Global_Class.getFontLight(getActivity()));
            ImageView sub_header_image=rootView.findViewById(R.id.sub_header_image);
            sub_header_image.setImageResource(getArguments().getInt("title_image"));

            this.title_image=getArguments().getInt("title_image");
        }
        // Casts the host activity to Main_activity, so this fragment must be hosted there for the
        // menu button to work.
        rootView.findViewById(R.id._menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Main_activity) getActivity()).getResideMenu().openMenu(ResideMenu.DIRECTION_LEFT);
            }
        });
        bt_phone=rootView.findViewById(R.id.button1);
        bt_mail=rootView.findViewById(R.id.button2);
        bt_web=rootView.findViewById(R.id.button3);
        bt_share=rootView.findViewById(R.id.button4);
        bt_video=rootView.findViewById(R.id.button5);
        img = rootView.findViewById(R.id.image_details);

        final TextView tv_desc = rootView.findViewById(R.id.textView2);
        tv_desc.setTypeface(Global_Class.getFont(getActivity()));
        // The description is parsed as HTML, then Linkify.ALL turns web addresses, email
        // addresses, phone numbers and map addresses in the text into tappable links.
        tv_desc.setText(Html.fromHtml(desc));
        Linkify.addLinks(tv_desc, Linkify.ALL);

        // A button is enabled only when its value is non-null, non-empty and not the literal text
        // "null". The same three-way rule applies to mail, web and video. bt_share is never
        // disabled here.
        if(phone!=null && !phone.equals("")) {
            // Example: a phone value of "null" reaches this else branch and shows the inactive
            // icon; "912345678" reaches the if branch and enables the button.
            if (!phone.equals("null")) {

                bt_phone.setBackgroundResource(R.mipmap.smart_phone);
                bt_phone.setEnabled(true);
            } else {
                bt_phone.setBackgroundResource(R.mipmap.phoneinactive);
                 bt_phone.setEnabled(false);
            }
        } else {
            bt_phone.setBackgroundResource(R.mipmap.phoneinactive);
            bt_phone.setEnabled(false);
        }
        if(mail != null && !mail.equals("")) {
            if (!mail.equals("null")) {
                bt_mail.setBackgroundResource(R.mipmap.mailactive);
                bt_mail.setEnabled(true);
            } else {
                bt_mail.setBackgroundResource(R.mipmap.mailinactive);
                 bt_mail.setEnabled(false);
            }
        } else {
            bt_mail.setBackgroundResource(R.mipmap.mailinactive);
            bt_mail.setEnabled(false);
        }
        if (web != null && !web.equals("")) {
            if (!web.equals("null")) {
                bt_web.setBackgroundResource(R.mipmap.webactive);
                 bt_web.setEnabled(true);
            } else {
                bt_web.setBackgroundResource(R.mipmap.webinactive);
                 bt_web.setEnabled(false);
            }
        } else {
            bt_web.setBackgroundResource(R.mipmap.webinactive);
            bt_web.setEnabled(false);
        }
        if(video != null && !video.equals("")) {
            if (!video.equals("null")) {
                bt_video.setBackgroundResource(R.mipmap.videoactive);
                bt_video.setEnabled(true);
            } else {
                bt_video.setBackgroundResource(R.mipmap.videoinactive);
                bt_video.setEnabled(false);
            }
        } else {
            bt_video.setBackgroundResource(R.mipmap.videoinactive);
            bt_video.setEnabled(false);
        }


        bt_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(phone!="" & phone!=null)
                {
                    Intent i = new Intent();
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call. With phone "912345678" the data URI is "tel:912345678".
                    i.setAction(Intent.ACTION_DIAL);
                    System.out.println("I M IN ONCLICK OF ADAPTER");
                    i.setData(Uri.parse("tel:" + phone));
                    startActivity(i);
                }
            }
        });

        bt_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mail!="" & mail!=null)
                {
                    sendEmail();
                }
            }
        });
        bt_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(web!=null & web!="")
                {
                    // The new fragment gets a fixed header icon (ocio_black), the current header
                    // text and the web address as "url". The replace goes on the back stack, so
                    // Back returns to this detail view.
                    Bundle bundle1= new Bundle();
                    bundle1.putInt("title_image",R.mipmap.ocio_black);
                    bundle1.putString("title",textView_notbar.getText().toString());
                    bundle1.putString("url",web);
                    Fragment fragment=new Enlance_Fragment();
                    fragment.setArguments(bundle1);
                    getActivity().getSupportFragmentManager()
                            .beginTransaction().replace(R.id.main_fragment,fragment)
                            .addToBackStack(null).commit();

                }
            }
        });

        bt_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The shared text is name, web, phone and desc, each followed by a newline. A null
                // field is concatenated as the text null.
                Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT,name+"\n"+ web+"\n"+phone+"\n"+desc+"\n");
                getLocalBitmapUri(img);
                List<Intent> targets = new ArrayList<Intent>();
                // Lists every activity that can handle a plain-text ACTION_SEND. The intent built
                // here is used only for this query.
                List<ResolveInfo> candidates = view.getContext().getPackageManager().queryIntentActivities(sendIntent, 0);
                for (ResolveInfo candidate : candidates) {
                    final String packageName = candidate.activityInfo.packageName;
                    // Facebook targets are left out of the chooser
                    if(!candidate.activityInfo.name.contains("facebook")){
                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT,name+"\n"+ web+"\n"+phone+"\n"+desc+"\n");
                        // Each copy is bound to one package, so the chooser offers exactly the
                        // collected targets.
                        intent.setPackage(packageName);
                        targets.add(intent);
                    }
                }
                // The first collected intent becomes the chooser's main intent and the rest are
                // passed as EXTRA_INITIAL_INTENTS. With three targets, one goes to createChooser
                // and two go into the extra.
                Intent chooser = Intent.createChooser(targets.remove(0), "Share Via");
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targets.toArray(new Parcelable[]{}));
                startActivity(chooser);
            }
        });
        bt_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(video!="" | video!=null)
                {
                    // The video value is used as the whole URI, and the system picks a handler by
                    // its scheme, for example an https link opens in a browser.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(""+video)));
                }
            }
        });

        imgButton=rootView.findViewById(R.id.imageView2);
        imgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map fragment receives the same coordinates and name, plus the header icon
                // and text, so its header matches this one. The transaction goes on the back
                // stack.
                Bundle bundle1 = new Bundle();
                bundle1.putDouble("lati",latitude);
                bundle1.putDouble("long",longitude);
                bundle1.putString("name", name);
                bundle1.putInt("title_image",title_image);
                bundle1.putString("title",textView_notbar.getText().toString());
                Fragment fragment = new Ocio_map();
                fragment.setArguments(bundle1);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_fragment,fragment)
                        .addToBackStack(null).commit();
            }
        });
        // The image argument is loaded as a path or URL string. fit() waits until img has been
        // measured, centerInside keeps the aspect ratio inside those bounds, and nophoto shows
        // while loading or if no image comes.
        Picasso.with(getActivity())
                .load(image)
                .fit()
                .centerInside()
                .placeholder(R.mipmap.nophoto)
                .into(img);
        tv_name=rootView.findViewById(R.id.textView1);
        tv_name.setText(name);
        tv_name.setTypeface(Global_Class.getFontBold(getActivity()));

        // init map
        mMapView = rootView.findViewById(R.id.mapView);
        // A MapView must receive the host's lifecycle calls. onCreate gets the saved state here,
        // and the overrides below forward resume, pause, destroy and low memory.
        mMapView.onCreate(savedInstanceState);
        mMapView.onResume();// needed to get the map to display immediately
        try {
            // Initializing Maps makes BitmapDescriptorFactory usable for the marker icon. A
            // failure is only printed, so the view is still returned.
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMapView.getMapAsync(this);

        if(festa.equals("fiesta"))
        {
            // For the fiesta layout, the map frame, both dividers, the map button and the map view
            // are all hidden.
            rootView.findViewById(R.id.frame).setVisibility(View.GONE);
            rootView.findViewById(R.id.view1).setVisibility(View.GONE);
            rootView.findViewById(R.id.view2).setVisibility(View.GONE);
            imgButton.setVisibility(View.GONE);
            rootView.findViewById(R.id.mapView).setVisibility(View.GONE);
        }

        return rootView;
    }


    /**
     * Returns null when the image view holds no BitmapDrawable. Otherwise it writes the bitmap to
     * a new PNG and returns a file URI, or null if writing throws IOException.
     */
    public Uri getLocalBitmapUri(ImageView imageView) {

        Drawable drawable = imageView.getDrawable();
        Bitmap bmp = null;
        if (drawable instanceof BitmapDrawable){
            bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        } else {
            return null;
        }
        // Store image in the public downloads directory
        Uri bmpUri = null;
        try {
            File file =  new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS), "share_image_" + System.currentTimeMillis()+".png");
            // Creates the Downloads directory if it does not exist yet, so that opening the stream
            // does not fail on a missing parent.
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument 90 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }
    /**
     * Opens a mailto: view for the stored address with a fixed subject and an empty body.
     * setPackage limits the intent to one app package, and if no activity in it matches,
     * startActivity throws ActivityNotFoundException.
     */
    protected void sendEmail() {
        Log.i("Send email", "");

        Intent emailIntent = new Intent(Intent.ACTION_VIEW);

        emailIntent.setType("message/rfc822");
        emailIntent.setData(Uri.parse("mailto:"+mail))
               .putExtra(android.content.Intent.EXTRA_EMAIL, mail)
                .putExtra(android.content.Intent.EXTRA_SUBJECT, "Solicitud de contacto")
               .putExtra(android.content.Intent.EXTRA_TEXT, "")
               .setPackage("com.google.android.gm");
        startActivity(emailIntent);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which maps
     * to false. Any package it finds gives true.
     */
    public static boolean isAppInstalled(String packageName, Context context) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Adds the bitmap to the device's image store under the title "Title" and parses the
        // returned location string into a Uri.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mMapView is null until the first onCreateView runs, so the check keeps these forwards
        // from failing before then.
        if(mMapView!=null)
            mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mMapView!=null)
            mMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView makes a new MapView, so each one is destroyed with its view.
        if(mMapView!=null)
            mMapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Passes the low-memory signal on so the map can release its caches.
        if(mMapView!=null)
            mMapView.onLowMemory();
    }
}
