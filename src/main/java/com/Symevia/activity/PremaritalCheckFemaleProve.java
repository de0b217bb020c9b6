/*
 * Shows a proof image whose URL arrives in the "female" extra. getProveIMG passes the URL to
 * ShowImage for the on-screen view. It also starts a MutliThread worker that downloads the same
 * URL into a Bitmap and posts the result to the handler, which runs on the main thread. The
 * handler either stores bt or shows the retry view. Tapping the image opens a zoomable dialog only
 * once bt is set. The dialog's save row writes bt through MyConstant.savefile and asks the media
 * scanner to index the file, and the retry view reruns the whole load.
 */
package com.Symevia.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.Symevia.constant.MyConstant;
import com.Symevia.constant.ShowImage;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.polites.android.GestureImageView;
import com.Symevia.view.ZoomImageView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/** 
 * 医检结果
 */  
public class PremaritalCheckFemaleProve extends BaseAct  implements View.OnClickListener{
	private ZoomImageView image;
	private LinearLayout premaritalcheck,progressBar,again;
	private ImageView single_image;
	/**
	 * Each screen keeps its own; null until its download has finished.
	 */
	public Bitmap bt =null;
	/**
	 * Set only while the zoom dialog is showing; the dismiss listener nulls it so the next tap
	 * builds a new one.
	 */
	private Dialog dialog;
	/**
	 * Kept so the retry view can request the same URL again.
	 */
	private String female;
	/**
	 * Created with the activity on the main thread, so handleMessage runs on the UI thread and may
	 * touch views. what 1 means failure; any other what is treated as success, with obj cast to
	 * Bitmap.
	 */
	private Handler handler = new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				progressBar.setVisibility(View.GONE);
				again.setVisibility(View.VISIBLE);
			} else {
				// decodeStream returns null for bytes it cannot decode. In that case bt stays null
				// after a success message, and taps keep showing the wait toast.
				bt = (Bitmap) msg.obj;
			}
			super.handleMessage(msg);
		}
		
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.premaritalcheck_prove);
		init();
		female = getIntent().getStringExtra("female");
		getProveIMG(female);
	}
	
	public void getProveIMG(String url){
		System.out.println("url=="+url);
		// When offline, no worker is started and the retry view appears at once.
		if(MyConstant.isNetworkAvailable(this)){
			ShowImage image = new ShowImage();
			// Hands the URL, the visible view and ic_stub to ShowImage; that load is separate from
			// the bt download below.
			image.show(url, single_image, R.drawable.ic_stub);

			// A second download of the same URL fills bt, which is needed for the dialog and for
			// saving.
			MutliThread m1 = new MutliThread(url);
			Thread t1 = new Thread(m1);
			t1.start();   
			// Both views are hidden right after the start; retry comes back only if the worker
			// posts 1.
			progressBar.setVisibility(View.GONE);
			again.setVisibility(View.GONE);
		}else{
			progressBar.setVisibility(View.GONE);
			again.setVisibility(View.VISIBLE);
		}
	}
	
	
	public void init(){
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		again = (LinearLayout) findViewById(R.id.again);
		again.setOnClickListener(this);
		image = new ZoomImageView(this);
		single_image = (ImageView) findViewById(R.id.single_image);
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		premaritalcheck = (LinearLayout) findViewById(R.id.premaritalcheck);
		single_image.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(bt != null){
					getPregnancy_Date_Dialog();	
				}else{
					Toast.makeText(PremaritalCheckFemaleProve.this, "图片正在下载中,请稍后重试", 0).show();
				} 
			}
		});
	}
	
	
	/**
	 * 显示dialog
	 */
	private void getPregnancy_Date_Dialog() {
		// A tap while the dialog is already showing does nothing.
		if (dialog == null) {
			FrameLayout layout = (FrameLayout) getLayoutInflater().inflate(
					R.layout.gestureimageview, null);
			GestureImageView single_image = (GestureImageView) layout
					.findViewById(R.id.single_image);
			RelativeLayout rl_save = (RelativeLayout) layout.findViewById(R.id.rl_save);
			// The dialog shows bt as it was when the dialog was built.
			single_image.setImageBitmap(bt);
			// show() runs before setContentView so that the custom layout replaces the content the
			// builder installs on first show.
			dialog = new AlertDialog.Builder(this, R.style.AppTheme).show();
			dialog.setContentView(layout);
			dialog.setCanceledOnTouchOutside(true);
			WindowManager.LayoutParams params = dialog.getWindow()
					.getAttributes();
			dialog.getWindow().setAttributes(params);
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					// Qualified with the outer class because the listener parameter shadows the
					// field.
					PremaritalCheckFemaleProve.this.dialog = null;
				}
			});
			rl_save.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Broadcast and toast happen only when savefile returns true; the scan URI is
					// built from MyConstant.file.
					if(MyConstant.savefile( bt )){
						sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + MyConstant.file)));
						Toast.makeText(PremaritalCheckFemaleProve.this, "保存成功", 0).show();	
					}
				}
			});
		}
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.again:
			// Restores the progress view and hides retry before reloading.
			progressBar.setVisibility(View.VISIBLE);
			again.setVisibility(View.GONE);
			getProveIMG(female);
			break;

		default:
			break;
		}
		
	}

	/**
	 * Runs the download off the main thread, where network I/O is not allowed, and reports only
	 * through handler.
	 */
	public class MutliThread implements Runnable {  
		private String url;
		
		MutliThread(String url){
			this.url = url;
		}
        @Override
        public void run() {  
            System.out.println("开始下载图片了");  
            Bitmap bitmap = null;  
            /*下载网络图片*/
            HttpGet httpRequest = new HttpGet(url);   
            
            // A new client is made for each run, so retries share no connection state.
            HttpClient httpclient = new DefaultHttpClient();   
            
            try {
				HttpResponse httpResponse = httpclient 
						.execute(httpRequest);
				// A 200 response posts the bitmap; other statuses and exceptions post 1, which
				// shows the retry view.
				if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {  
					HttpEntity httpEntity = httpResponse.getEntity();
					
					InputStream is = httpEntity.getContent();  
					System.out.println(is.available());
					System.out.println("Get, Yes!");  
					bitmap = BitmapFactory.decodeStream(is);

					is.close();  
					// A new Message has what 0, so the handler takes its success branch and reads
					// obj.
					Message message = new Message();   
					message.obj = bitmap;   
					handler.sendMessage(message);  
				} else {
					handler.sendEmptyMessage(1);
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(1);
			} catch (IOException e) {  
				e.printStackTrace();
				handler.sendEmptyMessage(1);
			}  
 
        }   
    }
	 
	
}
