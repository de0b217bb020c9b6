/*
 * Lets the user type part of a subject name and pick from the matching subjects. In onCreate,
 * getSub reads the bundled subjects resource once and keeps in subData only the entries whose code
 * has eight characters. On each text change, subData is filtered by substring into a new list that
 * MyAdapter displays, or tv is shown when nothing matches. Choosing a row opens Tel_Consult with
 * that subject's code and name and closes this screen; a touch that no view consumes also closes
 * it.
 */
package com.Symevia.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.entity.Subject;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.xmlService.AnalyzeSubjects;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Search_in extends BaseAct implements OnClickListener {
    private ImageView clear;
    private EditText edt;
    private ListView lv;
    private TextView tv;
    private List<Subject> sub;
    /**
     * Selectable subjects, filled once by getSub. It is created in the constructor so it exists
     * before onCreate calls getSub.
     */
    private List<Subject> subData;
    private int flag = 0;

    public Search_in() {
        super();
        subData = new ArrayList<Subject>();
    }

    /**
     * If parsing throws IOException, subjects stays the empty list and subData gets nothing, so
     * every search finds no match. The stream is closed in finally on both paths.
     */
    private void getSub() {
        List<Subject> subjects = new ArrayList<Subject>();
        InputStream inputStream = getResources().openRawResource(R.raw.subjects);
        AnalyzeSubjects analyzeSubjects = new AnalyzeSubjects();
        try {
            subjects = analyzeSubjects.parse(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        for (Subject subject : subjects) {
            // Only codes of exactly eight characters are offered; a six-character code, for
            // example, is skipped.
            if (subject.getCode().length() == 8) {
                subData.add(subject);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear:
                // Clearing the text fires afterTextChanged with an empty field, which hides the
                // list, tv and this button.
                edt.setText(null);
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchin);
        // getSub runs before the watcher is attached, so subData is complete before the first
        // keystroke.
        getSub();
        clear = (ImageView) findViewById(R.id.clear);
        edt = (EditText) findViewById(R.id.edt);
        lv = (ListView) findViewById(R.id.lv);
        tv = (TextView) findViewById(R.id.tv);
        edt.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;

            @Override
            public void afterTextChanged(Editable s) {
                if (edt.getText().length() == 0) {
                    lv.setVisibility(View.GONE);
                    tv.setVisibility(View.GONE);
                    clear.setVisibility(View.GONE);
                } else {
                    clear.setVisibility(View.VISIBLE);
                    // A fresh list and adapter are built on every change. Matching is a plain
                    // case-sensitive substring test on the name, so two typed characters match
                    // every name that contains them side by side, anywhere.
                    sub = new ArrayList<Subject>();
                    for (Subject str : subData) {
                        if (str.getName().indexOf(edt.getText().toString()) >= 0) {
                            sub.add(str);
                        }
                    }
                    // No match: the list is hidden and tv is shown in its place.
                    if (sub.size() == 0) {
                        lv.setVisibility(View.GONE);
                        tv.setVisibility(View.VISIBLE);
                    } else {
                        lv.setVisibility(View.VISIBLE);
                        tv.setVisibility(View.GONE);
                        lv.setAdapter(new MyAdapter(sub, Search_in.this));
                        lv.setOnItemClickListener(new OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(Search_in.this, Tel_Consult.class);
                                intent.putExtra("TAG", "zhuanke");
                                // getItemAtPosition resolves through MyAdapter.getItem to the
                                // entry in the current filtered list sub, with no header offset.
                                Subject chosen = (Subject) parent.getItemAtPosition(position);
                                intent.putExtra("subjectCode", chosen.getCode());
                                intent.putExtra("subjectName", chosen.getName());
                                startActivity(intent);
                                // finish removes this screen, so going back from Tel_Consult skips
                                // the search page.
                                finish();
                            }
                        });
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }
        });
        clear.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.start, menu);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An activity's onTouchEvent only receives touches that no view consumed, so tapping empty
        // space closes the search.
        finish();
        return true;
    }

    /**
     * Caches the row's TextView so recycled rows skip findViewById.
     */
    class ViewHolderRight {
        public TextView mytv;
    }

    class MyAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private List<Subject> data;

        public MyAdapter(List<Subject> data, Context context) {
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
            // A row is inflated only when no recycled view is supplied; a recycled view carries
            // its holder as its tag.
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
