/*
 * Shows the stored notification messages of the logged-in user in a list. It reloads them from
 * MessageDao each time the screen resumes and whenever one of the two actions registered in
 * onCreate is broadcast. getData chooses between the list and an empty state, and it enables or
 * disables the clear button to match. getDialog builds the confirm dialog that can delete all of
 * the user's messages. Myadapter draws each News row and, on tap, marks the row read and opens a
 * detail screen chosen by its message type.
 */
package com.Symevia.activity.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.entity.News;
import com.Symevia.activity.helper.MessageDao;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NewMessage extends BaseAct {
    /**
     * Prefix for every log line written by this screen and its adapter.
     */
    private static String TAG = "NewMessage";
    private MessageDao messageDao;
    private ListView newsListView;
    private LinearLayout progressBar;
    private ProgressBar pb;
    private TextView hint;
    private ImageView qingkong;
    /**
     * Rows from the last getData run; getDialog and its delete button read its size. It stays null
     * while userId is null, because getData returns before assigning it.
     */
    private List<News> newList;
    private Myadapter adapter;
    private ImageView back;
    /**
     * Grows by one on each empty-result log, so repeated empty reloads give distinct log lines.
     */
    private int logCount = 0;
    /**
     * Read from preferences in onCreate and null when no login is saved; getData and the clear
     * dialog check it before they query or delete.
     */
    private String userId;
    private SharedPreferences sp;
    private Dialog dialog;
    /**
     * The receiver registered in onCreate filters on this action and the next; both lead to the
     * same getData reload.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.Symevia.activity.NewMessage.MESSAGE_RECEIVED_ACTION";
    public static final String EXIT_RECEIVED_ACTION = "com.Symevia.activity.NewMessage.EXIT_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    private MessageReceiver mMessageReceiver;

    /**
     * Reloads the list and sets the screen to one of two states: an empty panel with the clear
     * button disabled, or the list with the clear button enabled. Called from onResume and from
     * the broadcast receiver, so it must only run after onCreate has found the views.
     */
    public void getData(){
            // Without a user id there is nothing to query, so the empty panel is shown and the
            // method returns before touching the DAO.
            if (userId==null){
                ELogUtil.elog_error(TAG+"userId==null");
                newsListView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                pb.setVisibility(View.GONE);
                hint.setText("");
                qingkong.setClickable(false);
                qingkong.setImageResource(R.drawable.qingkong_pressed);
                return;
            } if (userId!=null){
            ELogUtil.elog_error(TAG+"userId!=null");
        }else return;
        newList = new ArrayList<News>();
        newList = messageDao.findAll(userId);
        // An empty result shows the same empty state as a missing user, with the spinner hidden so
        // only the empty panel shows.
        if (newList.size() == 0) {
            ELogUtil.elog_error(TAG + logCount++ + "newList.size()==0");
            newsListView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            pb.setVisibility(View.GONE);
            qingkong.setClickable(false);
            qingkong.setImageResource(R.drawable.qingkong_pressed);
            hint.setText("");
        } else {
            ELogUtil.elog_error(TAG + "newList.size()!=0");
            // A new adapter wraps the freshly loaded list each time, so rows always match the
            // latest query.
            adapter = new Myadapter(newList, this);
            newsListView.setAdapter(adapter);
            progressBar.setVisibility(View.GONE);
            newsListView.setVisibility(View.VISIBLE);
            qingkong.setClickable(true);
            qingkong.setImageResource(R.drawable.qingkong_btn);
        }
    }

    /**
     * Shows the clear-messages dialog. With no user or no messages it offers only the confirm
     * button, which just closes the dialog. Otherwise both buttons show, and confirm deletes every
     * message stored for the user.
     */
    public void getDialog() {
        // Dismisses any earlier dialog so repeated taps do not stack dialogs.
        if (dialog != null) {
            dialog.dismiss();
        }
        RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.my_update, null);
        TextView textVersion = (TextView) layout.findViewById(R.id.textVersion);//文本
        RelativeLayout lijigenxinBtn = (RelativeLayout) layout.findViewById(R.id.lijigenxinBtn);
        RelativeLayout saohougenxingBtn = (RelativeLayout) layout.findViewById(R.id.saohougenxinBtn);
        TextView saohouTv = (TextView) layout.findViewById(R.id.saohouTv);
        TextView tv = (TextView) layout.findViewById(R.id.tv);
        TextView view = (TextView)layout.findViewById(R.id.view1);


        // userId is tested first so that, when it is null, the || stops before newList.size()
        // runs; newList can still be null in that case because getData returned early.
        if (userId==null||newList.size()==0){
            if (userId!=null){
                ELogUtil.elog_error("newList.size()==="+newList.size());
            }
            textVersion.setText("");
            tv.setText("");
            view.setVisibility(View.GONE);
            lijigenxinBtn.setVisibility(View.VISIBLE);
            saohougenxingBtn.setVisibility(View.GONE);
        }else {
            ELogUtil.elog_error("newList.size()==="+newList.size());
            if (newList.size()!=0){
                textVersion.setText("");
                saohouTv.setText("");
                tv.setText("");
                view.setVisibility(View.VISIBLE);
                lijigenxinBtn.setVisibility(View.VISIBLE);
                saohougenxingBtn.setVisibility(View.VISIBLE);
            }
        }

        // show() creates the dialog window, and the next line then replaces its content with the
        // inflated layout, so the buttons found above are the ones on screen.
        dialog = new AlertDialog.Builder(this, R.style.dialog).show();
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setAttributes(attributes);
        // The second button only closes the dialog.
        saohougenxingBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        lijigenxinBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same guard as above: with no user or an empty list the confirm button deletes
                // nothing and just closes.
                if (userId==null||newList.size()==0) {
                    dialog.dismiss();
                }else if (newList.size()!=0){
                    // Deletes every row whose msgforuserId equals the current user id. On success
                    // the screen switches to the empty state right away, without another query.
                    if (messageDao.deleteMessage("msgforuserId=?",new String[]{userId})){
                        newsListView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        hint.setText("");
                        qingkong.setClickable(false);
                        qingkong.setImageResource(R.drawable.qingkong_pressed);
                        XToastUtils.showLong("");
                    } else {
                        XToastUtils.showLong("");
                    }
                    // Runs after both the success and the failure branch, so the dialog always
                    // closes once a delete was tried.
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Registers the receiver, reads the saved user id, finds the views and wires the back and
     * clear buttons. The list itself is first filled by onResume, which runs after this.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Paired with unregisterReceiver in onDestroy; each registration must be undone there.
        registerMessageReceiver();
        setContentView(R.layout.newmessage);
        sp = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
        // Key "Id" in the "savelogin" preferences; the null default is what getData and getDialog
        // treat as "no user".
        userId=sp.getString("Id", null);

        newsListView = (ListView) findViewById(R.id.newsList);
        progressBar = (LinearLayout) findViewById(R.id.progressBar);
        pb = (ProgressBar) findViewById(R.id.pb);
        hint = (TextView) findViewById(R.id.hint);
        qingkong = (ImageView) findViewById(R.id.qingkong);
        messageDao = new MessageDao(this);
        back = (ImageView) findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });

        // Opens the confirm dialog; getDialog itself handles the no-user and empty-list cases.
        qingkong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog();
            }
        });

    }

    /**
     * List adapter over the News rows of one load. It keeps a reference to the list it is given,
     * so getCount and getView read that same list.
     */
    class Myadapter extends BaseAdapter {
        private LayoutInflater mInflater;
        public List<News> data;

        public Myadapter(List<News> newList, Context context) {
            this.mInflater = LayoutInflater.from(context);
            this.data = newList;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        /**
         * The row position serves as the id, so ids are only stable within one load.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a recycled row through the ViewHolder stored in its tag, fills the message text,
         * read-state color and date, then sets a tap handler for this position.
         */
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (view == null) {
                view = mInflater.inflate(R.layout.newmessagesitem, null);
                holder = new ViewHolder();
                holder.message = (TextView) view.findViewById(R.id.message);
                holder.datatime = (TextView) view.findViewById(R.id.datatime);
                holder.messageItem = (LinearLayout) view.findViewById(R.id.messageItem);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Messages longer than 21 characters show only their first 21 characters plus a fixed
            // suffix. For example, a 30-character message shows 21 characters, while a
            // 21-character message shows whole. A null message leaves the text of the reused row
            // unchanged.
            if (data.get(position).getMessage() != null) {
                //截取文本
                if (data.get(position).getMessage().length() > 21) {
                    holder.message.setText(data.get(position).getMessage().substring(0, 21) + "\u95b3\u30ef\u8179\u951f\u65a4\u62f7");
                } else {
                    holder.message.setText(data.get(position).getMessage());
                }
            }
            //按阅读状态设置字体颜色
            if (data.get(position).getIslook() == 1) {
                holder.message.setTextColor(-5131855);
            } else if (data.get(position).getIslook() == 0) {
                holder.message.setTextColor(-12632257);
            }
            //设置通知的日期
            holder.datatime.setText(data.get(position).getDatetime().toString().substring(5,16));
            // The tap handler captures this position. It marks an unread row as read in the DAO,
            // then opens the screen that matches msgtype.
            holder.messageItem.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // reserveToUser and serviceToUser open the same detail screen but pass the
                    // message id under different extra keys (reserveId or serviceRecordId).
                    // followupInfoToUser opens the follow-up screen with the id and the user id.
                    if ("reserveToUser".equals(data.get(position).getMsgtype())){//咨询
                        if (data.get(position).getIslook()==0){
                            ELogUtil.elog_error(TAG+"islook====1");
                            messageDao.setLookById(data.get(position).getId());
                        }
                        Intent intent = new Intent(NewMessage.this, Myzixun_yishengfankui_item_info.class);
                        intent.putExtra("reserveId", data.get(position).getMsgid());
                        startActivity(intent);
                    }else if ("serviceToUser".equals(data.get(position).getMsgtype())){//服务
                        if (data.get(position).getIslook()==0){
                            ELogUtil.elog_error(TAG+"islook====1");
                            messageDao.setLookById(data.get(position).getId());
                        }
                        Intent intent = new Intent(NewMessage.this, Myzixun_yishengfankui_item_info.class);
                        intent.putExtra("serviceRecordId", data.get(position).getMsgid());
                        startActivity(intent);
                    }else if ("followupInfoToUser".equals(data.get(position).getMsgtype())){//随访
                        if (data.get(position).getIslook()==0){
                            ELogUtil.elog_error(TAG+"islook====1");
                            messageDao.setLookById(data.get(position).getId());
                        }
                        Intent intent = new Intent(NewMessage.this, Add_FollowUpInfoToUser.class);
                        intent.putExtra("id", data.get(position).getMsgid());
                        intent.putExtra("userId", userId);
                        startActivity(intent);
                    }else {
                        return;
                    }
                    // The in-memory islook value is not changed here; the new read state shows
                    // once onResume runs getData again after the opened screen closes.
                    adapter.notifyDataSetChanged();//立即刷新该页面
                }
            });
            return view;
        }
    }

    /**
     * Caches the three views of one row so getView looks them up only when it inflates a new row.
     */
    class ViewHolder {
        public TextView datatime;
        public TextView message;
        public LinearLayout messageItem;

        ViewHolder() {
        }
    }


    @Override
    protected void onDestroy() {
        ELogUtil.elog_error(TAG+"");
        // Undoes the registration done in onCreate so the receiver does not outlive the activity.
        unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }


    /**
     * Reloading on every resume picks up read-state changes and deletions made while another
     * screen was in front.
     */
    @Override
    protected void onResume() {
         getData();
        super.onResume();
    }

    //广播接收者
    public void registerMessageReceiver() {
        // Registers one receiver for both actions. It is called from onCreate before the views are
        // found, so a broadcast that arrives before they are set would reach getData too early.
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority only orders receivers of ordered broadcasts; for normal broadcasts it has no
        // effect.
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        filter.addAction(EXIT_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Any broadcast matching either action triggers a full reload through getData.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            getData();
            ELogUtil.elog_error(TAG+"");
        }
    }
}
