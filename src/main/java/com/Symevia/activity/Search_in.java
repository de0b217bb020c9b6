/*
 * Lets the user type part of a subject name and pick a matching subject from a list stored in the
 * app's resources. getSub parses the raw subjects resource once in onCreate and keeps the entries
 * whose code is eight characters long. The text watcher filters that list on every edit and
 * rebinds MyAdapter to the matches. Picking a row passes the subject code and name to Tel_Consult
 * and closes this screen, as does any touch that no child view handles.
 */
package com.Symevia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Symevia.entity.Subject;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.xmlService.AnalyzeSubjects;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Search_in extends BaseAct implements View.OnClickListener{
	private ImageView clear;
	private EditText edt;
	private ListView lv;
	private TextView tv;
	private int flag = 0;
	/**
	 * Subjects with eight-character codes, filled once by getSub and then only read by the filter.
	 */
	private List<Subject> subData = new ArrayList<Subject>();
	/**
	 * Matches for the current text, rebuilt from scratch on every edit.
	 */
	private List<Subject> sub;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchin);
		getSub();
		clear = (ImageView) findViewById(R.id.clear);
		edt = (EditText) findViewById(R.id.edt);
		lv = (ListView) findViewById(R.id.lv);
		tv = (TextView) findViewById(R.id.tv);
		edt.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				temp = s;
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Empty text hides the result list, the no-match hint and the clear button.
				if(edt.getText().length()==0){
					lv.setVisibility(View.GONE);
					tv.setVisibility(View.GONE);
					clear.setVisibility(View.GONE);
				}else{
					clear.setVisibility(View.VISIBLE);
					sub = new ArrayList<Subject>();
					for(Subject element:subData){
						// Matching is a plain substring test on the name, so typing any part of a
						// name, including its middle, selects it.
						if(element.getName().indexOf(edt.getText().toString())>=0){
							sub.add(element);
						}
					}
					if(sub.size()==0){
						lv.setVisibility(View.GONE);
						tv.setVisibility(View.VISIBLE);
					}else{
						lv.setVisibility(View.VISIBLE);
						tv.setVisibility(View.GONE);
						lv.setAdapter(new MyAdapter(sub, Search_in.this));
						lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
								Intent it = new Intent(Search_in.this, Tel_Consult.class);
								it.putExtra("TAG", "zhuanke");
								// Reads the row back through the adapter's getItem, so the
								// position indexes the filtered list, not subData.
								Subject chosen = (Subject) parent.getItemAtPosition(position);
								it.putExtra("subjectCode", chosen.getCode());
								it.putExtra("subjectName", chosen.getName());
									startActivity(it);
									Search_in.this.finish();
							}
						});
					}
				}
			}
		});
		clear.setOnClickListener(this);
	}
	/**
	 * Reached only for touches that no view consumed, such as taps outside the content, and closes
	 * the screen.
	 */
	public boolean onTouchEvent(MotionEvent event) { 
		finish();
		return true;	 
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.start, menu);
		return true;
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.clear:
			// Clearing the text fires afterTextChanged with length 0, which hides the list and the
			// clear button.
			edt.setText(null);
			break;
		}
	}
	/**
	 * If the resource cannot be read, data stays an empty list and every search finds nothing.
	 */
	private void getSub(){
		List<Subject> data = new ArrayList<Subject>();
		InputStream is = getResources().openRawResource(R.raw.subjects);
		AnalyzeSubjects analyze = new AnalyzeSubjects();
		try {
			data = analyze.parse(is);
		} catch (IOException e) {
			e.printStackTrace();
		}
		for(Subject element:data){
			// Only codes of exactly eight characters are kept; shorter or longer codes are
			// dropped.
			if(element.getCode().length()==8){
				subData.add(element);
			}
		}
	}
	class ViewHolderRight {
		public TextView mytv;
	}
	class MyAdapter extends BaseAdapter {
		public MyAdapter(List<Subject> data,Context context) {
			mInflater = LayoutInflater.from(context);
			this.data = data;
		}
		private LayoutInflater mInflater;
		private List<Subject> data;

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

		/**
		 * Reuses recycled row views and their stored holder, so each row is inflated only once.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolderRight holder = null;
			if (convertView == null) {
				holder = new ViewHolderRight();
				convertView = mInflater.inflate(R.layout.mytv, null);
				holder.mytv = (TextView) convertView.findViewById(R.id.mytv);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolderRight) convertView.getTag();
			}
			if (convertView != null) {
				holder.mytv.setText(data.get(position).getName());
			}
			return convertView;
		}
	}
}
