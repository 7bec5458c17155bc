package com.seldetia.slx.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.seldetia.slx.R;

/**
 * The dialog shown while a request runs: a spinner and a message, def_pro_loading by default.
 */
public class LoadingDialog extends Dialog {

    private TextView tvMessage;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        tvMessage = findViewById(R.id.tv_message);
    }

    public LoadingDialog setMessage(int msgRes) {
        tvMessage.setText(msgRes);
        return this;
    }
}
