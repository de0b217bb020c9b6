/*
 * Shows and edits the signed-in user's profile. onCreate fills the fields from the "savelogin"
 * preferences and a bundled city list, and the user edits them through dialogs and child
 * activities before sending a signed multipart POST. Choosing an avatar chains activity results:
 * the camera or gallery result goes to the system crop screen, and the cropped bitmap is written
 * to tempFile, which becomes the upload file. The date dialog and the avatar dialog share one
 * dialog field that is cleared on dismiss, so only one of them is open at a time. Saving runs
 * httpPost on a worker thread, and results come back through myHandler as codes 0x123 and 0x124,
 * handled on the main thread.
 */
package com.Symevia.activity.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Xml;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.ShowImage;
import com.Symevia.activity.entity.City;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.xmlService.AnalyzeCitys;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** 我的资料页面 **/
public class My_dataActivity extends BaseAct implements OnClickListener {
	/** 我的资料修改提交接口 */
	private String dataUrl = "http://203.0.113.10:8888//SymeVia_service/app/user/updateUserInfo";
	private TextView btn_baocun, iv_num, tv_address, ed_age,tvCommonNo;
	private ImageView iv_nan, iv_nv, back, iv_tishi, iv_touxiang;
	private RelativeLayout address, tishi, age, touxiang,myCommonNo;
	private LinearLayout man, woman;
	private EditText ed_name, ed_nickname, ed_shengfenzheng;
	/**
	 * The "savelogin" preference file, opened in onCreate. It supplies the initial field values
	 * and the user Id sent by httpPost, and it receives the new name after a successful save.
	 */
	private SharedPreferences sp_savelogin;
	/** 上传的性别 */
	private String sex = "1";
	/**
	 * Created at the end of onCreate on the main thread. Worker threads post 0x123 when the
	 * response has been parsed and 0x124 when the request failed, so toasts and finish run on the
	 * UI thread.
	 */
	private Handler myHandler;
	/**
	 * flag holds "true" or "false" copied from the response's pass element, and stays null if that
	 * element is absent. imageNews receives the text of the response's image element.
	 */
	private String flag, imageNews;
	/**
	 * Shared by getDateDialog and showDialog. Each builds a dialog only while this is null, and
	 * each dismiss listener sets it back to null.
	 */
	private Dialog dialog;
	private InputStream inputStream;
	private List<City> items;
	/**
	 * The date currently shown in the picker, already formatted by setTimeText; confirm copies it
	 * into ed_age.
	 */
	private String dateStr;
	/**
	 * Region codes taken from the preferences or from the SelectAddress result. A null code is
	 * submitted as "0".
	 */
	private String provinceCode, cityCode;
	private String image;
	public static final int ACTIVITY_NUMBER = 6;
	private static final int PHOTO_REQUEST_TAKEPHOTO = 1;// 拍照
	private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
	private static final int PHOTO_REQUEST_CUT = 3;// 结果
	/**
	 * Suffix appended after ".jpg" in every photo file name built by getPhotoFileName.
	 */
	private static final String WHOLESALE_CONV = ".symevia";
	private File tempFileStr;// 存放图片的目录
	/**
	 * Target file, created in showDialog before the camera or gallery starts. The camera writes
	 * its full image here, and setPicToView later overwrites it with the cropped bitmap.
	 */
	private File tempFile;
	/**
	 * Stays null until a crop succeeds. When set, httpPost attaches it as the "file" part.
	 */
	private File file;
	/**
	 * Request codes 1 to 5 are distinct, so onActivityResult can tell which started activity is
	 * returning.
	 */
	private static final int ADDRESS = 4;// 收货地址
	private static final int COMMONNO = 5;// 常用号码

	public static final String MYDATAACTIVITY_INFO = "com.Symevia.activity.My_dataActivity"; // 页面名称

	// 根据编码获取城市名称
	private String getCityNameForCode(String code) {
		// Linear scan of the parsed city list. A null code or a code with no match gives "".
		if (code == null)
			return "";
		for (int i = 0; i < items.size(); i++) {
			if (code.equals(items.get(i).getCode())) {
				return items.get(i).getName();
			}
		}
		return "";
	}

