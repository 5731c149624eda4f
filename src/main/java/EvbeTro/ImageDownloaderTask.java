package EvbeTro;

import android.content.Context;

/**
 * Held by the screens that show downloaded images; they only create it.
 */
public class ImageDownloaderTask {

	public ImageDownloaderTask(Context context) {
	}
}
