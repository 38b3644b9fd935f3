/*
 * Connects a web page's chrome events to an AdCorePage. Load progress goes to the page's progress
 * display. A file-upload request opens a system chooser that offers existing content together with
 * camera, video and audio capture, and starts it with request code 1002. The upload callback is
 * kept on the page's mUploadCallbackAboveL field, and a camera capture stores its target path in
 * page.mCameraFilePath, so both outlive this call. While a callback is still stored, further
 * chooser requests are refused.
 */
package com.tencent.adwebview.adapter.webkit;

import android.annotation.TargetApi;
import com.tencent.adcore.js.AdCoreJsBridge;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.tencent.adcore.view.AdCorePage;
import com.tencent.caster.lib.StringOptimizer;

import java.io.File;

public class AdCorePageChromeClient extends AdJsWebChromeClient
{
	/**
	 * Shared page whose fields (upload callback, camera path, context) are read and written here.
	 */
	private AdCorePage page;

	public AdCorePageChromeClient(AdCoreJsBridge jsBridge, AdCorePage page)
	{
		super(jsBridge);
		this.page = page;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress)
	{
		// Passes the WebView value through unchanged, so the page gets 0 to 100.
		page.updateProgress(newProgress);
	}
	
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams)
    {
    	// Only one upload may be pending; returning false tells WebView this request was not
    	// handled.
    	if(page.mUploadCallbackAboveL != null)
    		return false;
    	
    	// The callback is stored before the chooser starts and is cleared again if starting the
    	// activity throws below.
    	page.mUploadCallbackAboveL = filePathCallback;
    	try
		{
    		Intent intent = createFileChooserIntent("*/*");
    		((Activity)page.mContext).startActivityForResult(intent, 1002);
		}
		catch (Throwable t)
		{
			// Clearing here keeps a failed launch from blocking every later upload via the check
			// above.
			page.mUploadCallbackAboveL = null;
			return false;
		}
    	
    	// The camera permission check runs after the chooser has already started, and it only
    	// shows a toast; it is skipped when adServiceHandler is null.
    	if (page.adServiceHandler != null)
    	{
    		String permission = android.Manifest.permission.CAMERA;
    		if (!page.adServiceHandler.checkPermission(page.mContext, permission))
    			Toast.makeText(page.mContext, "无相机权限，请在系统设置中为应用打开", Toast.LENGTH_SHORT).show();
    	}
    	
        // True means WebView waits for the stored callback to be invoked with the result.
        return true;
    }
    
    /**
     * Wraps an openable ACTION_GET_CONTENT intent as the chooser's main target, and adds the
     * capture intents as extra initial choices.
     */
    private Intent createFileChooserIntent(String acceptType)
    {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // TextUtils.isEmpty covers null too, so createCaptureIntents never calls equals on a null
        // type.
        if (TextUtils.isEmpty(acceptType)) acceptType = "*/*";
        i.setType(acceptType);

        Intent chooser = createChooserIntent(createCaptureIntents(acceptType));
        chooser.putExtra(Intent.EXTRA_INTENT, i);
        return chooser;
    }

    private Intent createChooserIntent(Intent[] captureIntents)
    {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, captureIntents);
        return chooser;
    }

    /**
     * Asks the camera to write to DCIM/browser-photos/<current millis>.jpg and records that path
     * on the page; when the DCIM directory is null the path is cleared and no output location is
     * set.
     */
    private Intent createImageCaptureIntent()
    {
        final String imgPrefix = "browser-photos";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (externalDataDir != null)
        {
            StringBuilder dirBuilder = StringOptimizer.obtainStringBuilder().append(externalDataDir.getAbsolutePath()).append(File.separator).append(imgPrefix);
            StringOptimizer.recycleStringBuilder(dirBuilder);
            File cameraDataDir = new File(dirBuilder.toString());
            // The mkdirs result is ignored, so an already existing directory is fine.
            cameraDataDir.mkdirs();
            StringBuilder fileBuilder = StringOptimizer.obtainStringBuilder().append(cameraDataDir.getAbsolutePath()).append(File.separator).append(System.currentTimeMillis()).append(".jpg");
            StringOptimizer.recycleStringBuilder(fileBuilder);
            page.mCameraFilePath = fileBuilder.toString();
            intent.putExtra(MediaStore.EXTRA_OUTPUT,  Uri.fromFile(new File(page.mCameraFilePath)));
        }
        else
        	page.mCameraFilePath = null;
        return intent;
    }

    private Intent[] createCaptureIntents(String captureType)
    {
        if(captureType.equals("image/*"))
            return new Intent[] { createImageCaptureIntent() };
        if(captureType.equals("video/*"))
        	return new Intent[] { createVideoCaptureIntent() };
        if(captureType.equals("audio/*"))
        	return new Intent[] { createAudioCaptureIntent() };
        return new Intent[] 
        		{ createImageCaptureIntent()
                , createVideoCaptureIntent()
                , createAudioCaptureIntent() };
    }

    private Intent createVideoCaptureIntent()
    {
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    }

    private Intent createAudioCaptureIntent()
    {
        return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
    }
    
	@Override
	public Bitmap getDefaultVideoPoster() 
	{
		// From API 24 a null default poster is replaced with a 1x1 RGB_565 bitmap, so callers get
		// a bitmap; older versions return super's result as is.
		if (Build.VERSION.SDK_INT >= 24)
		{
			Bitmap def = super.getDefaultVideoPoster();
			if (def == null)
				def = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
			return def;
		}
		return super.getDefaultVideoPoster();
	}
}