	/**
	 * 获取出生年月
	 */
	private void getDateDialog() {
		// A second tap while a dialog is open does nothing until that dialog is dismissed.
		if (dialog == null) {
			RelativeLayout datelayout = (RelativeLayout) getLayoutInflater()
					.inflate(R.layout.choosedatedialog, null);
			TextView tv = (TextView) datelayout.findViewById(R.id.selText);
			tv.setText("请选择日期:");
			RadioGroup rg = (RadioGroup) datelayout
					.findViewById(R.id.radioGroup);
			rg.setVisibility(View.GONE);
			DatePicker npd = (DatePicker) datelayout
					.findViewById(R.id.datePicker);

			RelativeLayout confirm = (RelativeLayout) datelayout
					.findViewById(R.id.confirm);
			RelativeLayout giveup = (RelativeLayout) datelayout
					.findViewById(R.id.giveup);

			// The dialog is shown before setContentView, and the custom layout then replaces the
			// builder's default content.
			dialog = new AlertDialog.Builder(My_dataActivity.this, R.style.dialog).show();
			dialog.setContentView(datelayout);
			dialog.setCanceledOnTouchOutside(true);

			WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
			dialog.getWindow().setAttributes(p);
			dialog

			.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override

				public void onDismiss(DialogInterface dialog) {

					// Clearing the shared field lets the next tap on either row build a new
					// dialog.
					My_dataActivity.this.dialog = null;

				}

			});
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

			// 设置当前系统时间为最大时间
			Calendar calendar1 = Calendar.getInstance();
			Calendar calendar2 = Calendar.getInstance();
			Date date2 = null;
			// The picker starts from the saved birthday only when ed_age holds a parseable date;
			// for empty text, the "未选择" placeholder or unparseable text it starts from today.
			if (!ed_age.getText().toString().trim().equals("")
					&& !ed_age.getText().toString().equals("未选择")) {
				try {
					date2 = sdf.parse(ed_age.getText().toString());
				} catch (ParseException e) {
					e.printStackTrace();
				}
				if (date2 != null) {
					calendar2.setTime(date2);
				}
			}
			// 设置初始化日期

			dateStr = setTimeText(calendar2.get(Calendar.YEAR),
					calendar2.get(Calendar.MONTH) + 1,
					calendar2.get(Calendar.DAY_OF_MONTH));
			// DatePicker months are zero-based, so dateStr is set with month + 1 while init
			// receives the raw month.
			npd.init(calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH),

