/*
 * Builds a one-field sign-in form in code. A tap on 登录 stores the trimmed account through
 * AppLoginControl, announces it with the string event deal_refresh on the default EventBus and
 * closes the screen.
 */
package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.quasanex.app.huov7.util.AppLoginControl;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the sign-in service: a non-empty account is saved as the login token.
 */
public class LoginActivity extends Activity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText etAccount = new EditText(this);
        etAccount.setHint("账号");
        layout.addView(etAccount);
        Button btnLogin = new Button(this);
        btnLogin.setText("登录");
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes an entry of only spaces count as empty.
                String account = etAccount.getText().toString().trim();
                // An empty account does nothing, and the screen stays open.
                if (!TextUtils.isEmpty(account)) {
                    // The token is saved before the event is posted, so subscribers that check
                    // AppLoginControl.isLogin already see a signed-in user.
                    AppLoginControl.saveToken(account);
                    EventBus.getDefault().post("deal_refresh");
                    finish();
                }
            }
        });
        layout.addView(btnLogin);
        setContentView(layout);
    }
}
