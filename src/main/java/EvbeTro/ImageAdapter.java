/*
 * Feeds a grid or list from five parallel lists: bitmaps, item types, video links, titles and
 * image links, all read at the same position. The item count comes from the bitmap list, so the
 * other lists must be at least that long. getView reuses a recycled view or inflates multi_items.
 * It fills a row only when the type at that position is "media_gallery", in which case Glide loads
 * the picture from the image link URL rather than from the stored bitmap.
 */
package EvbeTro;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.santaparamo.R;

import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter {
    private Context mContext;
    ArrayList<Bitmap> bitmapImage = new ArrayList<Bitmap>();
    ArrayList<String> atype = new ArrayList<String>();
    ArrayList<String> aVideo = new ArrayList<String>();
    ArrayList<String> aTitle = new ArrayList<String>();
    ArrayList<String> aImageLink = new ArrayList<String>();
    
    /**
     * The lists are kept as references and are not copied, so later changes made by the caller
     * show up in the adapter. The inflater and ImageDownloaderTask are set up here once for all
     * rows.
     */
    public ImageAdapter(Context c,ArrayList<Bitmap> _imgArray,
    		ArrayList<String> _atype,ArrayList<String> _aVideo,ArrayList<String> _aTitle,ArrayList<String> _aImageLink) {
    	mContext = c;
    	bitmapImage = _imgArray;
    	atype = _atype;
    	aVideo = _aVideo;
    	aTitle = _aTitle;
    	aImageLink = _aImageLink;
    	 inflater = (LayoutInflater) mContext
   			 .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	 download = new ImageDownloaderTask(c);
    }
    LayoutInflater inflater;
    ImageDownloaderTask download;
    // ---returns the number of images---
    public int getCount() {
        // atype, aTitle and aImageLink are also indexed by this position, so each needs at least
        // as many entries as bitmapImage.
        return bitmapImage.size();
    }
 
    // ---returns the bitmap at the position---
    public Object getItem(int position) {
        return bitmapImage.get(position);
    }
 
    /**
     * Every item reports id 0.
     */
    public long getItemId(int position) {
        return 0;
    }
 
    // ---returns the item view; only gallery items are filled in---
    public View getView(int position, View convertView, ViewGroup parent) {
    	
    	// A recycled view is reused as it is, and a new one is inflated only when none is given.
    	if(convertView == null){
    		convertView = inflater.inflate(R.layout.multi_items, null);
    	}
    	ImageView iv_main = convertView.findViewById(R.id.iv_main);
    	ImageView iv_upper = convertView.findViewById(R.id.iv_upper);
    	TextView title = convertView.findViewById(R.id.title);
    	TextView video_link = convertView.findViewById(R.id.video_link);
    	TextView image_link = convertView.findViewById(R.id.image_link);
    	TextView tv_type = convertView.findViewById(R.id.type);
    	
    	// The match ignores case. Rows of any other type get back the inflated or recycled view
    	// with nothing set on it.
    	if(atype.get(position).equalsIgnoreCase("media_gallery")){
    		Glide.with(parent.getContext()).load(aImageLink.get(position)).into(iv_main);
    		iv_upper.setImageResource(R.mipmap.image);
    		tv_type.setText(atype.get(position));
    		title.setText(aTitle.get(position));
    		image_link.setText(aImageLink.get(position));
    	} 
        return convertView;
    }
}
