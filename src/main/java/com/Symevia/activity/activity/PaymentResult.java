/*
 * Shows the outcome of a payment: the "result" extra chooses the failure layout or the success
 * layout, and the success layout shows the "balance" extra as an amount. The confirm button closes
 * the screen.
 */
package com.Symevia.activity.activity;

import com.Symevia.activity.R;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;

public class PaymentResult extends Activity {
	private RelativeLayout falseLayout;
	private RelativeLayout quedingLayout;
	private RelativeLayout trueLayout;
	private TextView trueJinE;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paymentsesult);
		quedingLayout=(RelativeLayout) findViewById(R.id.quedingLayout);
		falseLayout=(RelativeLayout) findViewById(R.id.falseLayout);
		trueLayout=(RelativeLayout) findViewById(R.id.trueLayout);
		trueJinE=(TextView)  findViewById(R.id.trueJinE);
		// An extra other than "true" or "false" changes neither layout's visibility.
		if(getIntent().getStringExtra("result").equals("false")){
			falseLayout.setVisibility(View.VISIBLE);
			trueLayout.setVisibility(View.GONE);
		}
		else if(getIntent().getStringExtra("result").equals("true")){
			DecimalFormat df = new DecimalFormat("0.00");//保留2位小数
			// The balance string is parsed and shown with exactly two decimals, e.g. "12.5"
			// becomes "12.50" and "3" becomes "3.00".
			trueJinE.setText("金额：￥"+df.format(Double.parseDouble(getIntent().getStringExtra("balance"))));
			System.out.println(getIntent().getStringExtra("balance"));
			falseLayout.setVisibility(View.GONE);
			trueLayout.setVisibility(View.VISIBLE);
		}
		quedingLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}


}
