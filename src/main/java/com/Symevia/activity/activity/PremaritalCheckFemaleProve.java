/*
 * Shows a certificate image from the URL passed in the "female" extra and lets the user enlarge
 * and save it. getProveIMG first checks the network. It then gives the URL to ShowImage for the
 * on-screen view and starts MutliThread to fetch a separate Bitmap. The handler stores that Bitmap
 * in bt, or shows the retry area on failure. Tapping the image opens a zoom dialog only once bt is
 * set, and tapping the retry area runs getProveIMG again with the same URL.
 */
package com.Symevia.activity.activity;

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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.Symevia.activity.R;
import com.Symevia.activity.polites.android.GestureImageView;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.ShowImage;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.view.ZoomImageView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 证明图片
 *
 *
 */
public class PremaritalCheckFemaleProve extends BaseAct implements OnClickListener{
	private ImageView single_image;
	/**
	 * The open zoom dialog, or null; the dismiss listener clears it so the next tap builds a new
	 * one.
	 */
	private Dialog dialog;
	/**
	 * Each screen keeps its own. It is set only by the handler, and null means no download has
	 * finished yet.
	 */
	public Bitmap bt;

	/**
	 * Image URL from the launching intent, kept here so retries can reuse it.
	 */
	private String female;
	private LinearLayout premaritalcheck;
	private ZoomImageView image;// 手指反应区域
	private LinearLayout progressBar;// 装在进度条的区域
	private LinearLayout again;// 再次刷新的区域

	private void getPregnancy_Date_Dialog() {
		// Prevents repeated taps from stacking a second dialog while one is showing.
		if(dialog == null){
			FrameLayout gestureimageview =(FrameLayout) PremaritalCheckFemaleProve.this.getLayoutInflater().inflate(R.layout.gestureimageview, null);
			GestureImageView view = (GestureImageView) gestureimageview.findViewById(R.id.single_image);
			RelativeLayout rl_save = (RelativeLayout) gestureimageview.findViewById(R.id.rl_save);

			// Shows the bt held at this moment; a later download does not update an open dialog.
			view.setImageBitmap(bt);
			AlertDialog builder = new AlertDialog.Builder(PremaritalCheckFemaleProve.this,R.style.AppTheme).show();
			dialog = builder;
			dialog.setContentView(gestureimageview);
			dialog.setCanceledOnTouchOutside(true);

			WindowManager.LayoutParams dialogParams = dialog.getWindow().getAttributes();// 获取Dialog布局参数
			dialog.getWindow().setAttributes(dialogParams);

			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					PremaritalCheckFemaleProve.this.dialog = null;
				}
			});

			rl_save.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// savefile reports success as a boolean. Only on success is the media scanner
					// told about MyConstant.file, so the picture becomes visible to media apps. A
					// failed save shows nothing.
					if(MyConstant.savefile(bt)){
						Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
						intent.setData(Uri.parse("file://" + MyConstant.file));
						sendBroadcast(intent);

						XToastUtils.showLong("保存成功");
					}
				}
			});
		}
	}
	/**
	 * Downloads a second copy of the image for the zoom dialog and saving. A non-200 status or an
	 * IO error sends a failure message, so the retry area is shown.
	 */
	public class MutliThread implements Runnable {  
		private String url;
		MutliThread(String url){
			super();
			this.url =url;
		}
		public void run() {  
			ELogUtil.elog_error("开始下载图片了");
			HttpGet get = new HttpGet(url);  
			HttpClient client = new DefaultHttpClient();  
			HttpResponse r = null;  

			try {  
				r =client.execute(get);  
				// Only HTTP 200 is decoded; any other status takes the failure path with what = 1.
				if (r.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {  
					InputStream in = r.getEntity().getContent();  
					ELogUtil.elog_error(String.valueOf(in.available()));
					ELogUtil.elog_error("Get, Yes!");  
					Bitmap b = BitmapFactory.decodeStream(in);  
					in.close();  
					// A new Message has what = 0, which the handler treats as success.
					Message msg =new Message();  
					msg.obj=b;  
					handler.sendMessage(msg);    
				} else {
					handler.sendEmptyMessage(1);
				}  
			} catch (ClientProtocolException e) {  
				e.printStackTrace();  
				handler.sendEmptyMessage(1);
			} catch (IOException e) {  
				e.printStackTrace();  
				handler.sendEmptyMessage(1);
			} finally {
				// Runs on both success and failure and releases the client's connections.
				client.getConnectionManager().shutdown();
			}  

		}  
	}  
	/**
	 * Created on the main thread, so handleMessage runs there and can change views in response to
	 * messages from the download thread.
	 */
	private Handler handler=new Handler(){  
		public void handleMessage(Message msg){  
			if (msg.what == 1) {
				progressBar.setVisibility(View.GONE);
				again.setVisibility(View.VISIBLE);
			} else {
				bt =(Bitmap)msg.obj;
			}
			super.handleMessage(msg);  
		}  
	};  

	public void getProveIMG(String url){
		ELogUtil.elog_error("url=="+url);
		// Cleared first, so taps during a new download wait for new data instead of showing the
		// earlier image.
		bt = null;
		if (MyConstant.isNetworkAvailable(this)) { // 判断是否联网

		} else {
			progressBar.setVisibility(View.GONE);
			again.setVisibility(View.VISIBLE);
			return;
		}
		// Both steps fetch the same URL: ShowImage fills the visible view, using the stub drawable
		// as a placeholder, while MutliThread fetches the Bitmap used by the dialog and for
		// saving.
		new ShowImage().show(url, single_image, R.drawable.ic_stub);
		MutliThread m = new MutliThread(url);
		new Thread(m).start();
		// Both areas are hidden as soon as the thread starts; the retry area returns only when the
		// handler receives a failure message.
		progressBar.setVisibility(View.GONE);
		again.setVisibility(View.GONE);
	}
	public void init() {
		// 装进度条的区域
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		// 再次刷新的区域
		again = (LinearLayout) findViewById(R.id.again);
		again.setOnClickListener(this);

		image = new ZoomImageView(this);
		single_image = (ImageView) findViewById(R.id.single_image);
		new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT);
		premaritalcheck = (LinearLayout) findViewById(R.id.premaritalcheck);
		single_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// bt stays null until the handler stores a downloaded image.
				if (bt!=null) {
					getPregnancy_Date_Dialog();
				} else {
					XToastUtils.showLong("图片正在下载中,请稍后重试");
					return;
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.again:
				// getProveIMG hides the progress area again in both of its branches.
				progressBar.setVisibility(View.VISIBLE);
				again.setVisibility(View.GONE);
				getProveIMG(female);

			default:
				break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.premaritalcheck_prove);
		init();
		// Read after init, because getProveIMG needs the progress and retry views already looked
		// up.
		female=getIntent().getStringExtra("female");
		getProveIMG(female);

	}
}
