package com.Symevia.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.base.BaseAct;

/**
 * Search for the doctor to give a gift to: the name typed here goes to SelectDocForEdt together
 * with the gift's "id", "amount" and "itemType" from SelectDoctorActivity. SelectDocForEdt closes
 * this screen through selectDocActivity once the gift is given.
 */
public class SelectDocActivity extends BaseAct implements View.OnClickListener {
	public static SelectDocActivity selectDocActivity;
	private EditText edt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectdoc);
		selectDocActivity = this;
		edt = (EditText) findViewById(R.id.select_doc_edt);
		findViewById(R.id.select_doc_search).setOnClickListener(this);
		findViewById(R.id.select_doc_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.select_doc_search:
				String name = edt.getText().toString().trim();
				Intent intent = new Intent(this, SelectDocForEdt.class);
				intent.putExtra("id", getIntent().getStringExtra("id"));
				intent.putExtra("name", name);
				intent.putExtra("amount", getIntent().getStringExtra("amount"));
				intent.putExtra("itemType", getIntent().getStringExtra("itemType"));
				startActivity(intent);
				break;
			case R.id.select_doc_cancel:
				finish();
				break;
		}
	}
}
