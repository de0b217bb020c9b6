/*
 * Builds a confirm dialog from an inflated layout. The Builder collects a title, a message and up
 * to two buttons, and create() fills the layout and wires each button to its listener. A button
 * whose text was never set is hidden. Each call to create() makes a new dialog from the Builder's
 * current values.
 */
package com.Symevia.activity.newmall.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Symevia.activity.R;

/**
 * 确认对话框: 标题, 内容, 取消 / 确认两个按钮. 用 Builder 设置后 create().show().
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private int layoutId;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this(context, R.layout.custom_dialog);
        }

        /**
         * Lets a subclass use another layout, which must still contain the four view ids that
         * create() looks up.
         */
        protected Builder(Context context, int layoutId) {
            this.context = context;
            this.layoutId = layoutId;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            // The theme is always custom_dialog_style, whatever layout was passed in.
            final CustomDialog dialog = new CustomDialog(context, R.style.custom_dialog_style);
            // Inflated with no parent, so the root's layout parameters are not applied until
            // setContentView places it.
            View layout = LayoutInflater.from(context).inflate(layoutId, null);
            ((TextView) layout.findViewById(R.id.custom_dialog_title)).setText(title);
            ((TextView) layout.findViewById(R.id.custom_dialog_message)).setText(message);
            // The which value given to the listener tells the two buttons apart when one listener
            // serves both.
            setButton(dialog, (Button) layout.findViewById(R.id.custom_dialog_positive), positiveText,
                    positiveListener, DialogInterface.BUTTON_POSITIVE);
            setButton(dialog, (Button) layout.findViewById(R.id.custom_dialog_negative), negativeText,
                    negativeListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(layout);
            return dialog;
        }

        private void setButton(final CustomDialog dialog, Button button, String text,
                               final DialogInterface.OnClickListener listener, final int which) {
            // Passing null text to setPositiveButton or setNegativeButton also hides that button.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener that is set must dismiss the dialog itself; only a button without
                    // a listener closes it.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