			calendar2.get(Calendar.DAY_OF_MONTH),
					new DatePicker.OnDateChangedListener() {

						public void onDateChanged(DatePicker view, int year,

						int monthOfYear, int dayOfMonth) {

							// The listener re-formats on every change, so dateStr always matches
							// the picker's current position.
							dateStr = setTimeText(year, monthOfYear + 1,
									dayOfMonth);
						}

					});
			calendar1.add(Calendar.DATE, 0);
			// The maximum is the current moment, so no future birthday can be picked.
			npd.setMaxDate(calendar1.getTimeInMillis());
			Date date1 = null;
			try {
				date1 = sdf.parse("1900-01-01");
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// 设置1900-01-01为生日最小时间
			calendar2.setTime(date1);
			calendar2.add(Calendar.DATE, 0);

			// calendar2 is reused here after it seeded the picker; it now holds 1900-01-01, the
			// earliest selectable date.
			npd.setMinDate(calendar2.getTimeInMillis());
			confirm.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// If the user never moved the picker, this writes the initial date set above.
					ed_age.setText(dateStr);
					ed_age.setTextColor(Color.BLACK);// 将字体颜色变为黑色
					dialog.dismiss();
				}
			});
			// 取消
			giveup.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();

				}
			});
		}

	}

	// 设置选择的时间和传到服务器上的时间一致
	public String setTimeText(int year, int monthOfYear, int dayOfMonth) {
		// Builds "year-MM-DD" by zero-padding single-digit values. For month 3, day 15 the scan
		// matches array[2], appends "-03", then finds no day match and appends "-15" at the last
		// index, giving year-03-15. Months 10 to 12 match nothing, so the last-index branch
		// appends them unpadded, and the day is padded the same way.
		String date = year + "";
		int array[] = { 1, 2, 3, 4, 5, 6, 7, 8, 9 };
		int i, j;
		for (i = 0; i < array.length; i++) {
			if (monthOfYear == array[i]) {
				date = date + "-0" + monthOfYear;
				for (j = 0; j < array.length; j++) {
					if (dayOfMonth == array[j]) {
						date = date + "-0" + dayOfMonth;
						break;
					}
					if (j == array.length - 1) {
						date = date + "-" + dayOfMonth;
						break;
					}
				}
				break;
			}
			// 如果在数据源中没找到就会返回10如果不做循环结束判断的话就会造成数组越界
			if (i == array.length - 1) {
				// Reached only on the final pass, after every single-digit month failed to match.
				date = date + "-" + monthOfYear;
				for (j = 0; j < array.length; j++) {
					if (dayOfMonth == array[j]) {
						date = date + "-0" + dayOfMonth;
						break;
					}
					if (j == array.length - 1) {
						date = date + "-" + dayOfMonth;
						break;
					}
				}
			}
		}
		return date;
	}

	// 时间名称
	private String getPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
		// Produces "IMG_" followed by the local date and time as yyyyMMdd_HHmmss, then ".jpg" and
		// the WHOLESALE_CONV suffix, so names differ only by the second they are created.
		return dateFormat.format(date) + ".jpg" + WHOLESALE_CONV;
	}
	// 验证手机号是否合法
	public static boolean isPhoneNumberValid(String phoneNumber) {
		boolean isValid = false;
		// Accepts 11-digit mobile numbers whose first two digits are 13 to 19, or landline forms
		// with a leading-zero area code, an optional hyphen, and an optional hyphenated extension
		// of 1 to 4 digits.
		String expression = "((^(13|14|15|16|17|18|19)[0-9]{9}$)|(^0[1,2]{1}\\d{1}-?\\d{8}$)|(^0[3-9]{1}\\d{2}-?\\d{7,8}$)|(^0[1,2]{1}\\d{1}-?\\d{8}-(\\d{1,4})$)|(^0[3-9]{1}\\d{2}-?\\d{7,8}-(\\d{1,4})$))";
		CharSequence inputStr = phoneNumber;
		Pattern pattern = Pattern.compile(expression);
		Matcher matcher = pattern.matcher(inputStr);
		if (matcher.matches()) {
			isValid = true;
		}
		return isValid;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case COMMONNO:
			// 1006 is the result code under which My_CommonNo returns the "commonNo" extra.
			if(resultCode == 1006){
				tvCommonNo.setText(data.getExtras().getString("commonNo"));
			}
			break;
		case PHOTO_REQUEST_TAKEPHOTO: // 拍照页面返回
			if (resultCode != Activity.RESULT_OK) {
				ELogUtil.elog_error("拍照拍照失败！");
			} else {
				ELogUtil.elog_error("拍照拍照成功！");
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					// The camera wrote to tempFile through EXTRA_OUTPUT, so the crop reads that
					// file and asks for a 112×112 result.
					startPhotoZoom(Uri.fromFile(tempFile), 112);// 截图
				} else {
					XToastUtils.showLong("请检查sdcard是否存在");
					// This return skips the super.onActivityResult call at the end.
					return;
				}
			}
			break;
		case PHOTO_REQUEST_GALLERY: // 从相册中返回
			if (resultCode == Activity.RESULT_OK) {
				ELogUtil.elog_error("从相册中从相册中成功！！！");
				// The gallery returns a content URI, which is passed straight to the crop screen.
				Uri uri = data.getData();
				startPhotoZoom(uri, 112);// 截图
			} else {
				ELogUtil.elog_error("从相册中从相册中失败！！！");
			}
			break;
		case PHOTO_REQUEST_CUT:// 返回结果
			if (resultCode == Activity.RESULT_OK) {
				ELogUtil.elog_error("截图截图成功！！！");
				setPicToView(data);
			} else {
				ELogUtil.elog_error("截图截图失败！！！");
			}
			break;
		case ADDRESS:
			// data is null when the address screen closes without a selection, and the codes are
			// then kept.
			if (data != null) {
				Bundle bData = data.getExtras();
				provinceCode = bData.getString("provinceCode");
				cityCode = bData.getString("cityCode");
				getTvAddress(provinceCode, cityCode);
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 设置图片
	private void setPicToView(Intent data) {
		// Nothing changes unless the crop returned a bitmap under the "data" extra.
		if (data != null) {
			Bundle extras = data.getExtras();
			if (extras != null) {
				Bitmap photo = extras.getParcelable("data");
				if (photo != null) {
					ELogUtil.elog_error("photophoto!=null");
					FileOutputStream fos;
					try {
						// Writes the bitmap as JPEG at quality 100 over the file chosen in
						// showDialog. The preview and file are still set below if the write
						// throws.
						fos = new FileOutputStream(tempFile);
						photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
						fos.flush();
						fos.close();
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					iv_touxiang.setImageBitmap(photo);
					// From now on httpPost includes this file in the upload.
					file = tempFile;
				} else {
					ELogUtil.elog_error("photophoto==null");
				}
			}
		}
	}

	 /**
	  * Runs on the worker thread started from the save button. Each text part is mirrored into a
	  * map that is used only for the signature; the image part is not in the map.
	  */
	 public void httpPost(String url, File file) {
			HttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(url);
		

			// 创建与 HttpPost 配合使用的 MultipartEntity
			MultipartEntity entity = new MultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE);
			try {
				Map<String, String> map = new HashMap<String, String>();
				entity.addPart("sid",new StringBody("123"));
				map.put("sid", "123");
				entity.addPart("id",new StringBody(sp_savelogin.getString("Id", null)));
				map.put("id", sp_savelogin.getString("Id", null));
				entity.addPart("sex", new StringBody(sex));
				map.put("sex", sex);
				// The placeholder text means no birthday was chosen, so the field is left out of
				// both the request and the signature.
				if(!ed_age.getText().toString().equals("未选择")){
					entity.addPart("birthDay", new StringBody(ed_age.getText().toString()));
					map.put("birthDay", ed_age.getText().toString());
				}
				entity.addPart("idCardNo",new StringBody(ed_shengfenzheng.getText().toString()));
				map.put("idCardNo", ed_shengfenzheng.getText().toString());
				// Free-text fields are encoded as UTF-8 so Chinese names survive the multipart
				// encoding.
				entity.addPart("nickName",new StringBody(ed_nickname.getText().toString(),Charset.forName("utf-8")));
				map.put("nickName", ed_nickname.getText().toString());
				entity.addPart("name",new StringBody(ed_name.getText().toString(),Charset.forName("utf-8")));
				map.put("name", ed_name.getText().toString());
				entity.addPart("commonNo",new StringBody(tvCommonNo.getText().toString(),Charset.forName("utf-8")));
				map.put("commonNo", tvCommonNo.getText().toString());
				if(provinceCode != null){
					entity.addPart("province",new StringBody(provinceCode));
					map.put("province", provinceCode);
				}else{
					entity.addPart("province",new StringBody("0"));
					map.put("province", "0");
				}
				if(cityCode != null){
					entity.addPart("city",new StringBody(cityCode));
					map.put("city", cityCode);
					ELogUtil.elog_error("cityCode != null");
				}else{
					entity.addPart("city",new StringBody("0"));
					map.put("city", "0");
					ELogUtil.elog_error("cityCode == null");
					
				}
				if(file != null){
					FileBody bin = new FileBody(file);
					entity.addPart("file", bin);
				}
				
				
				entity.addPart("sign",new StringBody(MyConstant.getSign(MyConstant.getMapString(map))));
				map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
				MyConstant.workByEntry(map);
				post.setEntity(entity);
				// Blocking network call, which is why this method runs off the main thread.
				HttpResponse resp = client.execute(post);
				int statusCode = resp.getStatusLine().getStatusCode();
				if (HttpStatus.SC_OK == statusCode) {
					// parse sets flag and posts 0x123. After that the name is stored locally and
					// the progress dialog is closed.
					parse(resp.getEntity().getContent());
					
					//同步保存用户名
					SharedPreferences.Editor editor = sp_savelogin.edit();
					editor.putString("name", ed_name.getText().toString());
					editor.commit();
					
					MyConstant.proDialogDismiss(this);//销毁加载Dialog
					
				} else {
					MyConstant.proDialogDismiss(this);//销毁加载Dialog
					// A non-200 status and every caught exception end the same way, with code
					// 0x124.
					myHandler.sendEmptyMessage(0x124);
				}
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
				myHandler.sendEmptyMessage(0x124);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				myHandler.sendEmptyMessage(0x124);
			} catch (org.apache.http.ParseException e) {
				e.printStackTrace();
				myHandler.sendEmptyMessage(0x124);
			} catch (IOException e) {
				e.printStackTrace();
				myHandler.sendEmptyMessage(0x124);
			}
	 }
	/**
	 * 拍照/相册
	 */
	private void showDialog() {
		if (dialog == null) {
			RelativeLayout datelayout = (RelativeLayout) getLayoutInflater()
					.inflate(R.layout.choosedatedialog, null);
			TextView tv = (TextView) datelayout.findViewById(R.id.selText);
			tv.setText("头像设置:");
			// Reuses the date dialog layout with its date section hidden, leaving the two buttons
			// relabelled as camera and album.
			RelativeLayout rg = (RelativeLayout) datelayout
					.findViewById(R.id.selDate);
			rg.setVisibility(View.GONE);

			RelativeLayout confirm = (RelativeLayout) datelayout
					.findViewById(R.id.confirm);
			RelativeLayout giveup = (RelativeLayout) datelayout
					.findViewById(R.id.giveup);
			TextView saohouTv = (TextView) datelayout
					.findViewById(R.id.saohouTv);
			TextView tvAlbum = (TextView) datelayout.findViewById(R.id.tv);
			saohouTv.setText("拍照");
			tvAlbum.setText("相册");

			dialog = new AlertDialog.Builder(My_dataActivity.this, R.style.dialog).show();
			dialog.setContentView(datelayout);
			dialog.setCanceledOnTouchOutside(true);

			WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
			dialog.getWindow().setAttributes(p);
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					My_dataActivity.this.dialog = null;
				}
			});
			// 从相册中
			confirm.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// 判断存储卡是否可以用，可用进行存储
					if (Environment.getExternalStorageState().equals(
							Environment.MEDIA_MOUNTED)) {

						// The confirm button opens the gallery. tempFile is created now even
						// though the picked image arrives as a URI, because the crop output is
						// written into it later.
						Intent intentFromGallery = new Intent(
								Intent.ACTION_PICK);
						tempFileStr = new File(Environment
								.getExternalStorageDirectory().getAbsolutePath()
								+ "/Symevia_user/");
						if (!tempFileStr.exists()) {
							tempFileStr.mkdirs();
						}
						tempFile = new File(tempFileStr, getPhotoFileName());
						// 设置类型
						intentFromGallery.setDataAndType(
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								"image/*");
						My_dataActivity.this.startActivityForResult(
								intentFromGallery, PHOTO_REQUEST_GALLERY);

					} else {
						XToastUtils.showLong("没有储存卡");
					}
					dialog.dismiss();
				}
			});
			// 拍照
			giveup.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// 判断存储卡是否可以用，可用进行存储
					if (Environment.getExternalStorageState().equals(
							Environment.MEDIA_MOUNTED)) {
						Intent intentFromCapture = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);

						tempFileStr = new File(Environment
								.getExternalStorageDirectory().getAbsolutePath()
								+ "/Symevia_user/");
						if (!tempFileStr.exists()) {
							tempFileStr.mkdirs();
						}
						tempFile = new File(tempFileStr, getPhotoFileName());
						// The camera saves the full-size photo into tempFile, which the crop step
						// then reads.
						intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
								Uri.fromFile(tempFile));
						My_dataActivity.this.startActivityForResult(
								intentFromCapture, PHOTO_REQUEST_TAKEPHOTO);
					} else {
						XToastUtils.showLong("没有储存卡");
					}

					// The dialog closes whether or not storage was available.
					dialog.dismiss();
				}
			});
		}
	}

	/**
	 * 启动系统裁剪
	 */
	private void startPhotoZoom(Uri uri, int size) {
		// Asks the system crop activity for a square crop, since the aspect ratio is 1:1, with a
		// size×size output.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		ELogUtil.elog_error(String.valueOf(uri));
		// 设置裁剪
		intent.putExtra("crop", "true");

		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		// outputX,outputY 是剪裁图片的宽高
		intent.putExtra("outputX", size);
		intent.putExtra("outputY", size);
		// With return-data set, the cropped bitmap comes back in the "data" extra that
		// setPicToView reads.
		intent.putExtra("return-data", true);
		startActivityForResult(intent, PHOTO_REQUEST_CUT);
	}

	public void getTvAddress(String provinceCode, String cityCode) {
		String str;
		// Nothing is shown when provinceCode is null. A province without a city shows only the
		// province name.
		if (provinceCode != null) {
			if (cityCode != null) {
				str = getCityNameForCode(provinceCode) + " "
						+ getCityNameForCode(cityCode);
				// The combined text is cut to 13 characters plus an ellipsis; a 16-character
				// "province city" string shows its first 13 characters followed by "…".
				if(str.length()>13){
					tv_address.setText(str.substring(0, 13)+"…");
				}else{
					tv_address.setText(str);
				}
			} else {
				tv_address.setText(getCityNameForCode(provinceCode));
			}
		}
	}

	/*
	 * 系统配置改变时执行的方法 主要是：横竖屏切换、语言改变等
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_data);
		btn_baocun = (TextView) findViewById(R.id.btn_baocun);
		iv_num = (TextView) findViewById(R.id.iv_num);
		tv_address = (TextView) findViewById(R.id.tv_address);
		address = (RelativeLayout) findViewById(R.id.address);
		tishi = (RelativeLayout) findViewById(R.id.tishi);
		age = (RelativeLayout) findViewById(R.id.age);
		myCommonNo = (RelativeLayout) findViewById(R.id.myCommonNo);
		man = (LinearLayout) findViewById(R.id.man);
		woman = (LinearLayout) findViewById(R.id.woman);
		ed_name = (EditText) findViewById(R.id.ed_name);
		ed_nickname = (EditText) findViewById(R.id.ed_nickname);
		ed_age = (TextView) findViewById(R.id.ed_age);
		ed_shengfenzheng = (EditText) findViewById(R.id.ed_shengfenzheng);
		tvCommonNo = (TextView) findViewById(R.id.tvCommonNo);
		back = (ImageView) findViewById(R.id.back);
		iv_nv = (ImageView) findViewById(R.id.iv_nv);
		iv_nan = (ImageView) findViewById(R.id.iv_nan);
		iv_tishi = (ImageView) findViewById(R.id.iv_tishi);
		iv_touxiang = (ImageView) findViewById(R.id.iv_touxiang);
		touxiang = (RelativeLayout) findViewById(R.id.touxiang);


		// The bundled city XML is parsed into items, the list that getCityNameForCode searches.
		// The stream is closed in finally whether parsing succeeds or not.
		inputStream = this.getResources().openRawResource(R.raw.citys);
		//城市中解析xml
		try {
			items = new AnalyzeCitys().parse(inputStream);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// 获取到sp对象
		sp_savelogin = this.getSharedPreferences("savelogin",
				MODE_PRIVATE);
		// Stored avatar reference, handed to ShowImage below with a default icon.
		image = sp_savelogin.getString("image", null);
		provinceCode = sp_savelogin.getString("province", null);
		cityCode = sp_savelogin.getString("city", null);
		getTvAddress(provinceCode, cityCode);
		iv_num.setText(sp_savelogin.getString("mobileNo", null));
		tvCommonNo.setText(sp_savelogin.getString("commonNo", null));
		
		ed_name.setText(sp_savelogin.getString("name", null) == null ? "": sp_savelogin.getString("name", null));
		ed_nickname.setText(sp_savelogin.getString("nickName", null) == null ? "": sp_savelogin.getString("nickName", null));
		ed_shengfenzheng.setText(sp_savelogin.getString("idCardNo", null) == null ? "": sp_savelogin.getString("idCardNo", null));
		// Only "0" (woman) and "1" (man) are restored; any other stored value leaves sex at "1"
		// and the icons untouched.
		if(sp_savelogin.getString("sex", null) != null){
			if(sp_savelogin.getString("sex", null).equals("0")){
				iv_nan.setImageDrawable(getResources().getDrawable(R.drawable.xuanze));
				iv_nv.setImageDrawable(getResources().getDrawable(R.drawable.xuanze_pressed));
				sex = sp_savelogin.getString("sex", null);
			}else if(sp_savelogin.getString("sex", null).equals("1")){
				iv_nan.setImageDrawable(getResources().getDrawable(R.drawable.xuanze_pressed));
				iv_nv.setImageDrawable(getResources().getDrawable(R.drawable.xuanze));
				sex = sp_savelogin.getString("sex", null);
			}
		}
		// With no stored birthday the placeholder is shown in grey; getDateDialog and httpPost
		// both test for this exact text.
		if(sp_savelogin.getString("birthDay", null) == null){
			ed_age.setText("未选择");
			ed_age.setTextColor(0xff999999);// 字体颜色变为灰色
		}else{
			ed_age.setText(sp_savelogin.getString("birthDay", null));
			ed_age.setTextColor(Color.BLACK);// 字体颜色变为黑色
		}
		back.setOnClickListener(this);
		// 监听男
		man.setOnClickListener(this);
		// 监听女
		woman.setOnClickListener(this);
		// 监听知道了按钮
		iv_tishi.setOnClickListener(this);
		// 监听保存按钮
		btn_baocun.setOnClickListener(this);
		// 监听头像选择
		touxiang.setOnClickListener(this);
		// 监听收货地址
		address.setOnClickListener(this);
		// 选择年龄
		age.setOnClickListener(this);
		// 监听常用电话号码
		myCommonNo.setOnClickListener(this);
		// The input type is switched to TYPE_NULL around the default touch handling and then
		// restored. After every tap the cursor is moved to the end of the text, and false is
		// returned so the touch keeps propagating.
		ed_name.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int inType = ed_name.getInputType(); // backup the input type
				ed_name.setInputType(EditorInfo.TYPE_NULL); // disable soft
															// input
				ed_name.onTouchEvent(event); // call native handler
				ed_name.setInputType(inType); // restore input type
				ed_name.setSelection(ed_name.getText().length());
				return false; // Do not consume the event
			}
		});
		ed_shengfenzheng.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int inType = ed_shengfenzheng.getInputType(); // backup the
																// input type
				ed_shengfenzheng.setInputType(EditorInfo.TYPE_NULL); // disable
																		// soft
																		// input
				ed_shengfenzheng.onTouchEvent(event); // call native handler
				ed_shengfenzheng.setInputType(inType); // restore input type
				ed_shengfenzheng.setSelection(ed_shengfenzheng.getText()
						.length());
				return false; // Do not consume the event
			}
		});
		ShowImage sm = new ShowImage();
		sm.show(image,iv_touxiang,R.drawable.version_user_no_icon);//加载头像
		
		// A no-argument Handler binds to the looper of the creating thread, here the main thread.
		myHandler = new Handler(){
			public void handleMessage(Message msg) {
				switch(msg.what){
				case 0x123:
					// A null flag, meaning no pass element, counts as failure.
					if("true".equals(flag)){
						sendBroadcast();//发送广播
						XToastUtils.showLong("保存成功");
						finish();
					}else{
						XToastUtils.showLong("保存失败");
					}
					break;
				case 0x124:
					MyConstant.proDialogDismiss(My_dataActivity.this);//销毁加载Dialog
					XToastUtils.showLong("提交失败！请检查网络");
					break;
				}
				super.handleMessage(msg);
			};
		};
	}

	/**
	 * 发送我的账户广播
	 */
	public void sendBroadcast() {
		ELogUtil.elog_error("My_dataActivity 发送广播");
		// Notifies listeners for this action that the account data changed, using the "Accout"
		// extra.
		Intent intent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
		intent.putExtra("Accout", "win");
		sendBroadcast(intent);
	}

	@Override
	protected void onDestroy() {
		ELogUtil.elog_error("我的资料……我的资料销毁了");
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.iv_tishi:
			tishi.setVisibility(View.GONE);
			break;
		case R.id.woman:
			iv_nan.setImageDrawable(getResources().getDrawable(R.drawable.xuanze));
			iv_nv.setImageDrawable(getResources().getDrawable(R.drawable.xuanze_pressed));
			// The stored sex code is "0" for woman and "1" for man. It is only sent when the user
			// saves.
			sex = "0";
			break;
		case R.id.man:
			iv_nan.setImageDrawable(getResources().getDrawable(R.drawable.xuanze_pressed));
			iv_nv.setImageDrawable(getResources().getDrawable(R.drawable.xuanze));
			sex = "1";
			break;
		case R.id.btn_baocun:
			// The progress dialog opened here is closed by httpPost or by the 0x124 handler.
			if(MyConstant.isNetworkAvailable(this)){
				MyConstant.getProDialog(this,"操作正在进行…");
				new Thread(){
					public void run() {
						httpPost(dataUrl,file);
					};
				}.start();
			} else {
				XToastUtils.showLong("网络连接不可用,请检查网络设置");
			}
			break;
		case R.id.touxiang:
			showDialog();
			break;
		case R.id.address:
			Intent intent = new Intent(My_dataActivity.this,SelectAddress.class);
			// Returns provinceCode and cityCode extras to the ADDRESS branch of onActivityResult.
			startActivityForResult(intent,ADDRESS);
			break;
		case R.id.age:
			getDateDialog();
			break;
		case R.id.myCommonNo:// 常用号码
			Intent intent1 = new Intent(My_dataActivity.this,My_CommonNo.class);
			startActivityForResult(intent1, COMMONNO);
			break;
		default:
			break;
		}
	}
	/*解析提交结果*/
	public void parse(InputStream in) throws IOException {
		// Walks the pull-parser events until the end of the document, reading only the pass and
		// image elements.
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(in, "UTF-8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String nodeName = parser.getName();
				switch (eventType) {
				// 开始解析某个结点
				case XmlPullParser.START_DOCUMENT:
					ELogUtil.elog_error("文档开始");
					break;
				case XmlPullParser.START_TAG:
					// A pass value other than "true" or "false" leaves flag as it was.
					if ("pass".equals(nodeName)) {
						String pass = parser.nextText();
						ELogUtil.elog_error("解析节点pass====" + pass);
						if(pass.equals("true")){
							flag =  "true";
						}else if(pass.equals("false")){
							flag = "false";
						}
					}
					if ("userList".equals(nodeName)) {
						ELogUtil.elog_error("解析节点userList");
					} else if (parser.getName().equals("image")) {
						imageNews = parser.nextText();
						ELogUtil.elog_error("imageNews==" + imageNews);
						ELogUtil.elog_error("解析节点image");
					}
					break;
				}
				eventType = parser.next();
			}
			// 0x123 is posted only after the whole document has been read. An
			// XmlPullParserException is caught below before this point, so no message is sent in
			// that case.
			new Thread(){
				public void run() {
					Message msg = new Message();
					msg.what = 0x123;
					myHandler.sendMessage(msg);
				};
			}.start();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
	}
    /*setDatePickerMinAndMaxDate更改最小和最大时间*/
    public void setDatePickerMinAndMaxDate(DatePicker datePicker, Calendar calendar) {
        /*设置最小日期,以当前时间的下一天为起始时间范围*/
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        // The passed calendar is changed in place. Starting from day D, the minimum becomes D+1
        // and, after the second add, the maximum becomes D+16.
        datePicker.setMinDate(calendar.getTimeInMillis());
        /*设置最大日期,以当前时间的后十五天为起始时间范围*/
        calendar.add(Calendar.DAY_OF_MONTH, 15);

        datePicker.setMaxDate(calendar.getTimeInMillis());
    }
}
