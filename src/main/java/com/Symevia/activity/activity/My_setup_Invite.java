/*
 * Lists the device's contacts, each with a checkbox, and collects the phone numbers of checked
 * rows for an invite. onCreate reads every contact and its numbers from the contacts provider into
 * listdata maps holding "name", "phone" and a "flag" selection marker, then hands the list to
 * Myadapter. The checkbox listener adds or removes numbers in xzNumeber and sets the flag. The
 * invite button shows the collected numbers, empties xzNumeber and redraws the list. Adapter and
 * activity share the same maps, so flags written by the listener decide how getView draws each
 * row.
 */
package com.Symevia.activity.activity;

import com.Symevia.activity.R;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class My_setup_Invite extends Activity implements OnClickListener {
	private ListView listview;
	private ImageView back;
	private List<Map<String, Object>> listdata;
	private Button yaoqingbtn;
	/**
	 * Numbers of checked rows, in the order they were checked; emptied after each invite.
	 */
	private List<String> xzNumeber;
	private ProgressDialog pd;
	private Myadapter adapter;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_setup_invite);
		listview = (ListView) findViewById(R.id.listview);
		yaoqingbtn = (Button) findViewById(R.id.yaoqingbtn);

		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		yaoqingbtn.setOnClickListener(this);

		xzNumeber = new ArrayList<String>();
		listdata = new ArrayList<Map<String, Object>>();
		ContentResolver cr = getContentResolver();
		// Every contact becomes one map in listdata, in cursor order.
		Cursor cursor = cr.query(Contacts.CONTENT_URI, null, null, null, null); // 联系人表
		while (cursor.moveToNext()) {
			Map<String, Object> mapdata = new HashMap<String, Object>();
			String contactId = cursor.getString(cursor
					.getColumnIndex(ContactsContract.Contacts._ID));
			String name = cursor.getString(cursor
					.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
			mapdata.put("name", name);
			// Phone rows are filtered by this contact's id.
			Cursor phones = cr
					.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + "="
							+ contactId, null, null);
			while (phones.moveToNext()) {
				String phoneNumber = phones
						.getString(
								phones.getColumnIndex(Phone.NUMBER))
								.replace("-", "").replace(" ", "");
				// Dashes and spaces are stripped first, e.g. "12-34 56" becomes "123456". Each
				// number overwrites "phone", so a contact with several numbers keeps only the last
				// one returned, and one with none has no "phone" key.
				mapdata.put("phone", phoneNumber);
			}
			phones.close();
			mapdata.put("flag", "0");// 表示没有被选中
			listdata.add(mapdata);
		}
		cursor.close();
		adapter = new Myadapter(listdata, My_setup_Invite.this);
		listview.setAdapter(adapter);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.yaoqingbtn:
			// Nothing happens while no number is checked.
			if (xzNumeber.size() != 0) {
				Toast.makeText(My_setup_Invite.this, xzNumeber.toString(), 1234)
						.show();
				xzNumeber.clear();
				adapter.notifyDataSetChanged();
			}
			break;
		}
	}

	class Myadapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private List<Map<String, Object>> data;

		public Myadapter(List<Map<String, Object>> data, Context context) {
			mInflater = LayoutInflater.from(context);
			this.data = data;
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewaddedHolder holder = null;
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.my_setup_invite_listview, null);
				holder = new ViewaddedHolder();
				holder.image = (ImageView) convertView.findViewById(R.id.image);
				holder.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
				holder.nameCb = (CheckBox) convertView.findViewById(R.id.nameCb);
				convertView.setTag(holder);
			} else {
				holder = (ViewaddedHolder) convertView.getTag();
			}
			Object nameObj = data.get(position).get("name");
			// A row shows the phone number when the display name is missing or empty.
			String name = nameObj == null ? "" : nameObj.toString();
			if (!name.equals("")) {
				holder.nameTv.setText(name);
			} else {
				Object phoneObj = data.get(position).get("phone");
				holder.nameTv.setText(phoneObj == null ? "" : phoneObj.toString());
			}
			final String flag = data.get(position).get("flag").toString();
			// The listener is attached before the checked state is set, so the setChecked calls
			// below reach it; the clickable flag is what tells those calls apart from user taps.
			holder.nameCb
					.setOnCheckedChangeListener(new CheckBoxCheckedChangelis(
							position, holder));
			// 当点击邀请按钮，String集合数据被清空，此时的flag值为1，而holder.nameCb.isChecked为false.需转换为true
			if (!flag.equals("0")) {
				// 选中的
				System.out.println(position);
				System.out.println("name:" + name);
				if (!holder.nameCb.isChecked()) {
					holder.nameCb.setChecked(true);
				}
				// Selected rows stay checked and cannot be toggled again.
				holder.nameCb.setClickable(false);
			} else {
				// Clickable is turned off around setChecked(false) so the listener ignores that
				// change, then turned back on so the user can check the row.
				holder.nameCb.setClickable(false);
				holder.nameCb.setChecked(false);
				holder.nameCb.setClickable(true);
			}
			return convertView;
		}

		class CheckBoxCheckedChangelis implements OnCheckedChangeListener {
			int position;
			ViewaddedHolder holder;

			public CheckBoxCheckedChangelis(int position, ViewaddedHolder holder) {
				this.position = position;
				this.holder = holder;
			}

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Only changes made while the box is clickable touch xzNumeber and the flags.
				if (holder.nameCb.isClickable()) {
					System.out.println("运行了checkBox");
					System.out.println("position:" + position);
					if (isChecked) {
						if (data.get(position).get("phone") != null) {
							xzNumeber.add((String) data.get(position).get("phone")); // 将选中的手机号添加到集合上
						}
						data.get(position).put("flag", "1"); // 标记出选中的条目
						System.out.println("isChecked   "
								+ data.get(position).get("name"));
						System.out.println("isChecked   "
								+ data.get(position).get("phone"));
						System.out.println("isChecked   "
								+ data.get(position).get("flag"));
						return;
					} else {
						// Unchecking removes only the first equal number from xzNumeber.
						for (int i = 0; i < xzNumeber.size(); i++) {
							if (xzNumeber.get(i).equals(
									data.get(position).get("phone"))) {
								xzNumeber.remove(i);
								break;
							}
						}
						// An Integer 0 is stored here, but getView compares flag.toString() with
						// "0", so the row still counts as unselected.
						data.get(position).put("flag", 0);
						System.out.println("notisChecked   "
								+ data.get(position).get("name"));
						System.out.println("notisChecked   "
								+ data.get(position).get("phone"));
						System.out.println("notisChecked   "
								+ data.get(position).get("flag"));
						return;
					}
				}
			}
		}
	}

	/**
	 * Row views are cached in this holder through setTag so recycled rows skip findViewById.
	 */
	class ViewaddedHolder {
		public ImageView image;
		public TextView nameTv;
		public CheckBox nameCb;
	}
}
