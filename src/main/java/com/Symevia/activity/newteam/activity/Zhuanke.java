/*
 * Shows a two-pane subject picker whose data comes from a bundled raw resource parsed into one
 * flat list of Subject entries, linked only by parent code. The left list shows the root subjects.
 * The right list first shows the children of XK003, then the children of whichever root was last
 * tapped. Tapping a child opens Tel_Consult with that subject's code and name. Tapping the search
 * bar slides the panel up by the bar's offset, opens Search_in, and slides the panel back when
 * that screen returns.
 */
package com.Symevia.activity.newteam.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.Search_in;
import com.Symevia.activity.activity.Tel_Consult;
import com.Symevia.activity.entity.Subject;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.xmlService.AnalyzeSubjects;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Zhuanke extends BaseAct {

    private int height;
    private ListView lv1;
    private ListView lv2;
    /**
     * Flat list of all parsed subjects, filled by getSub; getOther and getRoot filter it on every
     * call rather than caching results.
     */
    private List<Subject> subjects;
    private String url = "http://203.0.113.1:8888//SymeVia_service/app/baseInfo/subject?";
    private ImageView back;
    private LinearLayout llsousuo;
    private LinearLayout llzhuanke;
    /**
     * Offset of the search bar captured on tap; the slide-up moves the panel by -startY and
     * onActivityResult moves it back from -startY, so both use the same value.
     */
    private float startY;
    /**
     * Code of the root last tapped on the left, written on a worker thread and then read by
     * handler1 to choose which children to show on the right.
     */
    private String code;
    private Handler handler;
    private Handler handler1;

    /**
     * Returns the subjects whose parent code equals the given code.
     */
    private List<Subject> getOther(List<Subject> subjects, String s) {
        // Input order is kept, so children appear in the same order as in the resource.
        List<Subject> a = new ArrayList<Subject>();
        for (Subject subject : subjects) {
            if (subject.getParentCode().equals(s)) {
                a.add(subject);
            }
        }
        return a;
    }

    /**
     * Roots are the subjects whose parent code is the literal "root"; positions in the left list
     * index into this result, so they match only while subjects is unchanged.
     */
    private List<Subject> getRoot(List<Subject> subjects) {
        List<Subject> a = new ArrayList<Subject>();
        for (Subject subject : subjects) {
            if (subject.getParentCode().equals("root")) {
                a.add(subject);
            }
        }
        return a;
    }

    /**
     * Must run before any adapter is built, since the adapters read subjects; an IOException is
     * only printed, and the stream is closed in finally either way.
     */
    private void getSub() {

        InputStream inputStream = this.getResources().openRawResource(R.raw.subjects);

        AnalyzeSubjects subjects = new AnalyzeSubjects();
        try {
            this.subjects = subjects.parse(inputStream);
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs when Search_in returns and reverses the slide-up: if the bar sat at y=120 the panel
     * moves from -120 back to 0, with fill-after keeping it there.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -startY, 0);
        translateAnimation.setDuration(200);
        translateAnimation.setFillAfter(true);
        llzhuanke.startAnimation(translateAnimation);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature has to be requested before setContentView or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhuanke);
        back = (ImageView) findViewById(R.id.back);
        lv1 = (ListView) findViewById(R.id.lv1);
        lv2 = (ListView) findViewById(R.id.lv2);
        llsousuo = (LinearLayout) findViewById(R.id.llsousuo);
        llzhuanke = (LinearLayout) findViewById(R.id.llzhuanke);
        getSub();


        llsousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getY and the height are read at tap time, after layout, so the slide distance
                // matches the bar's current position; fill-after keeps the panel off-screen while
                // Search_in is shown.
                startY = llsousuo.getY();
                height = llsousuo.getHeight();
                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -startY);
                translateAnimation.setDuration(200);
                translateAnimation.setFillAfter(true);

                translateAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Search_in starts only once the slide has ended, under request code 100,
                        // so its result brings control back to onActivityResult.
                        Intent intent = new Intent();
                        intent.setClass(Zhuanke.this, Search_in.class);
                        startActivityForResult(intent, 100);
                        Zhuanke.this.overridePendingTransition(R.anim.animation_2, R.anim.animation_1);
                    }
                });
                llzhuanke.startAnimation(translateAnimation);
            }
        });

        // A Handler created here is bound to the main thread, so the adapter swap below runs on
        // the UI thread even though the message comes from a worker thread.
        handler1 = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0x111) {
                    lv2.setAdapter(new MyAdapterRight(getOther(subjects, code), Zhuanke.this));
                    // Reads the tapped Subject from the adapter, so codes stay in step with the
                    // list just bound.
                    lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            TextView tv = (TextView) view.findViewById(R.id.tv_right);
                            Intent intent = new Intent(Zhuanke.this, Tel_Consult.class);
                            intent.putExtra("TAG", "zhuanke");
                            Subject subject = (Subject) parent.getItemAtPosition(position);
                            intent.putExtra("subjectCode", subject.getCode());
                            intent.putExtra("subjectName", subject.getName());
                            startActivity(intent);
                        }
                    });
                }
                super.handleMessage(msg);
            }
        };


        // This first listener rebuilds the XK003 children on each tap and indexes them by
        // position; it stays in place until a left item is tapped and handler1 installs its own.
        lv2.setAdapter(new MyAdapterRight(getOther(subjects, "XK003"), this));
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) view.findViewById(R.id.tv_right);
                Intent intent = new Intent(Zhuanke.this, Tel_Consult.class);
                intent.putExtra("TAG", "zhuanke");
                intent.putExtra("subjectCode", getOther(subjects, "XK003").get(position).getCode());
                intent.putExtra("subjectName", getOther(subjects, "XK003").get(position).getName());
                startActivity(intent);
            }
        });

        final MyAdapterLeft leftAdapter = new MyAdapterLeft(getRoot(subjects), this);
        lv1.setAdapter(leftAdapter);
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                // Highlight first, then hand the root's code to handler1 through a short thread;
                // the right list is rebuilt only once the message is handled.
                leftAdapter.setSelectItem(position);
                // Invalidating redraws every row, so the previously highlighted row loses its
                // highlight too.
                leftAdapter.notifyDataSetInvalidated();
                new Thread() {
                    public void run() {
                        code = getRoot(subjects).get(position).getCode();
                        Message m = new Message();
                        m.what = 0x111;
                        handler1.sendMessage(m);
                    }
                }.start();
            }

        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Shows each subject's name in a subject_right row, reusing rows through a ViewHolderRight
     * stored in the view's tag.
     */
    @SuppressLint("InlinedApi")
    class MyAdapterRight extends BaseAdapter {
        private LayoutInflater mInflater;
        private List<Subject> data;

        public MyAdapterRight(List<Subject> people, Context context) {
            this.mInflater = LayoutInflater.from(context);
            this.data = people;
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

        @SuppressLint("SdCardPath")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolderRight holder;
            // A fresh row is inflated only when none is offered for reuse; recycled rows get their
            // holder back from the tag.
            if (convertView == null) {
                holder = new ViewHolderRight();
                convertView = mInflater.inflate(R.layout.subject_right, null);
                holder.tv_right = (TextView) convertView.findViewById(R.id.tv_right);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolderRight) convertView.getTag();
            }
            if (convertView != null) {
                holder.tv_right.setText(data.get(position).getName());
            }


            return convertView;
        }
    }

    class ViewHolderRight {
        public TextView tv_right;
    }

    /**
     * Left list adapter that draws every row plain except the one at selectItem.
     */
    class MyAdapterLeft extends BaseAdapter {
        private LayoutInflater mInflater;
        private List<Subject> data;

        /**
         * Setting the index does not redraw anything; the caller must notify the adapter
         * afterwards.
         */
        public void setSelectItem(int selectItem) {
            this.selectItem = selectItem;
        }

        /**
         * Defaults to 0, so the first root is highlighted before any tap.
         */
        private int selectItem = 0;

        public MyAdapterLeft(List<Subject> people, Context context) {
            this.mInflater = LayoutInflater.from(context);
            this.data = people;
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

        @SuppressLint("SdCardPath")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolderLeft holder;
            if (convertView == null) {
                holder = new ViewHolderLeft();
                convertView = mInflater.inflate(R.layout.subject_left, null);
                holder.tv_left = (TextView) convertView.findViewById(R.id.tv_left);
                holder.img = (ImageView) convertView.findViewById(R.id.img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolderLeft) convertView.getTag();
            }
            if (convertView != null) {
                holder.tv_left.setText(data.get(position).getName());
                holder.img.setImageDrawable(null);
                // Both branches set background, text color and icon, because a recycled row would
                // otherwise keep the look of the row it showed last.
                if (position == selectItem) {
                    convertView.setBackgroundColor(0xffffffff);
                    holder.tv_left.setTextColor(0xff5cb1e7);
                    holder.img.setImageResource(R.drawable.subject_press);

                } else {
                    convertView.setBackgroundColor(0xffebeae6);
                    holder.tv_left.setTextColor(0xff6a7e92);
                    holder.img.setImageResource(R.drawable.hui);
                }
            }


            return convertView;
        }
    }

    class ViewHolderLeft {
        public TextView tv_left;
        public ImageView img;
    }
}
