/*
 * Stand-in for the kuzai ad SDK's image loader, an outside ad service that is not rebuilt here.
 * It decodes an image from the app's assets by path (kuzai_res/...png), or gives null when it
 * cannot be read.
 */
package com.ralrorix.kuzai.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class ResourceLoader {

	public static Bitmap loadBitmap(Context context, String path) {
		try {
			InputStream in = context.getAssets().open(path);
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}

	public static Drawable loadDrawable(Context context, String path) {
		Bitmap bitmap = loadBitmap(context, path);
		return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
	}
}
