/*
 * Binds each AppsDTO to a recycled or newly inflated row. The title and text are set at once, with
 * a placeholder icon. The real icon is downloaded on its own thread and posted back through a
 * main-looper handler. The icon address is stored as the view's tag, tying a pending download to
 * the row it was started for.
 */
package com.valnelin.sorumtower;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnelin.sorumtower.model.AppsDTO;
import com.valnelin.sorumtower.util.CommonUtil;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * One item view per app: its icon, fetched from its address off the main thread, its title and
 * its text.
 */
public class AppsListAdapter extends ArrayAdapter<AppsDTO> {
	private final int layout;
	private final LayoutInflater inflater;
	/**
	 * Bound to the main looper, so the bitmap is set on the thread that owns the views.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public AppsListAdapter(Context context, int layout, ArrayList<AppsDTO> apps) {
		super(context, layout, apps);
		this.layout = layout;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : inflater.inflate(layout, parent, false);
		AppsDTO dto = getItem(position);
		((TextView) view.findViewById(R.id.txt_title)).setText(dto.getTitle());
		((TextView) view.findViewById(R.id.txt_content)).setText(dto.getContent());
		ImageView icon = (ImageView) view.findViewById(R.id.img_icon);
		// The placeholder clears whatever icon a recycled row still showed before the new download
		// ends.
		icon.setImageResource(R.drawable.ic_launcher);
		// The tag records which address this view now waits for; loadIcon compares against it.
		icon.setTag(dto.getApp_icon());
		// An empty address keeps the placeholder and starts no thread.
		if (dto.getApp_icon().length() > 0)
			loadIcon(icon, dto.getApp_icon());
		return view;
	}

	/** The icon is shown only if the view still stands for the same app when it arrives. */
	private void loadIcon(final ImageView icon, final String url) {
		new Thread() {
			@Override
			public void run() {
				try {
					InputStream in = new URL(url).openStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					// A stream that does not decode to an image leaves the placeholder in place.
					if (bitmap == null)
						return;
					handler.post(new Runnable() {
						@Override
						public void run() {
							// If the row was recycled for another app meanwhile, its tag has
							// changed, so a late bitmap is dropped rather than shown on the wrong
							// app.
							if (url.equals(icon.getTag()))
								icon.setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					CommonUtil.logMessage("AppsListAdapter::icon " + url + " : " + e);
				}
			}
		}.start();
	}
}
