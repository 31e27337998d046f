/*
 * An ImageView whose String tag holds a media path or URL: setting the tag picks a placeholder
 * icon for video or sound, and a click opens an image viewer or video activity for it. The media
 * kind comes only from getFileExtension, which first honours an "extension" query parameter and
 * otherwise reads the text after the last period, cut off at any '?' or ';'.
 */
package com.quatenex.doctor.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.quatenex.doctor.ui.workbench.ShowBigImgActivity;
import com.easemob.chatuidemo.activity.ShowVideoActivity;
import com.quatenex.doctor.R;

public class MediaView extends ImageView implements View.OnClickListener {
    public MediaView(Context context) {
        super(context);
        init();
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public MediaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
    	setOnClickListener(this);
    }
    
	@Override
	public void onClick(View view) {
		// A non-String tag throws here. A null tag, or one matching none of the three kinds, makes
		// the click do nothing.
		String value = (String) getTag();
		if(value == null) return;
		
		if(isImage(value)) {
			Uri uri = Uri.parse(value);
	        Intent intent = new Intent(getContext(), ShowBigImgActivity.class);
	        intent.putExtra("uri", uri);
	        intent.putExtra("url", value);
	        getContext().startActivity(intent);
		} else if(isVideo(value)) {
	        Intent intent = new Intent(getContext(), ShowVideoActivity.class);
	        intent.putExtra("localpath", value);
	        getContext().startActivity(intent);
		} else if(isSound(value)) {
	        Intent intent = new Intent(getContext(), ShowVideoActivity.class);
	        intent.putExtra("localpath", value);
	        getContext().startActivity(intent);
		}
		
	}
    
    @Override
    public void setTag(Object tag) {
    	super.setTag(tag);
    	
    	String value = (String) tag;
    	// Only video and sound get a fixed icon; for images and other tags the current drawable is
    	// kept. A null tag yields an empty extension, so neither branch runs.
    	if(isVideo(value)) {
    		setImageResource(R.drawable.img_video);
    	} else if(isSound(value)) {
    		setImageResource(R.drawable.img_voice);
    	}
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
    	// Null drawables are ignored, so the current image, such as the video or voice icon, stays
    	// in place.
    	if(drawable != null) {
        	super.setImageDrawable(drawable);
    	}
    }

    public static final boolean isImage(final String fileName) {
    	if(fileName == null) return false;
    	
    	String extension = getFileExtension(fileName);
        return isImageExtension(extension);
    }
    
    public static final boolean isSound(final String fileName) {
    	// A null name gives an empty extension, so no null check is needed here; once res is true,
    	// each later line keeps it true.
    	String extension = getFileExtension(fileName);
        boolean res = extension.equalsIgnoreCase("mp3");
        res = res?res:extension.equalsIgnoreCase("wav");
        res = res?res:extension.equalsIgnoreCase("ogg");
        res = res?res:extension.equalsIgnoreCase("midi");
        res = res?res:extension.equalsIgnoreCase("flac");
        res = res?res:extension.equalsIgnoreCase("amr");

        return res;
    }

    public static final boolean isVideo(final String fileName) {
    	String extension = getFileExtension(fileName);
        boolean res = extension.equalsIgnoreCase("wmv");
        res = res?res:extension.equalsIgnoreCase("avi");
        res = res?res:extension.equalsIgnoreCase("mov");
        res = res?res:extension.equalsIgnoreCase("mpg");
        res = res?res:extension.equalsIgnoreCase("mpeg");
        res = res?res:extension.equalsIgnoreCase("rm");
        res = res?res:extension.equalsIgnoreCase("mp4");
        res = res?res:extension.equalsIgnoreCase("flv");
        res = res?res:extension.equalsIgnoreCase("3gp");

        return res;
    }

    public static final boolean isImageExtension(final String fileExtension) {
        // Matching ignores case, so "PNG" counts; the caller must pass a non-null extension.
        boolean res = fileExtension.equalsIgnoreCase("jpg");
        res = res?res:fileExtension.equalsIgnoreCase("jpeg");
        res = res?res:fileExtension.equalsIgnoreCase("gif");
        res = res?res:fileExtension.equalsIgnoreCase("png");
        
        return res;
    }
    
    public static String getFileExtension(String inFileName){
    	String extension = "";
    	
    	if(inFileName == null) return extension;
    	
    	/**
    	 * 考虑URL QueryParameter包含extension(文件扩展名)
    	 */
    	Uri uri = Uri.parse(inFileName);
    	// A query parameter named extension wins over the path, e.g. "file?id=7&extension=jpg"
    	// gives "jpg".
    	extension = uri.getQueryParameter("extension");
    	if(extension != null) return extension;
    	extension = "";
    	
    	int periodIndex = inFileName.lastIndexOf('.');
    	int queryIndex = inFileName.lastIndexOf('?');
    	int paramIndex = inFileName.lastIndexOf(';');
        if (paramIndex >= 0 && periodIndex > paramIndex) {
            periodIndex = inFileName.substring(0, paramIndex).lastIndexOf('.');  // period was within parameters
        }
        // Likewise for a query: for "b.mp4?v=1.2" the '.' before '?' is used, giving "mp4".
        if (queryIndex >= 0 && periodIndex > queryIndex) {
            periodIndex = inFileName.substring(0, queryIndex).lastIndexOf('.');  // period was within the query
        }
        // queryIndex becomes the end of the extension: the '?' or an earlier ';', else a ';', else
        // the string's end; e.g. "clip.amr;v=1" has no '?', so it ends at the ';' and gives "amr".
        if (queryIndex > 0 && queryIndex >= periodIndex) {
        	if(paramIndex >= 0 && paramIndex < queryIndex) queryIndex = paramIndex;
        } else if(paramIndex > -1) {
        	queryIndex = paramIndex;
        } else {
            queryIndex = inFileName.length();
        }
        // Without a period the result stays empty.
        if (periodIndex >= 0) {
            extension = inFileName.substring(periodIndex+1, queryIndex);
        }

        return extension;
    }
    
}
